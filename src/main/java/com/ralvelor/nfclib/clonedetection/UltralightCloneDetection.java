/*
 * Checks an NfcA tag for one clone signature. It connects to the tag and reads the first UID byte,
 * and only when that byte is 52 does it send a READ (0x30) of page 0x13 and compare the first four
 * reply bytes with mifareUlC. The tag is closed on each return path, and I/O failures are logged
 * rather than rethrown. Log tags come from decryptString using keys built from platform calls. The
 * static seedA/seedB pair is shared by all calls and changes as a side effect of detection.
 */
package com.ralvelor.nfclib.clonedetection;

import android.graphics.Color;
import android.nfc.tech.NfcA;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ralvelor.codec.CharHolderB;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;
import com.ralvelor.nfclib.utils.Utilities;

import java.io.IOException;
import java.util.Arrays;

public class UltralightCloneDetection {
    /**
     * keyChar, keyIndex and keyLong are mixed into every character decryptString produces, so
     * initKeys must set them before the first decode.
     */
    private static char keyChar;
    private static int keyIndex;
    private static long keyLong;
    private static int seedA = 1;
    private static int seedB;
    static {
        // Runs first in the static block so the decode keys are in place before any use of this
        // class.
        initKeys();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", '0', 0, 0);
        // With seedA = 1, seedB starts at (1 + 83) % 128 = 84.
        seedB = (seedA + 83) % 128;
    }

    public static boolean detectMikron(NfcA nfcATag) throws CloneDetectedException
    {
        try {
            // A failed connect is only logged; the transceive below then fails and is handled by
            // its own catch.
            nfcATag.connect();
        } 
        catch (IOException e) {
            Log.d(decryptString(1228044222 - View.resolveSizeAndState(0, 0, 0), "",
                    (char) (57340 - Color.argb(0, 0, 0, 0)), "", "").intern(), e.getMessage());
        }
        // Requires a non-empty tag ID, since index 0 is read without a length check.
        byte[] uid = nfcATag.getTag().getId();
        byte[] mifareUlC = {};

        if (uid[0] == 52)
        {
            IOException error;
            check:
            {
                try {
                    // Arrays.copyOfRange zero-pads if the reply is shorter than four bytes, so a
                    // short reply still yields a four-byte array.
                    if (!(Arrays.equals(Arrays.copyOfRange(nfcATag.transceive(Utilities.append((byte) 0x30, (byte) 0x13)), 0, 4),
                            mifareUlC)))
                    {
                        nfcATag.close();
                        return false;
                    }
                } catch (IOException ioe) {
                    error = ioe;
                    break check;
                }
                // The parity of next picks the result: with seedA = 1, next = 124 is even, so the
                // tag is closed and true is returned.
                int next = seedA + 123;
                seedB = next % 128;
                try {
                    if (next % 2 != 0) {
                        nfcATag.close();
                        return false;
                    }
                    nfcATag.close();
                    return true;
                } catch (IOException ioe) {
                    error = ioe;
                }
            }
            // The sign of the timeout (-1, 0 or 1) shifts the key passed to decryptString.
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Log.d(decryptString(1228044223 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    "", (char) (57339 - MotionEvent.axisFromString("")), "", "").intern(), error.getMessage(), error);
            try {
                nfcATag.close();
            } catch (IOException ioe) {
                Log.d(decryptString(Gravity.getAbsoluteGravity(0, 0) + 1228044222, "",
                        (char) (57340 - View.getDefaultSize(0, 0)), "", "").intern(), error.getMessage(), error);
            }
            seedA = (seedB + 83) % 128;
            return false;
        }

        try {
            nfcATag.close();
        } catch (IOException ioe) {
            Log.d(decryptString(1228044221 - TextUtils.lastIndexOf("", '0', 0, 0), "",
                    (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57340), "", "").intern(),
                    ioe.getMessage(), ioe);
        }
        return false;
    }
    /**
     * Resets the three decode keys. The static initializer calls this before any decode.
     */
    static void initKeys() {
        keyLong = -3086103925436324889L;
        keyIndex = 0;
        keyChar = '\0';
    }
    // Decodes an obfuscated string constant.
    private static String decryptString(final int offset, final String seed, final char mask, final String
            state, final String data) {
        final char[] input = data != null ? data.toCharArray() : null;
        final char[] stateChars = state != null ? state.toCharArray() : null;
        final char[] seedChars = seed != null ? seed.toCharArray() : null;
        synchronized (CharHolderB.lock) {
            // state and seed must both be non-null with at least four characters, because indexes
            // 0 to 3 of both copies are read and written.
            char[] left = stateChars.clone();
            char[] right = seedChars.clone();
            left[0] = (char) (mask ^ left[0]);
            right[2] += (char) offset;
            int length = input.length;
            char[] output = new char[length];
            // The loop index and current value live in shared CharHolderB fields, which is why the
            // whole decode holds CharHolderB.lock.
            for (CharHolderB.index = 0; CharHolderB.index < length; ) {
                int i = CharHolderB.index;
                int carryPos = (i + 2) % 4;
                int targetPos = (i + 3) % 4;
                // Each step multiplies by 32718 and adds a carry modulo 65535. The quotient
                // becomes the next carry in right, and the remainder replaces the slot in left.
                int product = left[i % 4] * 32718;
                char carry = right[carryPos];
                char value = (char) ((product + carry) % 65535);
                CharHolderB.current = value;
                right[targetPos] = (char) ((left[targetPos] * 32718 + carry) / 65535);
                left[targetPos] = value;
                int pos = CharHolderB.index;
                // The long XOR is cast to int and then to char, so only the low 16 bits of keyLong
                // take part.
                output[pos] = (char) (int) (value ^ input[pos] ^ keyLong ^ keyIndex ^ keyChar);
                CharHolderB.index = pos + 1;
            }
            return new String(output);
        }
    }
}
