package app.hash;

/** The per-key Hasher DigestCacheKey makes and keeps. */
public class Hasher {
}
