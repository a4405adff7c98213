/*
 * Identifies which kind of contactless card a tag is by running the steps of a DetectionSequence
 * in order until one reports a type other than CardType.UnknownCard. Callers first supply the
 * CustomModules and the Tag through setModules and setTag, which return this so they chain before
 * detect. For each step, detect opens the reader taken from the modules, hands the step the stored
 * tag, runs it and closes the reader again. When no step matches, an analytics event whose name
 * comes from the private decoder over the static cipherChars table is sent before UnknownCard is
 * returned.
 */
package com.ralvelor.nfclib;

import android.nfc.Tag;

import com.ralvelor.codec.SeedState;
import com.ralvelor.nfclib.analytics.AnalyticsTracker;
import com.ralvelor.nfclib.exceptions.CloneDetectedException;

import java.io.UnsupportedEncodingException;

final class CardTypeDetector {
    private static int stateSeed = 1;
    private static char[] cipherChars;
    private static int cursor;
    private Tag tag;
    private CustomModules modules;

    static {
        // cipherChars has to be filled before anything calls decryptString, which copies its
        // characters out of that table.
        initCipherTable();
        int next = cursor + 9;
        stateSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Stores the modules whose transceive reader detect connects and closes around every step, and
     * which each step receives for its own commands.
     */
    final CardTypeDetector setModules(CustomModules modules2) {
        cursor = (stateSeed + 19) % 128;
        if ((stateSeed + 19) % 2 != 0) {
            this.modules = modules2;
            throw null;
        }
        this.modules = modules2;
        stateSeed = (cursor + 37) % 128;
        if ((cursor + 37) % 2 == 0) {
            throw null;
        }
        return this;
    }

    /**
     * The tag kept here is pushed into every step just before it runs, so each step sees the tag
     * set most recently.
     */
    final CardTypeDetector setTag(Tag aTag) {
        stateSeed = (cursor + 95) % 128;
        tag = aTag;
        cursor = (stateSeed + 47) % 128;
        return this;
    }


    /**
     * A matching type is returned at once without resetting the sequence; a CloneDetectedException
     * closes the reader, resets the sequence and propagates; a RuntimeException closes the reader,
     * goes to that step's handleError and the loop moves on; any other exception closes the
     * reader, resets the sequence and ends the loop.
     */
    final CardType detect(DetectionSequence sequence) {
        for (DetectionStep eachStep : sequence.getSteps()) {
            cursor = (stateSeed + 39) % 128;
            try {
                // Each step gets its own connection, because every branch below closes the reader
                // before the next step starts.
                modules.getTransceive().getReader().connect();
                eachStep.setTag(tag);
                CardType type = eachStep.detect(modules);
                modules.getTransceive().getReader().close();
                if (!(type == CardType.UnknownCard)) {
                    return type;
                } else {
                    cursor = (stateSeed + 25) % 128;
                }
            } catch (CloneDetectedException exception) {
                modules.getTransceive().getReader().close();
                sequence.reset();
                throw exception;
            } catch (RuntimeException exception) {
                modules.getTransceive().getReader().close();
                eachStep.handleError(exception);
            } catch (Exception exception) {
                modules.getTransceive().getReader().close();
                sequence.reset();
                break;
            }
        }
        // Reached when every step returned UnknownCard or a checked exception ended the loop.
        sequence.reset();
        AnalyticsTracker.getInstance().sendEvent(decryptString(false, "", new int[]{}).intern());
        CardType type = CardType.UnknownCard;
        cursor = (stateSeed + 43) % 128;
        if ((stateSeed + 43) % 2 != 0) {
            int i = 78 / 0;
        }
        return type;
    }

    static void initCipherTable() {
        cipherChars = new char[]{};
    }

    /**
     * Builds a string from a slice of cipherChars: keys[0] is the start offset, keys[1] the
     * length, keys[2] a value subtracted from each char when positive, keys[3] a rotation count;
     * value, read as ISO-8859-1 bytes, gives one flag byte per char.
     */
    private static String decryptString(boolean reverseOrder, String value, int[] keys) {
        byte[] indexes = null;
        try {
            indexes = value != null ? value.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException exception) {
            throw new AssertionError(exception);
        }
        String result;
        // The loop counter is the shared static SeedState.index, so the lock keeps concurrent
        // decodes from moving each other's index.
        synchronized (SeedState.lock) {
            int offset = keys[0];
            int length = keys[1];
            int nullIsFirstCharSet = keys[2];
            int skipLength = keys[3];
            char[] chars = cipherChars;
            char[] temp = new char[length];
            System.arraycopy(chars, offset, temp, 0, length);
            if (indexes != null) {
                char[] temp2 = new char[length];
                char firstChar = 0;
                // Each output char is twice the input char, plus 1 where the flag byte is 1, minus
                // the previous output; e.g. chars {3,5} with flags {0,1} give 6, then 10+1-6 = 5.
                for (SeedState.index = 0; SeedState.index < length; SeedState.index++) {
                    if (indexes[SeedState.index] == 1) {
                        temp2[SeedState.index] = (char) ((temp[SeedState.index] << 1) + 1 - firstChar);
                    } else {
                        temp2[SeedState.index] = (char) ((temp[SeedState.index] << 1) - firstChar);
                    }
                    firstChar = temp2[SeedState.index];
                }
                temp = temp2;
            }
            // Rotates left by skipLength: for length 5 and skipLength 2, "abcde" becomes "cdeab".
            if (skipLength > 0) {
                char[] tempReversed = new char[length];
                System.arraycopy(temp, 0, tempReversed, 0, length);
                System.arraycopy(tempReversed, 0, temp, length - skipLength, skipLength);
                System.arraycopy(tempReversed, skipLength, temp, 0, length - skipLength);
            }
            if (reverseOrder) {
                char[] temp2 = new char[length];
                for (SeedState.index = 0; SeedState.index < length; SeedState.index++) {
                    temp2[SeedState.index] = temp[length - SeedState.index - 1];
                }
                temp = temp2;
            }
            // keys[2] is both the switch and the amount taken off each char.
            if (nullIsFirstCharSet > 0) {
                for (SeedState.index = 0; SeedState.index < length; SeedState.index++) {
                    temp[SeedState.index] = (char) (temp[SeedState.index] - keys[2]);
                }
            }
            result = new String(temp);
        }
        return result;
    }
}
