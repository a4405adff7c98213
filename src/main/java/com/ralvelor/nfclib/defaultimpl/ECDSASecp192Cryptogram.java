package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IAsymmetricCryptoGram;

/** ECDSA cryptogram over the secp192 curve ({@link Crypto#getECDSASecp192CryptoGram()}); no caller uses a member of it. */
class ECDSASecp192Cryptogram implements IAsymmetricCryptoGram {
}
