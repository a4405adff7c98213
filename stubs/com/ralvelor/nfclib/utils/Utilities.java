// Stand-in for the static byte helpers of the vendored NFC library (com.ralvelor.nfclib.utils), absent from the first
// commit: only the member its callers use.
package com.ralvelor.nfclib.utils;

public final class Utilities {
    private Utilities() {
    }

    /** The given bytes as one array, in order. */
    public static byte[] append(byte... bytes) {
        return bytes.clone();
    }
}
