package s0;

/**
 * Null check of an enum parameter passed as ordinal + 1 (0 stands for null).
 */
public final class a_2 {
    private a_2() {
    }

    public static void m(int value, String parameter) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + parameter);
        }
    }
}
