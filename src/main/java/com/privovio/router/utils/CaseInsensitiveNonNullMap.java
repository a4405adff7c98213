/*
 * Stores values under lowercased string keys, so lookups ignore letter case and keys differing
 * only in case share one entry.
 */
package com.privovio.router.utils;

import android.text.TextUtils;

import java.util.HashMap;

public class CaseInsensitiveNonNullMap<T> {
    private final HashMap<String, T> mMap = new HashMap<>();

    public T put(String key, T value) {
        // Empty or null keys and null values are dropped without storing, and null is returned as
        // if nothing was replaced.
        if (TextUtils.isEmpty(key) || value == null) {
            return null;
        }
        return mMap.put(RouterUtils.toLowerCase(key), value);
    }

    public T get(String key) {
        return mMap.get(RouterUtils.toLowerCase(key));
    }
}
