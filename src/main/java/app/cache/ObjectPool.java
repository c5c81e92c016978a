/*
 * Keeps released PooledItem objects in an ArrayDeque; mode picks the deque's initial capacity, and
 * release clears each item before queuing it.
 */
package app.cache;

import androidx.annotation.NonNull;

import app.lru.Utils;
import app.pooling.PooledItem;

import java.util.ArrayDeque;

public final class ObjectPool {

    public final ArrayDeque<PooledItem> pool;

    public ObjectPool(int mode) {
        switch (mode) {
            case 1:
                {
                    // reading the table makes sure Utils is initialized first
                    char[] chars = Utils.CHAR_TABLE;
                    pool = new ArrayDeque<>(0);
                    return;
                }
            default:
                pool = new ArrayDeque<>();
                return;
        }
    }

    /**
     * Synchronized because ArrayDeque itself is not thread-safe; data and state are nulled so a
     * pooled item holds nothing from its last use.
     */
    public synchronized void release(@NonNull PooledItem pBitmapMetaData) {
        pBitmapMetaData.data = null;
        pBitmapMetaData.state = null;
        pool.offer(pBitmapMetaData);
    }
}
