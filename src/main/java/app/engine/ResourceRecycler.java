package app.engine;

/** Takes back resources evicted from the memory cache. */
public interface ResourceRecycler {
    void recycle(CachedResource resource, boolean forceNextFrame);
}
