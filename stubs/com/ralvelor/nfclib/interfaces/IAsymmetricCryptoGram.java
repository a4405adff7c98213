// Stand-in for the asymmetric (ECDSA) cryptogram interface of the vendored NFC library
// (com.ralvelor.nfclib.interfaces), absent from the first commit. Its callers only pass it around: no member is used.
package com.ralvelor.nfclib.interfaces;

public interface IAsymmetricCryptoGram {
}
