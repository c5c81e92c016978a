package com.facebook.appevents;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The user data store OneDimensionalWriter.storeAppEvents (library code) merges into: the hashed
 * values per key (e), and whether the store was loaded (c).
 */
public final class u_2 {
    public static final u_2 a = new u_2();
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static final Map<String, String> e = new ConcurrentHashMap<>();

    /** Marks the store loaded; it starts empty. */
    public void b() {
        c.set(true);
    }

    /** Normalizes a value before hashing: lower case, no surrounding blanks. */
    public String c(String key, String value) {
        return value.trim().toLowerCase();
    }
}
