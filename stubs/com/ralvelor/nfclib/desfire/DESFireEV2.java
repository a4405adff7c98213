// Stand-in for the NFC library's DESFireEV2 (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

public class DESFireEV2 extends DESFireEV1 implements IDESFireEV2 {
    public DESFireEV2(CustomModules modules) {
        super(modules);
    }

    public void selectApplication(byte[] aid) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public void authenticate(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, IKeyData key) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }

    public byte[] readData(int fileNo, int offset, int length) {
        throw new UnsupportedOperationException(UNAVAILABLE);
    }
}
