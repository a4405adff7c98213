package com.privovio.library.base;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set of callbacks that can be added, removed and iterated from different threads. Equal objects
 * are stored once, and null is rejected by the backing ConcurrentHashMap.
 */
public class SafeCallbackContainer<T> {
    private Set<T> mCallbacks = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());

    /**
     * Adds the specified obj to the container.
     * Same items of the same type is ignored.
     *
     * @return true if the container changed.
     */
    public boolean addCallback(T obj) {
        return mCallbacks.add(obj);
    }

    /**
     * Removes the specified obj from the container if it exists.
     * @return true if the container changed
     */
    public boolean removeCallback(T obj) {
        return mCallbacks.remove(obj);
    }

    /**
     * Iteration is weakly consistent, so callbacks may add or remove entries during forEach
     * without ConcurrentModificationException. An entry changed mid-loop may or may not be
     * visited.
     */
    public void forEach(IterateCallback<T> iterateCallback) {
        for (T callback : mCallbacks) {
            iterateCallback.onEach(callback);
        }
    }

    public interface IterateCallback<Value> {
        void onEach(Value v);
    }
}
