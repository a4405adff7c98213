// Stand-in for the symmetric cipher interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent
// from the first commit: only the members its callers use.
package com.ralvelor.nfclib.interfaces;

public interface ICryptoGram {
    enum PaddingMethod { METHOD1, METHOD2 }

    byte[] encrypt(IKeyData key, byte[] iv, byte[] plainData);

    byte[] decrypt(IKeyData key, byte[] iv, byte[] cipherData);

    byte[] getCMAC(IKeyData key, byte[] data);

    byte[] getCMAC(IKeyData key, byte[] data, byte[] iv);

    byte[] getNISTCMAC(IKeyData key, byte[] data);

    byte[] getNISTCMAC(IKeyData key, byte[] data, byte[] iv);

    byte[] addPadding(byte[] data, PaddingMethod paddingMethod, int iv);

    int getBlockSize();

    IKeyData getKeyInfo(byte[] key);
}
