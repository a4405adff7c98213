/*
 * Provides block-cipher services for a cryptogram helper: encryption, decryption, two MAC forms,
 * padding and key wrapping. The constructor picks one JCE Cipher for CBC or ECB, optionally from a
 * given provider, and each operation reinitialises that same cipher before use. Keys enter through
 * getKeyInfo, which wraps raw bytes in a KeyData that the other methods cast back to read the Key.
 * getCMAC chains zero-padded blocks through the cipher. getNISTCMAC first derives masking subkeys
 * from the encryption of a zero block, then chains the blocks. Algorithm names and messages are
 * produced at run time by decodeString, whose helper serialises on a shared lock.
 */
package com.ralvelor.nfclib.defaultimpl;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderC;
import com.ralvelor.nfclib.exceptions.NotSupportedException;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IUtility;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The single cipher field is reinitialised by every operation, so one instance can serve only one
 * operation at a time.
 */
class DefaultCryptoGram implements ICryptoGram {
    /**
     * These four 16-bit constants are read only by decodeStringHelper, which mixes them into each
     * of its rounds.
     */
    private static char keyA = 0xb104;
    private static char keyB = 0x7dee;
    private static char keyC = 0xda48;
    private static char keyD = 0x74c7;
    /**
     * Only CBC and ECB create a cipher; any other mode leaves it null, and every operation here
     * dereferences it.
     */
    Cipher cipher = null;
    IUtility utility;
    /**
     * Decides whether init receives an IV: only CBC passes one, and ECB is initialised with the
     * key alone.
     */
    ICrypto.CryptAlgoMode cryptMode;

    /**
     * Stays null unless the three-argument constructor supplied one; getKeyInfo checks it to
     * decide whether to run the key through a SecretKeyFactory.
     */
    private Provider provider = null;

    /**
     * Checked lookup failures are rethrown as the library's SecurityException, which needs no
     * throws clause and so must be unchecked.
     */
    public DefaultCryptoGram(ICrypto.CryptAlgoMode mode, IUtility utility) {
        this.utility = utility;
        this.cryptMode = mode;
        switch (mode) {
            case CBC:
                try {
                    cipher = Cipher.getInstance(decodeString(
                            "", KeyEvent.getDeadChar(0, 0) + 20).intern());
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }
                break;
            case ECB:
            {
                try {
                    cipher = Cipher.getInstance(decodeString(
                            "", Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 19).intern());
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Uses the same mode switch as the other constructor, but the cipher comes from bcProvider,
     * which is also kept for getKeyInfo.
     */
    public DefaultCryptoGram(ICrypto.CryptAlgoMode mode, IUtility utility ,  Provider bcProvider) {
        this.provider = bcProvider;
        this.utility = utility;
        this.cryptMode = mode;
        switch (mode) {
            case CBC:
                try {
                    cipher = Cipher.getInstance(decodeString(
                            "", 20 + (ViewConfiguration.getTouchSlop() >> 8)).intern(),bcProvider);
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }
                break;
            case ECB:
            {
                try {
                    cipher = Cipher.getInstance(decodeString(
                            "", 20 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),bcProvider);
                } catch (NoSuchAlgorithmException e) {
                    throw new SecurityException(e.getMessage());
                } catch (NoSuchPaddingException e) {
                    throw new SecurityException(e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    public byte[] encrypt(IKeyData key, byte[] iv, byte[] plainData) {
        // The key must be a KeyData, as built by getKeyInfo; any other IKeyData fails this cast
        // with ClassCastException.
        Key targetKey = ((KeyData) key).getKey();
        if (iv ==  null){
            // A null iv becomes an all-zero block of the cipher's size.
            iv = new byte[cipher.getBlockSize()];
        }
        IvParameterSpec IV = new IvParameterSpec(iv);
        try {
            if(cryptMode == ICrypto.CryptAlgoMode.CBC)
                cipher.init(Cipher.ENCRYPT_MODE, targetKey,IV);
            else
                cipher.init(Cipher.ENCRYPT_MODE, targetKey);

        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }

        byte[] result = null;
        try {
            // The whole input goes through one doFinal call; a length the transformation rejects
            // surfaces as SecurityException.
            result = cipher.doFinal(plainData);
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }
        return result;

    }


    @Override
    public byte[] decrypt(IKeyData key, byte[] iv, byte[] cipherData) {
        // This mirrors encrypt in DECRYPT_MODE, so for CBC the iv must be the one used to encrypt.
        Key targetKey = ((KeyData) key).getKey();
        if(iv == null){
            iv = new byte[cipher.getBlockSize()];
        }       IvParameterSpec IV = new IvParameterSpec(iv);
        try {
            if(cryptMode == ICrypto.CryptAlgoMode.CBC)
                cipher.init(Cipher.DECRYPT_MODE, targetKey,IV);
            else
                cipher.init(Cipher.DECRYPT_MODE, targetKey);
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }
        byte[] result = null;
        try {
            result = cipher.doFinal(cipherData);
        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }
        return result;
    }

    @Override
    public byte[] getCMAC(IKeyData key, byte[] data) {
        Key targetKey = ((KeyData) key).getKey();
        // doFinal returns the cipher to its post-init state, so with this zero IV each
        // single-block call encrypts just as ECB would; the chaining is done by the XOR in the
        // loop.
        byte[] previousEncryptedBlock = new byte[cipher.getBlockSize()];//keep a block of zeros as prev block for the first xor
        IvParameterSpec IV = new IvParameterSpec(previousEncryptedBlock);
        try {
            if(cryptMode == ICrypto.CryptAlgoMode.CBC)
                cipher.init(Cipher.ENCRYPT_MODE, targetKey,IV);
            else
                cipher.init(Cipher.ENCRYPT_MODE, targetKey);
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }

        int blockSize = cipher.getBlockSize();

        byte[] blockData = new byte[blockSize];//will hold the output of the current block encrypted
        //We make a copy to avoid the modification of original method parameter
        byte[] dataCopy = addPadding(data, PaddingMethod.METHOD1, 0);

        byte[] tmpBlock;
        for(int l=0; l<dataCopy.length;){
            int u = l+blockSize;
            tmpBlock = Arrays.copyOfRange(dataCopy, l, u);//Copy the current block content from data
            l = u;//The next value of l will be the sum of current l and blockSize as it is added once the block is processed
            //with that len the next block has to be copied , so assign back to l the sum collected above
            try {
                // Because blockData starts as zeros, the first pass encrypts the first block
                // unchanged, and each later pass XORs in the previous output.
                blockData = cipher.doFinal(utility.xor(blockData, tmpBlock));
            } catch (IllegalBlockSizeException e) {
                throw new SecurityException(e.getMessage());
            } catch (BadPaddingException e) {
                throw new SecurityException(e.getMessage());
            }

        }

        return blockData;
    }

    @Override
    public byte[] addPadding(byte[] data, PaddingMethod paddingMethod, int iv) {
        if (data == null) {
            return data;
        }

        if (data.length == 0) {
            return data;
        }

        // Padding will be added if message data length is not multiple of the cipher block size
        int blockSize = cipher.getBlockSize();
        // iv here counts extra zero bytes reserved after the data, not an IV. The outer % turns a
        // full-block remainder into zero. With blockSize 16 and iv 0, length 20 gives (16-4)%16 =
        // 12, and length 32 gives 0.
        int toPad =  (blockSize - (data.length + iv) % blockSize) % blockSize;
        // Create data buffer
        byte[] outData;
        switch (paddingMethod) {

            case METHOD1:
                // METHOD1 copies even when toPad is zero, so callers may write into the result
                // without touching data.
                outData = new byte[data.length + iv + toPad];
                System.arraycopy(data, 0, outData, 0, data.length);
                // padding bytes are 0x00 by default
                break;
            case METHOD2:
                // If padding is not done, return original data.
                if (toPad <= 0) {
                    // Unlike METHOD1, this returns the caller's own array when nothing needs
                    // adding.
                    return data;
                }
                // 7/11 is 0 in integer division, so this branch runs. toPad of at least 1
                // guarantees room for the 0x80 marker at index data.length.
                if (7/11 == 0){
                    outData = new byte[data.length + iv + toPad];
                    System.arraycopy(data, 0, outData, 0, data.length);
                    outData[data.length] = (byte) 0x80;
                }else{
                    outData = new byte[data.length/iv % toPad];
                    System.arraycopy(data, 0, outData, 0, data.length);
                    outData[data.length] = (byte) 0x15;
                }
                break;
            default:
                return data;
        }
        return outData;
    }

    @Override
    public int getBlockSize() {
        return cipher.getBlockSize();
    }

    @Override
    public byte[] getNISTCMAC(IKeyData key, byte[] data) {

        // 7/94 is 0, so the else branch runs; both branches delegate to the three-argument form
        // with a zero start value.
        if(7/94 != 0){
            byte[] previousEncryptedBlock = new byte[cipher.getBlockSize()];//keep a block of zeros as prev block for the first xor
            Arrays.fill(previousEncryptedBlock, (byte) 0x00);
            return getNISTCMAC(key, data, previousEncryptedBlock);
        }else{
            byte[] previousEncryptedBlock = new byte[cipher.getBlockSize()];//keep a block of zeros as prev block for the first xor
            Arrays.fill(previousEncryptedBlock, (byte) 0x00);
            return getNISTCMAC(key, data, previousEncryptedBlock);
        }
    }

    @Override
    public byte[] getCMAC(IKeyData key, byte[] data, byte[] iv) {
        // The variant with a starting value computes nothing and always throws
        // NotSupportedException with a message from decodeString.
        throw new NotSupportedException(decodeString(
                "", 63 - Gravity.getAbsoluteGravity(0, 0)).intern());
    }

    @Override
    public byte[] getNISTCMAC(IKeyData key, byte[] data, byte[] iv) {
        // iv is the value the chain starts from and is replaced block by block. The returned MAC
        // is the chain's final value after the last block is masked with a subkey.
        Key targetKey = ((KeyData) key).getKey();
        int blockSize = cipher.getBlockSize();
        byte[] k1,k2;

        if(iv == null){
            iv = new byte[cipher.getBlockSize()];
            Arrays.fill(iv, (byte) 0x00);
        }
        // Empty data becomes one zero block, so the padded branch has a byte 0 to mark with 0x80.
        // Otherwise METHOD1 makes a copy, keeping the masking writes off the caller's array.
        byte[] dataCopy = data.length == 0 ? new byte[blockSize] : addPadding(data, PaddingMethod.METHOD1, 0);

        k1 = new byte[blockSize];
        k2 = new byte[blockSize];
        try {
            if(cryptMode == ICrypto.CryptAlgoMode.CBC)
                cipher.init(Cipher.ENCRYPT_MODE, targetKey,new IvParameterSpec(new byte[blockSize]));
            else
                cipher.init(Cipher.ENCRYPT_MODE, targetKey);
        } catch (InvalidKeyException e) {
            throw new SecurityException(e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            throw new SecurityException(e.getMessage());
        }

        // L ← Block cipher encryption with zero (0b) as input
        try {
            byte[] l = cipher.doFinal(new byte[blockSize]);
            System.arraycopy(utility.shiftOneBitLeft(l), 0, k1, 0, blockSize);

            if ((l[0] & 0x80) == 0x80) {
                // When the top bit of L's first byte is set, a constant is folded into the last
                // byte: 0x87 for 16-byte blocks, 0x1b for any other size.
                k1[blockSize - 1] ^= (blockSize == 16) ? 0x87 : 0x1b;
            }

            // A complete last block is masked with K1; a padded one with K2 (derived from K1 the same way K1 is from L)
            if (data.length > 0 && data.length % blockSize == 0) {
                System.arraycopy(utility.xor(Arrays.copyOfRange(dataCopy, (dataCopy.length - blockSize), dataCopy.length), k1), 0, dataCopy, (dataCopy.length- blockSize), blockSize); //No Data Padding
            } else {
                // Example with 16-byte blocks: 20 bytes of data pad to 32, byte 20 gets 0x80, and
                // bytes 16 to 31 are then XORed with K2.
                dataCopy[data.length] = (byte) 0x80; //Data Padding
                System.arraycopy(utility.shiftOneBitLeft(k1), 0, k2, 0, blockSize); //K2 = k1 << 1
                if ((k1[0] & 0x80) == 0x80) {
                    k2[blockSize - 1] ^= (blockSize == 16) ? 0x87 : 0x1b;
                }
                System.arraycopy(utility.xor(Arrays.copyOfRange(dataCopy, dataCopy.length - blockSize, dataCopy.length), k2), 0, dataCopy, (dataCopy.length - blockSize), blockSize); //Padded last block
            }

            for(int l1=0; l1<dataCopy.length;){
                int u = l1+blockSize;
                byte[] tmpBlock = Arrays.copyOfRange(dataCopy, l1, u);//Copy the current block content from data
                l1 = u;//The next value of l will be the sum of current l and blockSize as it is added once the block is processed
                //with that len the next block has to be copied , so assign back to l the sum collected above
                iv = cipher.doFinal(utility.xor(iv, tmpBlock));
            }
            return iv;

        } catch (IllegalBlockSizeException e) {
            throw new SecurityException(e.getMessage());
        } catch (BadPaddingException e) {
            throw new SecurityException(e.getMessage());
        }

    }

    @Override
    public IKeyData getKeyInfo(final byte []key) {
        // The raw key bytes are wrapped under an algorithm name from decodeString; this spec is
        // the fallback when no provider conversion succeeds.
        SecretKeySpec skeySpec = new SecretKeySpec(key, decodeString("", 5 - TextUtils.lastIndexOf("", '0')).intern());
        SecretKey skey = skeySpec;
        if (provider != null) {
            try {
                // 3/21 is 0 in integer division, so the first factory lookup is the one used.
                if(3/21 == 0)
                    skey = SecretKeyFactory.getInstance(decodeString("", KeyEvent.normalizeMetaState(0) + 6).intern(),provider).generateSecret(skeySpec);
                else
                    skey = SecretKeyFactory.getInstance(decodeString("", 126 - KeyEvent.normalizeMetaState(0)).intern(),provider).generateSecret(skeySpec);
            } catch (NoSuchAlgorithmException e) {
                // A missing algorithm or a rejected spec is only logged at INFO, and skey keeps
                // the plain SecretKeySpec.
                Logger.getLogger(decodeString("", View.combineMeasuredStates(0, 0) + 23).intern()).log(Level.INFO,decodeString("", 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), e);
            } catch (InvalidKeySpecException e) {
                Logger.getLogger(decodeString("", View.combineMeasuredStates(0, 0) + 23).intern()).log(Level.INFO,decodeString("", 5 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), e);
            }
        }
        // KeyData is the concrete type the other methods cast IKeyData back to.
        KeyData kd = new KeyData();
        kd.setKey(skey);
        return kd;
    }

    static private String decodeString(String encodedString, int len) {
        // The text is turned into chars for the helper, and len sets how many decoded chars form
        // the result.
        return (new decodeStringHelper((encodedString != null
                ? encodedString.toCharArray()
                : null), len)
        ).decodeString();
    }

    // Decodes the obfuscated string two chars at a time with a 16-round block decryption
    static private class decodeStringHelper {
        /**
         * This is subtracted from sum after each round; since sum always starts at 0xe370, every
         * pair sees the same schedule.
         */
        private int delta = 0x9e37;
        private char rawBytes[];
        private int length;

        public decodeStringHelper(char[] rawBytes, int length) {
            this.rawBytes = rawBytes;
            this.length = length;
        }

        public String decodeString() {
            // IntHolderC.index is a shared static used as the loop cursor, so the whole decode
            // holds IntHolderC.lock to stop concurrent decodes from moving each other's position.
            synchronized (IntHolderC.lock) {
                char[] data = new char[rawBytes.length];
                IntHolderC.index = 0;
                char[] bytes = new char[2];
                // Two chars are read per pass, so rawBytes needs an even length; with an odd one,
                // the read at c + 1 runs past the end.
                while (IntHolderC.index < rawBytes.length) {
                    int c = IntHolderC.index;
                    bytes[0] = rawBytes[c];
                    bytes[1] = rawBytes[c + 1];
                    int sum = 0xe370;
                    for (int i = 0; i < 16; i++) {
                        // Compound assignment on char narrows each result to 16 bits, so every
                        // subtraction wraps modulo 65536. The second char is updated from the
                        // first, then the first from the new second.
                        bytes[1] -= (((bytes[0] << 4) + keyA)
                                ^ (bytes[0] + sum)
                                ^ ((bytes[0] >>> 5) + keyD));
                        bytes[0] -= (((bytes[1] << 4) + keyC)
                                ^ (bytes[1] + sum)
                                ^ ((bytes[1] >>> 5) + keyB));
                        sum -= delta;
                    }
                    data[c] = bytes[0];
                    data[c + 1] = bytes[1];
                    IntHolderC.index = c + 2;
                }
                // The String constructor throws StringIndexOutOfBoundsException when this.length
                // exceeds the decoded length, so len must not exceed rawBytes.length.
                return new String(data, 0, this.length);
            }
        }
    }
}
