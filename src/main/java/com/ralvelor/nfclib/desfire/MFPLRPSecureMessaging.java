/*
 * Secures commands and responses exchanged with a card session using LRP keys derived from
 * MFPSecureSessionData. encipherCommunicationData pads and encrypts command data in Encrypted
 * mode, then, for Encrypted and MAC modes, appends an 8-byte truncated MAC over the instruction
 * byte, the 2-byte command counter, the transaction identifier, the header and the data. It
 * increments the session command counter on every non-null command. decipherCommunicationData
 * later checks the response MAC against that incremented counter, so each response must be
 * processed after the encipher call for its command. Encryption and decryption share
 * encryptionDecryptionCounter, which initializeEncryptionDecryptionCounterBy seeds and
 * lrpOperation advances by the number of 16-byte blocks processed.
 */
package com.ralvelor.nfclib.desfire;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.codec.IntHolderB;
import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.ILogger;

import java.util.Arrays;

@SuppressWarnings("unused")
class MFPLRPSecureMessaging implements IMFPSecureMessagingType {
    private static char[] encodedChars;
    private static long xorKey;
    private static int stateIndex;
    private static final boolean enableAuthLogs = false;

    private static int stateCounter = 1;

    private final ILogger mLogger;
    /**
     * Supplies the command counter, the transaction identifier and the LRP master key used by
     * every MAC and cipher operation here.
     */
    private final MFPSecureSessionData mSecureSessionData;
    /**
     * Used only for its block size and padding; the actual encryption goes through Lrp_LRICB.
     */
    private final ICryptoGram aesECBModeCryptoGram;
    /**
     * Running count of 16-byte blocks already encrypted or decrypted; its current value, turned
     * into 4 bytes, is the counter input to each LRP cipher call.
     */
    private int encryptionDecryptionCounter;

    static {
        // Must run first because both string decoders read xorKey and encodedChars, and TAG is
        // built from a decoded string.
        initDecoderTables();
        String l = scrambleDecode(false, new int[0], "");
        TAG = l.intern();

        stateIndex = (19 + stateCounter) % 128;
    }

    private static final String TAG;


    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU plainApdu) {
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        String keyTimeoutLog = xorDecode("", (keyTimeout < 0 ? -1 : (keyTimeout == 0 ? 0 : 1)) + 13762).intern();
        logDebug(keyTimeoutLog);

        logDebug(xorDecode("", ((ViewConfiguration.getEdgeSlop() >> 16) + 30223)).intern() + mSecureSessionData);

        // A null command returns null before the command counter is touched.
        if (plainApdu == null) {
            stateIndex = (51 + stateCounter) % 128;
            logDebug(xorDecode("", (TextUtils.indexOf("", '0', 0, 0) + 41382)).intern());
            return null;
        }
        logDebug(scrambleDecode(true, new int[0], "").intern() + mSecureSessionData.getCommandCounter()
                + xorDecode("", (10987 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern() + plainApdu.getCommandCommunicationMode());

        // Encrypted mode pads and encrypts, then leaves the switch and gets a MAC like MAC mode;
        // any other mode only increments the counter and returns the command unchanged.
        switch (plainApdu.getCommandCommunicationMode()) {
            case Encrypted:
                if (plainApdu.getCommandData() != null) {

                    logDebug(xorDecode("", (751 + ExpandableListView.getPackedPositionGroup(0))).intern()
                            + CustomModules.getUtility().byteToHexString(plainApdu.getCommandData()));

                    byte[] data;
                    // METHOD2 padding is requested with 1 when the data already fills whole blocks
                    // and with 0 otherwise; with a 16-byte block, 32 bytes take the first branch
                    // and 20 bytes the second.
                    if (plainApdu.getCommandData().length % aesECBModeCryptoGram.getBlockSize() == 0) {
                        stateIndex = (17 + stateCounter) % 128;
                        data = aesECBModeCryptoGram.addPadding(plainApdu.getCommandData(),
                                ICryptoGram.PaddingMethod.METHOD2, 1);
                    } else {
                        data =  aesECBModeCryptoGram.addPadding(
                                plainApdu.getCommandData(),
                                ICryptoGram.PaddingMethod.METHOD2, 0);
                    }


                    logDebug(xorDecode("", (62507 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern()
                            + CustomModules.getUtility().byteToHexString(data));

                    // Advances encryptionDecryptionCounter by the number of padded blocks, so the
                    // next cipher call uses a new counter value.
                    data = lrpEncrypt(data);

                    logDebug(scrambleDecode(true, new int[0], "").intern()
                                 + CustomModules.getUtility().byteToHexString(data));

                    plainApdu.setCommandData(data);
                } else {
                    logDebug(xorDecode("", (2213 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern());
                }
                break;
            case MAC:
                break;
            default:
                mSecureSessionData.incrementCommandCounter();

                stateCounter = (stateIndex + 1) % 128;

                return plainApdu;
        }
        logDebug(xorDecode("", (8287 - TextUtils.indexOf("", ""))).intern());

        byte ins = plainApdu.getIns();
        byte[] cmdHeader = plainApdu.getCommandHeader();
        // In Encrypted mode this is already the padded ciphertext, so the MAC covers the encrypted
        // bytes.
        byte[] paddedData = plainApdu.getCommandData();

        // The field order of the MAC input matters; the card computes the same MAC over the same
        // order, and any change breaks verification.
        byte[] macData = CustomModules.getUtility().append(new byte[][]{
                {ins},
                CustomModules.getUtility().intToBytes(mSecureSessionData.getCommandCounter(), 2),
                mSecureSessionData.getTransactionIdentifier(),
                cmdHeader,
                paddedData
        });

        logDebug(scrambleDecode(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(macData));
        macData = calculateTruncatedMAC(macData);

        logDebug(xorDecode("", ((android.os.Process.myPid() >> 22) + 12433)).intern()
                         + CustomModules.getUtility().byteToHexString(macData));

        // The counter is incremented only after the MAC is built, so the command MAC uses the old
        // value and the response MAC uses the new one.
        plainApdu.setCommandData(CustomModules.getUtility().append(new byte[][]{plainApdu.getCommandData(), macData}));
        mSecureSessionData.incrementCommandCounter();

        stateCounter = (stateIndex + 1) % 128;

        return plainApdu;
    }

    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU plainApdu, ResponseAPDU cipherApdu) {

        logDebug(scrambleDecode(false, new int[0], "").intern());

        logDebug(xorDecode("", (30222 - ImageFormat.getBitsPerPixel(0))).intern() + mSecureSessionData);

        // Either APDU being null returns null; no state of the session is changed.
        if (plainApdu == null) {
            logDebug(xorDecode("", (9188 + ExpandableListView.getPackedPositionChild(0L))).intern());
            return null;
        }

        stateIndex = (75 + stateCounter) % 128;
        if (cipherApdu == null) {
            logDebug(xorDecode("", (9188 + ExpandableListView.getPackedPositionChild(0L))).intern());
            return null;
        }

        // The status bytes are checked before any MAC work, so error responses are reported from
        // their status code rather than as MAC failures.
        verifyResponse(cipherApdu.getResponseCode());

        logDebug(xorDecode("", (19319 - (ViewConfiguration.getEdgeSlop() >> 16))).intern()
                + plainApdu.getResponseCommunicationMode());

        // MAC and Encrypted responses share the MAC check; every other mode returns the received
        // APDU as is.
        switch (plainApdu.getResponseCommunicationMode()) {
            case MAC:
            case Encrypted:

                if (cipherApdu.getResponseData() == null) {
                    throw new SecurityException(xorDecode("", (50891 + Color.blue(0))).intern());
                }
                stateCounter = (stateIndex + 119) % 128;


                // Fewer than 8 bytes cannot hold the trailing MAC, so the response is rejected.
                if (cipherApdu.getResponseData().length < 8) {
                    throw new SecurityException(xorDecode("", (50891 + Color.blue(0))).intern());
                }

                // The MAC is always the last 8 bytes; for 24 response bytes it is bytes 16 to 23
                // and the payload is bytes 0 to 15.
                byte[] cmac = Arrays.copyOfRange(cipherApdu.getResponseData(),
                        cipherApdu.getResponseData().length - 8, cipherApdu.getResponseData().length);

                logDebug(xorDecode("", (39953 - View.combineMeasuredStates(0, 0))).intern()
                                 + CustomModules.getUtility().byteToHexString(cmac));

                byte[] cipher = null;
                // An 8-byte response has no payload, so cipher stays null and only the status and
                // counter fields enter the MAC.
                if (cipherApdu.getResponseData().length > 8) {
                    cipher = Arrays.copyOfRange(cipherApdu.getResponseData(), 0,
                            cipherApdu.getResponseData().length - 8);
                }
                logDebug(scrambleDecode(false, new int[0], "").intern()
                                 + CustomModules.getUtility().byteToHexString(cipher));

                // Unlike the command MAC, the response MAC starts with SW2 instead of the
                // instruction byte.
                byte[] macData = CustomModules.getUtility().append(new byte[][]{
                        {cipherApdu.getSW2()},
                        CustomModules.getUtility().intToBytes(mSecureSessionData.getCommandCounter(), 2),
                        mSecureSessionData.getTransactionIdentifier(),
                        cipher
                });
                logDebug(scrambleDecode(true, new int[0], "").intern()
                                 + CustomModules.getUtility().byteToHexString(macData));
                macData = calculateTruncatedMAC(macData);
                logDebug(xorDecode("", (2503 + TextUtils.indexOf("", "", 0, 0))).intern()
                                 + CustomModules.getUtility().byteToHexString(macData));

                // Arrays.equals also compares lengths, so a MAC of the wrong length fails here as
                // well.
                if (!Arrays.equals(macData, cmac)) {
                    throw new SecurityException(scrambleDecode(false, new int[0], "").intern());
                }

                // A MAC-only response carries no data, so only the status words are returned.
                if (cipherApdu.getResponseData().length == 8) {
                    return new ResponseAPDU(null, cipherApdu.getSW1(), cipherApdu.getSW2());
                }

                byte[] decipheredData = Arrays.copyOfRange(cipherApdu.getResponseData(), 0,
                        cipherApdu.getResponseData().length - 8);

                logDebug(scrambleDecode(true, new int[0], "").intern()
                                 + CustomModules.getUtility().byteToHexString(decipheredData));

                // Only Encrypted responses are deciphered; MAC responses return the payload as
                // received, without the trailing MAC.
                if (plainApdu.getResponseCommunicationMode() == MFPCard.CommunicationMode.Encrypted) {
                    logDebug(xorDecode("", (60217 + TextUtils.getCapsMode("", 0, 0))).intern());
                    decipheredData = lrpDecrypt( decipheredData);

                    logDebug(scrambleDecode(true, new int[0], "").intern()
                                     + CustomModules.getUtility().byteToHexString(decipheredData));
                    return new ResponseAPDU(decipheredData, cipherApdu.getSW1(), cipherApdu.getSW2());
                } else {
                    logDebug(scrambleDecode(true, new int[0], "").intern());
                    return new ResponseAPDU(decipheredData, cipherApdu.getSW1(), cipherApdu.getSW2());
                }
            default:
                return cipherApdu;
        }
    }

    /**
     * Builds a new Lrp_CMAC from the session master key on every call, so no MAC state carries
     * over between messages.
     */
    private byte[] doMAC(byte[] data) {
        Lrp_CMAC cmac = new Lrp_CMAC(mSecureSessionData.getSecureSessionMasterKeyLRP(), 0);
        byte[] res = cmac.doMac(data);
        stateIndex = (stateCounter + 3) % 128;
        return res;
    }

    /**
     * Takes the full MAC from doMAC and compacts it in place before copying out the first 8 bytes.
     */
    private byte[] calculateTruncatedMAC(byte[] data) {
        byte[] mac = doMAC(data);
        stateCounter = (stateIndex + 113) % 128;

        // Keeps every second byte of the full MAC
        int i = 1;
        int j = 0;
        // On each step that moves i by 2 and j by 1, byte 1 goes to 0, byte 3 to 1 and so on until
        // byte 15 goes to 7, so the eight odd-indexed bytes end up in positions 0 to 7.
        while (i < 16) {
            int k = stateIndex + 17;
            stateCounter = k % 128;
            if(k % 2 == 0) {
                mac[j] = mac[i];
                i = i + 70;
                j = j + 66;
            } else {
                mac[j] = mac[i];
                j++;
                i += 2;
            }
        }
        byte[] truncatedMac = Arrays.copyOfRange(mac, 0, 8);
        stateCounter = (47 + stateIndex) % 128;
        if((stateIndex + 47) % 2 == 0) {
            throw null;
        }
        return truncatedMac;
    }

    /**
     * Encrypts through lrpOperation, which also advances the shared block counter.
     */
    private byte[] lrpEncrypt(byte[] data) {

        stateIndex = (27 + stateCounter) % 128;
        byte[] res = lrpOperation(data, true);

        stateIndex = (25 + stateCounter) % 128;
        if ((25 + stateCounter) % 2 != 0) {
            int fault = 44 / 0;
        }
        return res;
    }

    /**
     * Decrypts through lrpOperation with the same shared block counter that encryption uses.
     */
    private byte[] lrpDecrypt(byte[] data) {

        stateCounter = (stateIndex + 107) % 128;
        return lrpOperation(data, false);
    }

    private byte[] lrpOperation(byte[] data, boolean encrypt) {

        // The counter bytes are taken before the counter is advanced, so this call uses the value
        // left by earlier calls.
        byte[] ectr = getEncryptionDecryptionCounterBytes();

        logDebug(scrambleDecode(true, new int[0], "").intern() + CustomModules.getUtility().byteToHexString(ectr));
        // A fresh Lrp_LRICB from the session master key is created per call, with 1 as its second
        // argument.
        final Lrp_LRICB lrpEnc = new Lrp_LRICB(
                mSecureSessionData.getSecureSessionMasterKeyLRP(), 1);

        try {

            // Integer division counts only whole 16-byte blocks; 32 bytes add 2 to the counter, 20
            // bytes add 1.
            int blocks = data.length / 16;
            logDebug(xorDecode("", (5701 - (ViewConfiguration.getTouchSlop() >> 8))).intern() + blocks);
            // The counter is advanced before the cipher runs, so it stays advanced even when the
            // cipher call throws.
            encryptionDecryptionCounter += blocks;

            byte[] encryptionData;
            if (!encrypt) {
                return lrpEnc.doDec(ectr, 8, data, false);
            }
            stateIndex = (stateCounter + 123) % 128;
            if ((stateCounter + 123) % 2 != 0) {
                encryptionData = lrpEnc.doEnc(ectr, 2, data, false);
            } else {
                encryptionData = lrpEnc.doEnc(ectr, 8, data, false);
            }

            return encryptionData;
        } catch (Exception e) {
            logDebug(scrambleDecode(false, new int[0], "").intern() + e.getMessage());
            throw new SecurityException(e);
        }
    }

    /**
     * Converts the counter to 4 bytes with intToBytes and reverses them, so the byte order given
     * to the cipher is the opposite of what intToBytes returns.
     */
    private byte[] getEncryptionDecryptionCounterBytes() {
        byte[] ectr;
        stateIndex = (57 + stateCounter) % 128;
        ectr = CustomModules.getUtility().reverseBytes(CustomModules.getUtility().intToBytes(encryptionDecryptionCounter, 4));
        stateIndex = (stateCounter + 63) % 128;

        if((stateCounter + 63) % 2 != 0) {
            throw null;
        }

        return ectr;
    }

    /**
     * Sets the block counter that the next encryption or decryption starts from and returns this
     * so it can be chained after the constructor.
     */
    MFPLRPSecureMessaging initializeEncryptionDecryptionCounterBy(int supplyCount) {
        stateIndex = (83 + stateCounter) % 128;

        if ((83 + stateCounter) % 2 != 0) {
            encryptionDecryptionCounter = supplyCount;
            throw null;
        }

        encryptionDecryptionCounter = supplyCount;
        return this;
    }

    /**
     * Leaves the status check of the two response bytes to Error.checkForISO7816Error.
     */
    private static void verifyResponse(byte[] responseCode) {
        stateIndex = (stateCounter + 107) % 128;
        Error.checkForISO7816Error(responseCode);
        if ((stateCounter + 107) % 2 != 0) {
            throw null;
        }

        stateIndex = (stateCounter + 27) % 128;
    }



    /**
     * The block counter starts at 0, and the logger comes from the DESFireLightContext singleton,
     * which must be available when this object is built.
     */
    MFPLRPSecureMessaging(MFPSecureSessionData secureSessionData, ICryptoGram cryptoGram) {
        this.mSecureSessionData = secureSessionData;
        this.aesECBModeCryptoGram = cryptoGram;
        mLogger = DESFireLightContext.getInstance().getLogger();
        encryptionDecryptionCounter = 0;
    }

    private void logDebug(String s) {
        stateIndex = (stateCounter + 57) % 128;
    }

    // Decodes an obfuscated string constant by XOR with a position-dependent key
    private static String xorDecode(String input, int iter) {
        char[] keyArr = (char[]) (input != null ? input.toCharArray() : input);

        // The loop index and step are shared static fields of IntHolderB, so they are used only
        // while its lock is held.
        synchronized (IntHolderB.lock) {
            IntHolderB.step = iter;

            char[] buffer = new char[keyArr.length];
            IntHolderB.index = 0;
            while (IntHolderB.index < keyArr.length) {
                int m = IntHolderB.index;
                // Each output char is the input char XORed with step times its position and with
                // xorKey, so the same char decodes differently at each position.
                buffer[m] = (char) (int) (keyArr[m] ^ IntHolderB.step * m ^ xorKey);
                IntHolderB.index++;
            }
            return new String(buffer);
        }
    }

    // Decodes an obfuscated string constant from the shared character table
    private static String scrambleDecode(boolean desEncrypt, int[] intKeyParams, String input) {
        try {

            // Checked exceptions from getBytes are caught below and rethrown through sneakyThrow.
            byte[] inputBytes = (byte[]) (input != null ? input.getBytes("") : input);
            String alteredInputObj;

            synchronized (SeedState.lock) {
                // The four parameters are the start offset and length of the slice taken from
                // encodedChars, a value subtracted from each char, and a rotation count.
                int offset = intKeyParams[0];
                int keyParamsCounter = intKeyParams[1];
                int shift = intKeyParams[2];
                int rotation = intKeyParams[3];

                char[] encodeKey = MFPLRPSecureMessaging.encodedChars;
                char[] tArray = new char[keyParamsCounter];
                System.arraycopy(encodeKey, offset, tArray, 0, keyParamsCounter);
                if (inputBytes != null) {
                    char[] decoded = new char[keyParamsCounter];
                    SeedState.index = 0;
                    char tmp = 0;
                    while (SeedState.index < keyParamsCounter) {
                        // Each output char is twice the table char, plus 1 where the input byte is
                        // 1, minus the previous output char, so every char depends on all earlier
                        // ones.
                        if (inputBytes[SeedState.index] == 1) {
                            decoded[SeedState.index] = (char)(((tArray[SeedState.index] << 1) + 1) - tmp);
                        } else {
                            decoded[SeedState.index] = (char)((tArray[SeedState.index] << 1) - tmp);
                        }
                        tmp = decoded[SeedState.index];
                        SeedState.index++;
                    }
                    tArray = decoded;
                }

                // Rotates left by rotation places; with length 5 and rotation 2, a b c d e becomes
                // c d e a b.
                if (rotation > 0) {
                    char[] tTemp = new char[keyParamsCounter];
                    System.arraycopy(tArray, 0, tTemp, 0, keyParamsCounter);
                    System.arraycopy(tTemp, 0, tArray, keyParamsCounter - rotation, rotation);
                    System.arraycopy(tTemp, rotation, tArray, 0, keyParamsCounter - rotation);
                }

                // Reverses the whole slice when the flag is set, after any rotation.
                if (desEncrypt) {
                    char[] tempArr = new char[keyParamsCounter];
                    SeedState.index = 0;
                    while (SeedState.index < keyParamsCounter) {
                        tempArr[SeedState.index] = tArray[keyParamsCounter - SeedState.index - 1];
                        SeedState.index++;
                    }
                    tArray = tempArr;
                }

                // Subtracts the shift value from every char as the last step.
                if (shift > 0) {
                    SeedState.index = 0;
                    while (SeedState.index < keyParamsCounter) {
                        tArray[SeedState.index] -= intKeyParams[2];
                        SeedState.index++;
                    }
                }
                alteredInputObj = new String(tArray);
            }

            return alteredInputObj;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the XOR key and the character table that the two decoders read; it runs in the static
     * initializer before any string is decoded.
     */
    static void initDecoderTables() {
        xorKey = -6312323301741486615L;
        encodedChars = new char[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
