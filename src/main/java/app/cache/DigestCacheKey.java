/*
 * Wraps a MessageDigest and creates one Hasher per instance; getHasher returns that same Hasher on
 * every call.
 */
package app.cache;

import java.security.MessageDigest;

import app.hash.Hasher;
import app.hash.HasherProvider;

public final class DigestCacheKey implements HasherProvider {
    public final MessageDigest messageDigest;

    public DigestCacheKey(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    public final Hasher hasher = new Hasher();

    @Override
    public final Hasher getHasher() {
        return this.hasher;
    }
}
