/*
 * Mutable holder for one java.security.Key, returned through IKeyData; the key is null until
 * setKey is called.
 */
package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.Key;

public class KeyData
        implements IKeyData
{
    private Key key;

    public Key getKey()
    {
        return this.key;
    }

    public void setKey(Key key)
    {
        this.key = key;
    }
}
