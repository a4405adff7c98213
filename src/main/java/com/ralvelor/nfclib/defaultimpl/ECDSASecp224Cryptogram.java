package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.IAsymmetricCryptoGram;

/** ECDSA cryptogram over the secp224 curve ({@link Crypto#getECDSASecp224CryptoGram()}); no caller uses a member of it. */
class ECDSASecp224Cryptogram implements IAsymmetricCryptoGram {
}
