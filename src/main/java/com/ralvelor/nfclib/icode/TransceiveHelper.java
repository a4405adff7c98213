/*
 * Runs one APDU exchange. It sends the command's bytes through the handler, wraps the reply
 * together with the originating command in an ApduResponse, and passes the status to
 * ApduResponse.handleError when the response reports failure. The static initializer sets the key
 * through initKey before any decoding.
 */
package com.ralvelor.nfclib.icode;

import android.view.ViewConfiguration;

import com.ralvelor.codec.IntHolderB;
import com.ralvelor.nfclib.interfaces.IApduHandler;

final class TransceiveHelper {
    private static long long_KEY;
    private static int int_FALSE = 1;
    private static int int_TRUE;

    static {
        initKey();
        ViewConfiguration.getKeyRepeatDelay();
        final int i = int_FALSE + 121;
        int_TRUE = i % 128;
        if (i % 2 != 0) {
            int trap = 37 / 0;
        }
    }

    /**
     * The response is returned whatever its status. Whether a failed status stops the call depends
     * on handleError.
     */
    public static ApduResponse createResponse(final IApduHandler objIApduHandler,
            final ApduCommand objIApduParam) {

        int_FALSE = (int_TRUE + 47) % 128;
        final byte[] data = objIApduHandler.apduExchange(objIApduParam
                .getApdu());
        final ApduResponse objIApduResponse = ApduResponse
                .create(data, objIApduParam);

        if (!objIApduResponse.isSuccess()) {
            final int i = int_TRUE + 77;
            int_FALSE = i % 128;
            if (i % 2 == 0) {
                ApduResponse.handleError(objIApduResponse.getStatus());
                throw null;
            }
            ApduResponse.handleError(objIApduResponse.getStatus());
        }

        return objIApduResponse;

    }

    // Decodes an obfuscated string with the given key.
    private static String decodeString(final String encoded,
            final int num) {
        char[] char_Arrays = null;

        char_Arrays = (encoded == null) ? null : encoded.toCharArray();
        
        String string = null;
        // Held because the loop index and key are shared static fields of IntHolderB.
        synchronized (IntHolderB.lock) {
            IntHolderB.INT_VALUE = num;
            final char[] char_Array1 = new char[char_Arrays.length];
            IntHolderB.int_TRUE = 0;
            while (IntHolderB.int_TRUE < char_Arrays.length) {
                // Each character is XORed with its index times num and with long_KEY. The cast to
                // char keeps only the low 16 bits.
                char_Array1[IntHolderB.int_TRUE] = (char) (char_Arrays[IntHolderB.int_TRUE]
                        ^ IntHolderB.int_TRUE * IntHolderB.INT_VALUE ^ long_KEY);
                ++IntHolderB.int_TRUE;
            }
            string = new String(char_Array1);
        }
        return string;
    }

    /**
     * Called from the static initializer, so the key is set before decodeString can run.
     */
    static void initKey() {
        long_KEY = 8043202684302150840L;
    }
}
