package D1;

/** What DefaultThreadFactory does with a throwable a task leaves uncaught; a is the default. */
public final class d_2 {
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
