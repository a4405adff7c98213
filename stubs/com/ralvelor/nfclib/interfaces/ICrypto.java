// Stand-in for the crypto provider interface of the vendored NFC library (com.ralvelor.nfclib.interfaces), absent
// from the first commit: only the members its callers use. The implementation is defaultimpl.Crypto.
package com.ralvelor.nfclib.interfaces;

public interface ICrypto {
    enum CryptAlgoMode { ECB, CBC }

    boolean checkCRC16(byte[] data);

    boolean checkCRC32(byte[] data);

    int crc16(byte[] data);

    int crc32(byte[] data);

    byte[] generateRandom(int length);

    ICryptoGram getAESCrypto(CryptAlgoMode mode);

    ICryptoGram getTripleDESCrypto(CryptAlgoMode mode);

    IAsymmetricCryptoGram getECDSASecp224CryptoGram();

    IAsymmetricCryptoGram getECDSASecp128CryptoGram();

    IAsymmetricCryptoGram getECDSASecp192CryptoGram();
}
