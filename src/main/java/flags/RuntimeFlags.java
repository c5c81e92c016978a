package flags;

/**
 * Runtime switch that MyApplication turns off at start.
 */
public final class RuntimeFlags {
    public static boolean enabled;

    private RuntimeFlags() {
    }
}
