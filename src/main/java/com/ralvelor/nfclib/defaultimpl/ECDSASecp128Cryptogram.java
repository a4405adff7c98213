package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IAsymmetricCryptoGram;

/** ECDSA cryptogram over the secp128 curve ({@link Crypto#getECDSASecp128CryptoGram()}); no caller uses a member of it. */
class ECDSASecp128Cryptogram implements IAsymmetricCryptoGram {
}
