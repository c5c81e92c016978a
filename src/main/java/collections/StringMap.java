package collections;

/**
 * The map a push message's data is collected into.
 */
public final class StringMap extends SimpleMap {
}
