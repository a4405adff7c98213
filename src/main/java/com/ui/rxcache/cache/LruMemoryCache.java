/*
 * Keeps objects in an androidx LruCache, which evicts the least recently used entries; since
 * sizeOf is not overridden, maxSize counts entries.
 */
package com.ui.rxcache.cache;

import androidx.collection.LruCache;

import java.lang.reflect.Type;

// 内存缓存
public class LruMemoryCache {
    private LruCache<String, Object> mCache;

    public LruMemoryCache(int maxSize) {
        mCache = new LruCache<String, Object>(maxSize);
    }

    public <T> T load(String key, Type type) {
        Object o = mCache.get(key);
        if (o != null) {
            return (T) o;
        }
        return null;
    }

    public <T> boolean save(String key, T value) {
        // LruCache rejects null values, so they are skipped, yet the method still reports true.
        if (value != null) {
            mCache.put(key, value);
        }
        return true;
    }

    public boolean remove(String key) {
        // true only if an entry for the key existed.
        return mCache.remove(key) != null;
    }

    public void clear() {
        mCache.evictAll();
    }
}
