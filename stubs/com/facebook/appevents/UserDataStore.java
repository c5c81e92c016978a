// Stand-in for the Facebook SDK's user data store (the Facebook SDK is not part of this app).
package com.facebook.appevents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The user data store OneDimensionalWriter.storeAppEvents (library code) merges into: the hashed
 * values per key (hashedUserData), and whether the store was loaded (initialized).
 */
public final class UserDataStore {
    public static final UserDataStore INSTANCE = new UserDataStore();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Map<String, String> hashedUserData = new ConcurrentHashMap<>();

    /** Marks the store loaded; it starts empty. */
    public void initStore() {
        initialized.set(true);
    }

    /** Normalizes a value before hashing: lower case, no surrounding blanks. */
    public String normalize(String key, String value) {
        return value.trim().toLowerCase();
    }
}
