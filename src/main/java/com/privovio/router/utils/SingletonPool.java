package com.privovio.router.utils;

import android.content.Context;

import com.privovio.router.service.ServiceLoader;

import java.util.HashMap;

/**
 * One instance per service class, made on first request; clear() drops them all (on logout and
 * when the console changes).
 */
public class SingletonPool {
    private static final HashMap<Class<?>, Object> CACHE = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> clazz, Context context) {
        Object instance = CACHE.get(clazz);
        if (instance == null) {
            instance = ServiceLoader.create(clazz, context);
            if (instance != null) {
                CACHE.put(clazz, instance);
            }
        }
        return (T) instance;
    }

    public static synchronized void clear() {
        CACHE.clear();
    }
}
