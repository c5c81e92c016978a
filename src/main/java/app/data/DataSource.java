package app.data;

/** The bytes FileCache.store writes under a key. */
public interface DataSource {
}
