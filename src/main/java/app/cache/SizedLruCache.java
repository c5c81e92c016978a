/*
 * LRU cache whose entries are sized by CachedResource.getSize; evicted resources go to the
 * ResourceEngine's recycler when a listener is set.
 */
package app.cache;

import app.engine.CachedResource;
import app.engine.ResourceEngine;

import app.lru.LimitedCache;

public final class SizedLruCache extends LimitedCache {
    public RemovalListener listener;

    @Override
    public final int getSize(Object o) {
        CachedResource item = (CachedResource) o;
        return item == null ? 1 : item.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object o) {
        CachedResource value = (CachedResource) o;
        // Returns early without a listener or value; otherwise the listener must be a
        // ResourceEngine, or the cast below throws ClassCastException.
        if (listener == null || value == null)   return;

        ((ResourceEngine) listener).recycler.recycle(value, true);
    }

    public SizedLruCache(long size, int maxSizeMultiplier) {
        super(size, maxSizeMultiplier);
    }
}
