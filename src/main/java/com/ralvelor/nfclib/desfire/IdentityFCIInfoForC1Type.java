/*
 * Parses a byte array of C1-type identity data into typed fields and flags, all read once when the
 * object is built. The constructor copies the input, checks the type marker and then runs the
 * decoder. The decoder takes a size and two key versions from fixed offsets and sets each boolean
 * from one bit of one of two flag bytes. The getters only read those fields back, while most
 * methods also advance two static counters that all instances share without locking. Message and
 * identity-type strings are built at run time by a XOR decoder that works on a shared holder under
 * its lock.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.view.KeyEvent;

import com.ralvelor.codec.IntHolderB;
import com.ralvelor.nfclib.exceptions.UsageException;

public class IdentityFCIInfoForC1Type {
    // Control-flow state counters; their parity drives the guarded branches below.
    private static int readerState = 0;
    private static int stateCounter = 1;
    /**
     * Mixed into every decoded character; only its low 16 bits survive the casts to int and then
     * char.
     */
    private static long xorKey = 4830965018929473829L;
    /**
     * Private copy of the caller's array, so later writes to the caller's array cannot change what
     * was decoded.
     */
    private final byte[] fciData;
    private int mstTokenSize = 0;
    private byte mstAccessKeyVersion = 0;
    private byte offlineTransactionKeyVersion = 0;
    private boolean isSecureMessagingSupported = false;
    private boolean isStaticKeyBasedDynamicEncryptionSupported = false;
    private boolean isMSTStaticallySigned = false;
    private boolean isECCDynamicAuthenticationSupported = false;
    private boolean isOfflineTransactionKeyIsDiversified = false;
    private boolean isMSTAccessKeyIsDiversified = false;
    private String identityType = "";
    private boolean isOfflineTransactionIsAllowed = false;

    public IdentityFCIInfoForC1Type(byte[] data) {
        this.fciData = new byte[data.length];
        System.arraycopy(data, 0, this.fciData, 0, data.length);
        // Byte 2 must equal 0xC1 (193). The mask turns the signed byte into 0..255 first, since a
        // raw byte holding 0xC1 reads as -63. Input shorter than 3 bytes fails on this index, and
        // decoding reads up to index 8, so valid input needs at least 9 bytes.
        if ((data[2] & 255) != 193) {
            throw new UsageException(decodeString("", 56983 - KeyEvent.keyCodeFromString("")).intern());
        } else {
            this.decodeFCIData();
        }
    }

    private void decodeFCIData() {
        readerState = (stateCounter + 79) % 128;
        // Bytes 4 to 6 are read as signed bytes, so a size byte of 0x90 is stored as -112, not
        // 144.
        this.mstTokenSize = this.fciData[4];
        this.mstAccessKeyVersion = this.fciData[5];
        this.offlineTransactionKeyVersion = this.fciData[6];
        // Byte 8 carries the feature bits 0x01, 0x02, 0x10 and 0x20, one per flag below. Bits
        // 0x04, 0x08, 0x40 and 0x80 are never read, and a flag whose bit is clear keeps its false
        // default.
        byte featureFlags = this.fciData[8];
        if ((featureFlags & 1) == 1) {
            this.isSecureMessagingSupported = true;
        }

        if ((featureFlags & 2) == 2) {
            readerState = (stateCounter + 107) % 128;
            this.isStaticKeyBasedDynamicEncryptionSupported = true;
        }

        if ((featureFlags & 16) == 16) {
            this.isMSTStaticallySigned = true;
            readerState = (stateCounter + 57) % 128;
        }

        if ((featureFlags & 32) == 32) {
            this.isECCDynamicAuthenticationSupported = true;
        }

        // Byte 7 carries the key bits: 0x01 and 0x02 for the two diversification flags, 0x80 for
        // offline transactions, and 0x04 to 0x20 together decide whether an identity type is set.
        byte keyFlags = this.fciData[7];
        if ((keyFlags & 1) == 1) {
            int counter = stateCounter + 97;
            readerState = counter % 128;
            if (counter % 2 != 0) {
                this.isOfflineTransactionKeyIsDiversified = false;
            } else {
                this.isOfflineTransactionKeyIsDiversified = true;
            }
        }

        if ((keyFlags & 2) == 2) {
            readerState = (stateCounter + 79) % 128;
            this.isMSTAccessKeyIsDiversified = true;
        }

        // Mask 60 (0x3C) covers bits 2 to 5, and identityType is assigned only when all four are
        // clear. A key byte of 0x83 gives 0x83 & 0x3C = 0 and assigns it; 0x84 leaves the initial
        // value.
        if ((keyFlags & 60) == 0) {
            int counter = readerState + 69;
            stateCounter = counter % 128;
            this.identityType = decodeString("",
                    counter % 2 == 0 ? Color.red(0) + 28774 : 9257 - Color.red(0)).intern();
        }

        if ((this.fciData[7] & 128) == 128) {
            int counter = stateCounter + 101;
            readerState = counter % 128;
            if (counter % 2 != 0) {
                this.isOfflineTransactionIsAllowed = false;
            } else {
                this.isOfflineTransactionIsAllowed = true;
            }
        }

    }

    /**
     * Returns the value decoded in the constructor; the counter updates around the read do not
     * feed into the result.
     */
    public int getMstTokenSize() {
        stateCounter = (readerState + 105) % 128;
        int result = this.mstTokenSize;
        readerState = (stateCounter + 73) % 128;
        return result;
    }

    public byte getMstAccessKeyVersion() {
        int counter = readerState + 3;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.mstAccessKeyVersion;
    }

    public byte getOfflineTransactionKeyVersion() {
        int counter = readerState + 111;
        int next = counter % 128;
        stateCounter = next;
        if (counter % 2 == 0) {
            throw null;
        }
        byte result = this.offlineTransactionKeyVersion;
        next += 113;
        readerState = next % 128;
        if (next % 2 != 0) {
            int trap = 3 / 0;
        }
        return result;
    }

    public boolean isSecureMessagingSupported() {
        stateCounter = (readerState + 53) % 128;
        boolean result = this.isSecureMessagingSupported;
        int next = stateCounter + 81;
        readerState = next % 128;
        if (next % 2 != 0) {
            int trap = 59 / 0;
        }

        return result;
    }

    public boolean isStaticKeyBasedDynamicEncryptionSupported() {
        int counter = readerState + 1;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return this.isStaticKeyBasedDynamicEncryptionSupported;
    }

    public boolean isMSTStaticallySigned() {
        int counter = readerState + 57;
        int next = counter % 128;
        stateCounter = next;
        if (counter % 2 == 0) {
            throw null;
        }
        boolean result = this.isMSTStaticallySigned;
        next += 107;
        readerState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public boolean isECCDynamicAuthenticationSupported() {
        int counter = readerState + 85;
        stateCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        boolean result = this.isECCDynamicAuthenticationSupported;
        stateCounter = (readerState + 37) % 128;
        return result;
    }

    public boolean isOfflineTransactionKeyIsDiversified() {
        int counter = readerState + 33;
        int next = counter % 128;
        stateCounter = next;
        boolean result;
        if (counter % 2 == 0) {
            result = this.isOfflineTransactionKeyIsDiversified;
            int trap = 8 / 0;
        } else {
            result = this.isOfflineTransactionKeyIsDiversified;
        }

        next += 33;
        readerState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public boolean isMSTAccessKeyIsDiversified() {
        readerState = (stateCounter + 51) % 128;
        boolean result = this.isMSTAccessKeyIsDiversified;
        stateCounter = (readerState + 97) % 128;
        return result;
    }

    public String getIdentityType() {
        stateCounter = (readerState + 93) % 128;
        String result = this.identityType;
        int next = stateCounter + 31;
        readerState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return result;
    }

    public boolean isOfflineTransactionIsAllowed() {
        boolean result = this.isOfflineTransactionIsAllowed;
        readerState = (stateCounter + 33) % 128;
        return result;
    }

    // Decodes an obfuscated string constant; the shared state lives in IntHolderB under its lock.
    private static String decodeString(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index and the key are static fields of IntHolderB, so the lock stops two
        // concurrent decodes from overwriting each other's progress.
        synchronized (IntHolderB.lock) {
            IntHolderB.multiplier = key;
            char[] decoded = new char[chars.length];
            IntHolderB.index = 0;
            while (true) {
                int index = IntHolderB.index;
                if (index >= chars.length) {
                    return new String(decoded);
                }
                // Each character is XORed with key times its position and then with xorKey. At
                // position 0 the key term is zero, so only xorKey changes the first character.
                decoded[index] = (char) (int) (chars[index] ^ IntHolderB.multiplier * index ^ xorKey);
                IntHolderB.index++;
            }
        }
    }
}
