package a0;

/** The source StoreProvider's default kind wraps in an o6.n_2. */
public class i {
}
