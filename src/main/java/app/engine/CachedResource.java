package app.engine;

/** A cached resource and its size in bytes. */
public interface CachedResource {
    int getSize();
}
