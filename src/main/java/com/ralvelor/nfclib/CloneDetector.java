/*
 * Checks for a cloned tag rather than naming a card type: detect asks isCloned, throws
 * CloneDetectedException when it answers true, and otherwise returns CardType.UnknownCard so the
 * sequence goes on to its next step. isCloned probes only tags whose UID starts with 0x34, reading
 * memory over NfcA and comparing the first four reply bytes with a reference array. The exception
 * message comes from decryptString, a keyed character generator whose static inputs seed,
 * seedIndex and key are set by initCipherState in the static initializer.
 */
package com.ralvelor.nfclib;

import android.graphics.ImageFormat;
import android.nfc.tech.NfcA;
import android.view.Gravity;

import com.ralvelor.codec.CharHolderB;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.utils.NxpLogUtils;
import com.ralvelor.nfclib.utils.Utilities;

import java.io.IOException;
import java.util.Arrays;

class CloneDetector extends CardDetector {
    private static int state = 1;
    private static long seed;
    private static int seedIndex;
    private static char key;
    private static final String logTag = CloneDetector.class.getSimpleName();
    private static int stateIndex;

    @Override
    public final CardType detect(CustomModules modules) throws NxpNfcLibException {
        stateIndex = (state + 115) % 128;
        if ((state + 115) % 2 != 0) {
            isCloned();
            throw null;
        } else {
            // A clone aborts the whole CardTypeDetector run, since that caller resets the sequence
            // and rethrows this exception.
            if (isCloned()) {
                throw new CloneDetectedException(decryptString("", "", (char) (ImageFormat.getBitsPerPixel(0) + 1), Gravity.getAbsoluteGravity(0, 0), "").intern());
            }

            CardType type = CardType.UnknownCard;
            state = (stateIndex + 55) % 128;
            return type;
        }
    }

    /**
     * Returns false for any other UID prefix, when the reply differs from memoryCheckResult, and
     * when transceive throws; the NfcA object is closed on each path. The tag's UID must hold at
     * least one byte.
     */
    private boolean isCloned() {
        boolean isCloned = false;
        NfcA card = NfcA.get(getTag());
        byte[] id = getTag().getId();
        byte[] memoryCheckResult = {};
        if (id[0] == 0x34) {
            try {
                // 0x30 is the NFC-A Type 2 READ command and 0x13 the page address; only the first
                // four bytes, one page, take part in the comparison.
                byte[] readMemBytes = card.transceive(Utilities.append((byte) 0x30, (byte) 0x13));
                byte[] readMemFiltered = Arrays.copyOfRange(readMemBytes, 0, 4);
                if ((Arrays.equals(readMemFiltered, memoryCheckResult))) {
                    stateIndex = (state + 43) % 128;
                    if ((state + 43) % 2 != 0) {
                        card.close();
                        return isCloned;
                    }
                    card.close();
                    isCloned = true;
                } else {
                    card.close();
                    state = (stateIndex + 115) % 128;
                }
            } catch (IOException e) {
                NxpLogUtils.e(logTag, e.getMessage(), e);
                try {
                    card.close();
                } catch (IOException f) {
                    NxpLogUtils.e(logTag, f.getMessage(), f);
                }
            }
        } else {
            try {
                card.close();
            } catch (IOException e) {
                NxpLogUtils.e(logTag, e.getMessage(), e);
            }
        }

        return isCloned;
    }

    /**
     * Produces one char per char of value; seedValue and uid must each hold at least four chars
     * because the generator indexes positions 0 to 3 of both. key1 is XORed into the first seed
     * char and key2 added to the third uid char before generation.
     */
    private static String decryptString(String value, String uid, char key1, int key2, String seedValue) {
        char[] indexArr = null;
        char[] seedsArr = null;
        char[] keysArr = null;
        if (uid != null) {
            indexArr = uid.toCharArray();
        }
        char[] result;
        if (seedValue != null) {
            seedsArr = seedValue.toCharArray();
        }
        if (value != null) {
            keysArr = value.toCharArray();
        }
        // CharHolderB.index and lastValue are shared statics, so the lock serialises every decode
        // that uses them.
        synchronized (CharHolderB.lock) {
            seedsArr = seedsArr.clone();
            indexArr = indexArr.clone();
            seedsArr[0] = (char) (seedsArr[0] ^ key1);
            indexArr[2] = (char) (indexArr[2] + key2);

            result = new char[keysArr.length];
            for (CharHolderB.index = 0; CharHolderB.index < keysArr.length; CharHolderB.index++) {
                int shiftA = (CharHolderB.index + 2) % 4;
                int shiftB = (CharHolderB.index + 3) % 4;
                // Step i takes seed slot i % 4 times 32718 plus uid slot (i+2) % 4, keeps the
                // remainder mod 65535 as the key char, stores the quotient computed from seed slot
                // (i+3) % 4 as the carry in uid slot (i+3) % 4, then overwrites that seed slot
                // with the key char.
                CharHolderB.lastValue = (char) (((seedsArr[CharHolderB.index % 4] * 32718) + indexArr[shiftA]) % 65535);
                indexArr[shiftB] = (char) (((seedsArr[shiftB] * 32718) + indexArr[shiftA]) / 65535);
                seedsArr[shiftB] = (char) CharHolderB.lastValue;
                // Each output char XORs the input char with the generated char and with the three
                // statics from initCipherState.
                result[CharHolderB.index] = (char) (keysArr[CharHolderB.index] ^ CharHolderB.lastValue ^ seed ^ seedIndex ^ key);
            }
        }
        return new String(result);
    }

    static void initCipherState() {
        seed = 0;
        seedIndex = 0;
        key = (char) 0x6f3A;
    }

    static {
        // Runs before any decode, so seed, seedIndex and key are set when detect first needs a
        // message.
        initCipherState();
        stateIndex = (state + 29) % 128;
    }
}
