// Stand-in for the NFC library's IDESFireEV2 (a DESFire/NTAG card protocol, absent from the first commit and not to
// be had). Only what the first commit's files name; the licence manager refuses every licence, so DESFireFactory
// never hands out a card and no member here is reached: each one reports the protocol as unavailable.
package com.ralvelor.nfclib.desfire;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;

public interface IDESFireEV2 extends IDESFireEV1 {
    void selectApplication(byte[] aid);

    void authenticate(int keyNo, IDESFireEV1.AuthType authType, KeyType keyType, IKeyData key);

    byte[] readData(int fileNo, int offset, int length);
}
