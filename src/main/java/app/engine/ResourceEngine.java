package app.engine;

import app.cache.RemovalListener;

/** The listener SizedLruCache hands evicted resources to, through its recycler. */
public class ResourceEngine implements RemovalListener {
    public ResourceRecycler recycler;
}
