// Stand-in for the NFC library's DESFireEV1 (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

public class DESFireEV1 implements IDESFireEV1 {
    static final String UNAVAILABLE = "the card protocol is not available";
    final CustomModules modulesObj;
    boolean mIsAuthenticated;
    int mCurrentKeyNo;
    IDESFireEV1.AuthType mCurrentAuth;
    IKeyData sessionKey;

    public DESFireEV1(CustomModules modules) {
        this.modulesObj = modules;
    }

    public byte[] getVersion() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void setCommandSet(CommandSet commandSet) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public IReader getReader() {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    void authenticateHelper(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, IKeyData key) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    void authenticateNative(int keyNo, KeyType keyType, IKeyData key, IDESFireEV1.AuthType authType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    void authenticateISO(int keyNo, KeyType keyType, IKeyData key, IDESFireEV1.AuthType authType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    void authenticateAES(int keyNo, KeyType keyType, IKeyData key, IDESFireEV1.AuthType authType) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }
}
