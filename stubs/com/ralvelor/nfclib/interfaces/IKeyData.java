// Stand-in for the key holder interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent from the
// first commit: only the members its callers use.
package com.ralvelor.nfclib.interfaces;

import java.security.Key;

public interface IKeyData {
    Key getKey();

    void setKey(Key key);
}
