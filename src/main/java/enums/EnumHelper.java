package enums;

/**
 * The ad library keeps its network/slot choices as numbers 1, 2, 3 (and 4 for the banner size);
 * ordinal gives the position 0, 1, 2, 3 the switches in the ad code test.
 */
public final class EnumHelper {
    private EnumHelper() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
