package app.lru;

/** Base of a cache bounded by a total size; subclasses say how big an item is and hear of evictions. */
public abstract class LimitedCache {
    public final long initialMaxSize;
    public final int maxSizeMultiplier;

    public LimitedCache(long size, int maxSizeMultiplier) {
        this.initialMaxSize = size;
        this.maxSizeMultiplier = maxSizeMultiplier;
    }

    public abstract int getSize(Object item);

    public abstract void onItemEvicted(Object key, Object item);
}
