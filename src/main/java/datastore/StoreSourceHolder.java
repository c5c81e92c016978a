package datastore;

/** Wraps a StoreSource (StoreProvider's default kind). */
public final class StoreSourceHolder {
    public final StoreSource source;

    public StoreSourceHolder(StoreSource source) {
        this.source = source;
    }
}
