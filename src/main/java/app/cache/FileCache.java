/*
 * Key-to-file cache contract: store saves a DataSource under a CacheKey, and getCacheFile may
 * return null.
 */
package app.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import app.data.DataSource;
import app.key.CacheKey;

public interface FileCache {
    void  store(@NonNull CacheKey key, @NonNull DataSource bytes);
    @Nullable
    File getCacheFile(@NonNull CacheKey key);
}
