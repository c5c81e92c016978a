package datastore;

/** The source StoreProvider's default kind wraps in a StoreSourceHolder. */
public class StoreSource {
}
