package app.key;

/** A key FileCache stores and looks up entries under. */
public interface CacheKey {
}
