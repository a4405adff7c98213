/*
 * A bounded, synchronized LIFO pool of reusable objects: pop returns the most recently pushed
 * object or null, and push stores one unless the pool is full. The backing array starts at one
 * slot and grows on demand up to the capacity, and the request and hit counts feed the toString
 * summary.
 */
package com.alvavia.media.common.cache;

import java.util.Locale;

public class Cache<T>
{
    private Object[]        _cache;
    private final int       _maxCapacity;
    private int             _storedObjectsCount;
    private long            _requestsCount;
    private long            _hitsCount;
    private final boolean   _doLogs = false;
    private final String    _name;

    public Cache (String name, int maxCapacity)
    {
        _name = name;
        _maxCapacity = maxCapacity;
        _cache = new Object[1];
        _storedObjectsCount = 0;
        _requestsCount = 0L;
        _hitsCount = 0L;
    }

    /**
     * Every call counts as a request, even on an empty pool; only a returned object counts as a
     * hit.
     */
    public synchronized T pop ()
    {
        T res = null;

        _requestsCount++;

        if (_storedObjectsCount == 0)
            return null;

        res = (T)_cache[_storedObjectsCount - 1];
        // Clearing the slot keeps the pool from holding a reference to an object that is now in
        // use.
        _cache[_storedObjectsCount - 1] = null;
        _storedObjectsCount-=1;
        _hitsCount++;

        return res;
    }

    public synchronized void push (T inst)
    {
        if (_storedObjectsCount == _cache.length)
        {
            // At full capacity the object is dropped without error and left to the garbage
            // collector.
            if (_cache.length == _maxCapacity)
                return;

            // Grows by about half, rounded up: 1, 2, 3, 5, 8 slots, capped at _maxCapacity.
            int newLength = _cache.length + (_cache.length+1)/2;
            Object[] tmp = new Object[(newLength < _maxCapacity) ? newLength : _maxCapacity];
            System.arraycopy(_cache, 0, tmp, 0, _cache.length);
            _cache = tmp;
        }
        _cache[_storedObjectsCount] = inst;
        ++_storedObjectsCount;
    }


    public String toString ()
    {
            return String.format (Locale.US, "S: %3d/%-3d=%2d%%; E: %7d/%-7d=%2d%%; N: %s",
                _storedObjectsCount, _cache.length, _storedObjectsCount*100/_cache.length,
                _hitsCount, _requestsCount, (_requestsCount == 0) ? 0L : _hitsCount*100/_requestsCount, _name);
    }
}
