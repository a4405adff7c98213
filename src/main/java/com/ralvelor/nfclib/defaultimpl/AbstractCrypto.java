package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Cipher;

/**
 * AES cryptogram ({@link Crypto#getAESCrypto}): the DES cryptogram's operations over an AES cipher, and the block
 * cipher {@code macCipher} the CMAC of {@link Cmac} runs on.
 */
class AbstractCrypto extends DefaultCryptoGram {
    Cipher macCipher;

    AbstractCrypto(ICrypto.CryptAlgoMode mode, IUtility utility) {
        super(mode, utility);
        try {
            cipher = Cipher.getInstance(mode == ICrypto.CryptAlgoMode.CBC ? "AES/CBC/NoPadding" : "AES/ECB/NoPadding");
            macCipher = Cipher.getInstance("AES/ECB/NoPadding");
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage());
        }
    }

    AbstractCrypto(ICrypto.CryptAlgoMode mode, IUtility utility, Provider provider) {
        super(mode, utility, provider);
        try {
            cipher = Cipher.getInstance(mode == ICrypto.CryptAlgoMode.CBC ? "AES/CBC/NoPadding" : "AES/ECB/NoPadding", provider);
            macCipher = Cipher.getInstance("AES/ECB/NoPadding", provider);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage());
        }
    }
}
