package app.hash;

/** Something that keeps a Hasher (DigestCacheKey). */
public interface HasherProvider {
    Hasher getHasher();
}
