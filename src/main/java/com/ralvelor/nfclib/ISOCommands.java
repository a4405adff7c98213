/*
 * Builds ISO 7816 command APDUs for SELECT by AID and EXTERNAL AUTHENTICATE, and sends them
 * through the APDU handler held by CustomModules. The keyed isoSelect reads two 16-byte random
 * values from the select response. It decrypts one with the caller's key using AES in ECB mode,
 * XORs it with the other, and keeps both as sessionData. isoExternalAuthenticate needs that
 * sessionData to compute a CMAC, and it sends eight bytes of that CMAC to the card. Bad arguments
 * raise UsageException and bad card responses raise PICCException, each with a message built by
 * decodeString.
 */
package com.ralvelor.nfclib;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ralvelor.nfclib.exceptions.PICCException;
import com.ralvelor.nfclib.exceptions.UsageException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;

import java.util.Arrays;

public class ISOCommands {
    private final CustomModules modules;
    /**
     * Null until a keyed isoSelect succeeds; it then holds RNDA followed by the derived value,
     * which is the CMAC input for isoExternalAuthenticate.
     */
    private byte[] sessionData = null;
    /**
     * Fetched once in the constructor, so calling setCrypto on the modules afterwards does not
     * change it.
     */
    private final ICryptoGram cryptoGram;
    public boolean isAuthenticated;
    public boolean isSecureMessagingEnagled;
    public String TAG;
    private static char salt;
    private static int mode;
    /**
     * Static counters shared by all instances, rewritten modulo 128 as the methods run.
     */
    private static int cardType = 1;
    private static int cardPlatform;
    /**
     * Mixed, together with mode and salt, into every character that decodeString produces.
     */
    private static long key = -8602391234916109212L;

    public ISOCommands(CustomModules modules) {
        this.modules = modules;
        // modules.getCrypto must be non-null here; with a default CustomModules it is the Crypto
        // built in its constructor.
        this.cryptoGram = modules.getCrypto()
                .getAESCrypto(ICrypto.CryptAlgoMode.ECB);
    }

    public void isoSelect(byte[] AID) {
        // A null or empty AID is rejected before anything is sent to the card.
        if (AID == null || AID.length == 0) {
            throw new UsageException(decodeString("",
                    1597808619 - TextUtils.getOffsetAfter("", 0), "",
                    (char) (TextUtils.indexOf("", '0', 0) + 1), "").intern());

        }

        // SELECT APDU: CLA 00, INS A4 (-92 as a signed byte), P1 04 selects by name, P2 00, then
        // Lc, the AID and Le 00. For a 7-byte AID this gives 00 A4 04 00 07, the seven AID bytes
        // and 00, 13 bytes in all. An AID longer than 127 bytes wraps negative when its length is
        // cast to byte.
        byte[] RESP = transceive(CustomModules.getUtility().append(new byte[][] {
                {
                        0, -92, 4, 0, (byte) AID.length
                }, AID, {0 }

        }));

        // At least two bytes are required because checkStatus reads the last two as SW1 and SW2; a
        // shorter or null response ends in PICCException.
        if ((RESP != null) && (RESP.length >= 2)) {
            cardType = (cardPlatform + 121) % 128;

            if (checkStatus(RESP)) {
                int next = cardType + 43;
                cardPlatform = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return;
            }
        }

        throw new PICCException(decodeString("",
                TextUtils.getOffsetAfter("", 0), "",
                (char) ((ViewConfiguration.getTapTimeout() >> 16) + 50695), "").intern());
    }

    /**
     * A null or empty AID leads to UsageException. A null key falls back to the plain select and
     * returns no random value.
     */
    public byte[] isoSelect(byte[] AID, IKeyData key)
    {
        invalidAid:
        {
            if (AID != null) {
                int next = cardType + 87;
                int state = next % 128;
                cardPlatform = state;
                if (next % 2 != 0) {
                    int length = AID.length;
                    int unused = 49 / 0;
                    if (length == 0) {
                        break invalidAid;
                    }
                } else if (AID.length == 0) {
                    break invalidAid;
                }

                if (key == null) {
                    state += 107;
                    cardType = state % 128;
                    if (state % 2 == 0) {
                        isoSelect(AID);
                        throw null;
                    }
                    isoSelect(AID);
                    return null;
                }
                // Same SELECT APDU as the one-argument form.
                byte[] RESP = transceive(CustomModules.getUtility().append(new byte[][] {
                        {
                                0, -92, 4, 0, (byte) AID.length
                        }, AID, {0 }

                }));
                if (RESP != null) {
                    int check = cardPlatform + 27;
                    cardType = check % 128;

                    if (RESP.length >= 2) {
                        if (!checkStatus(RESP)) {
                            // The message appends the description looked up for the first response
                            // byte, then that byte's value; a missing map entry concatenates as
                            // null.
                            throw new PICCException(decodeString("",
                                    ExpandableListView.getPackedPositionChild(0L) - 407005218, "",
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1), "").intern()
                                    + ISOResponseCodes.sNativeRespStatus.get(Byte.valueOf(RESP[0]))
                                    + RESP[0]);
                        }
                        // Assumes RND values at bytes 4..19 and 20..35. Arrays.copyOfRange pads
                        // with zeros when RESP is shorter than the end index, and throws when it
                        // is shorter than the start index.
                        byte[] RNDA = Arrays.copyOfRange(RESP, 4, 20);
                        byte[] RNDB = Arrays.copyOfRange(RESP, 20, 36);

                        // Decrypts RNDB with the caller's key, passing a 16-byte zero array as the
                        // IV argument.
                        byte[] enKerB = cryptoGram.decrypt(key, new byte[16],
                                RNDB);

                        // Byte-wise XOR of the decrypted RNDB with RNDA; the result is returned
                        // and also kept as the second half of sessionData.
                        byte[] RNDB$ = CustomModules.getUtility().xor(enKerB, RNDA);

                        // sessionData is RNDA followed by RNDB$, 32 bytes when both halves are 16.
                        this.sessionData = CustomModules.getUtility().append(new byte[][] { RNDA, RNDB$ });

                        cardPlatform =
                                (cardType + 51) % 128;

                        return RNDB$;
                    }
                }

                throw new PICCException(decodeString("",
                        ViewConfiguration.getDoubleTapTimeout() >> 16, "",
                        (char) (android.os.Process.getGidForName("") + 50696), "").intern());
            }
        }

        throw new UsageException(decodeString("",
                1597808619 - (ViewConfiguration.getJumpTapTimeout() >> 16), "",
                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern());
    }

    private byte[] transceive(byte[] commands)
    {
        cardPlatform = (cardType + 103) % 128;

        // getTransceive is null unless setTransceive was called on the modules, so a handler has
        // to be installed before any command is sent.
        byte[] resp = this.modules.getTransceive().apduExchange(commands);

        int next = cardPlatform + 23;
        cardType = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return resp;
    }

    public void isoExternalAuthenticate(IKeyData data) {
        cardPlatform =
                (cardType + 55) % 128;

        // Requires non-null key data and a sessionData left by an earlier successful keyed
        // isoSelect.
        if (data == null) {
            throw new UsageException(decodeString("",
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1001005977, "",
                    (char) Color.argb(0, 0, 0, 0), "").intern());
        }

        if (this.sessionData == null) {
            throw new UsageException(decodeString("",
                    TextUtils.indexOf("", "", 0, 0) - 407186, "",
                    (char) (TextUtils.indexOf("", "", 0) + 53611), "").intern());
        }

        // CMAC over sessionData with the caller's key; extractKey then reduces it to eight bytes.
        byte[] CMAC = cryptoGram.getCMAC(data, this.sessionData);

        // EXTERNAL AUTHENTICATE APDU: CLA 00, INS 82 (-126 as a signed byte), P1 00, P2 00, Lc 8,
        // then eight bytes and no Le, 13 bytes in all.
        byte[] RESP = transceive(CustomModules.getUtility().append(new byte[][] {
                {
                        0, -126, 0, 0, 8
                }, extractKey(CMAC) }));

        if ((RESP == null) || (RESP.length < 2)) {
            throw new PICCException(decodeString("",
                    ViewConfiguration.getScrollBarSize() >> 8, "",
                    (char) (50695 - View.MeasureSpec.makeMeasureSpec(0, 0)), "").intern());
        }

        if (!checkStatus(RESP)) {
            // On a status other than 90 00, the message appends the description that
            // ISOResponseCodes.sNativeRespStatus gives for SW1, the second-to-last byte.
            throw new PICCException(decodeString("",
                    TextUtils.lastIndexOf("", '0') - 407005218, "",
                    (char) Color.alpha(0), "").intern() + ISOResponseCodes.sNativeRespStatus
                    .get(Byte.valueOf(RESP[(RESP.length - 2)])));
        }

        int next = cardPlatform + 101;
        cardType = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    private static boolean checkStatus(byte[] RESP)
    {
        // Only a trailing 90 00 (SW1 is -112 as a signed byte) can yield true; every other status
        // word returns false.
        if ((RESP[(RESP.length - 2)] == -112)
                && (RESP[(RESP.length - 1)] == 0)) {
            int next = cardPlatform + 71;
            cardType = next % 128;

            return next % 2 != 0;
        }
        int next = cardPlatform + 95;
        cardType = next % 128;
        if (next % 2 == 0) {
            int unused = 74 / 0;
        }

        return false;
    }

    // Keeps the odd-indexed bytes of the CMAC as an 8-byte value.
    private static byte[] extractKey(byte[] FullKey)
    {
        cardPlatform = (cardType + 89) % 128;

        // On the straight path, bytes 1, 3, 5 and on up to 15 move to 0..7, so a CMAC c0..c15
        // gives c1, c3, ..., c15. The caller's array is overwritten in place.
        int i = 1;
        int j = 0;
        while (i < 16) {
            int next = cardType + 65;
            cardPlatform = next % 128;
            if (next % 2 != 0) {
                FullKey[j] = FullKey[i];
                j += 20;
                continue;
            }
            FullKey[j] = FullKey[i];

            i += 2;
            j++;
        }

        return Arrays.copyOfRange(FullKey, 0, 8);
    }

    // Decodes a string constant from the data and the two key strings.
    private static String decodeString(String data, int offset, String keyA, char seed, String keyB) {
        // keyA and keyB each need at least four characters, since indices 0..3 are read, and data
        // must be non-null.
        char[] keyBChars = keyB == null ? null : keyB.toCharArray();
        char[] keyAChars = keyA == null ? null : keyA.toCharArray();
        char[] dataChars = data == null ? null : data.toCharArray();
        // Holds CharHolderB.lock because index and value are shared static fields.
        synchronized (com.ralvelor.codec.CharHolderB.lock) {
            char[] left = keyAChars.clone();
            char[] right = keyBChars.clone();

            left[0] = (char) (seed ^ left[0]);
            right[2] += (char) offset;
            char[] result = new char[dataChars.length];
            com.ralvelor.codec.CharHolderB.index = 0;
            while (com.ralvelor.codec.CharHolderB.index < result.length) {
                int next = (com.ralvelor.codec.CharHolderB.index + 2) % 4;
                int last = (com.ralvelor.codec.CharHolderB.index + 3) % 4;
                char carry = right[next];
                // Multiply-with-carry step with multiplier 32718 modulo 65535: the remainder
                // becomes the next state and output value, while the quotient becomes the carry
                // stored in right.
                char value = (char) ((left[(com.ralvelor.codec.CharHolderB.index % 4)] * 32718 + carry) % 65535);
                com.ralvelor.codec.CharHolderB.value = value;
                right[last] = (char) ((left[last] * 32718 + carry) / 65535);
                left[last] = value;
                // Output character = generator value XOR data char XOR key XOR mode XOR salt, cut
                // to 16 bits.
                result[com.ralvelor.codec.CharHolderB.index] = (char) (int) (value ^ dataChars[com.ralvelor.codec.CharHolderB.index] ^ key ^ mode ^ salt);
                com.ralvelor.codec.CharHolderB.index += 1;
            }
            return new String(result);
        }
    }
}
