package app.lru;

public final class Utils {
    /** Hex digits, for turning digests into strings. */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Utils() {
    }
}
