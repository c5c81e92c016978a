package app.cache;

/** Told when SizedLruCache evicts a resource. */
public interface RemovalListener {
}
