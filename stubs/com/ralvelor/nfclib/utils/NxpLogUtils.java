// Stand-in for the static log helper of the vendored NFC library (com.ralvelor.nfclib.utils), absent from the first
// commit: only the members its callers use. Writes to android.util.Log until disabled.
package com.ralvelor.nfclib.utils;

import android.util.Log;

public final class NxpLogUtils {
    private static volatile boolean enabled = true;

    private NxpLogUtils() {
    }

    public static void disableLog() {
        enabled = false;
    }

    public static void e(String tag, String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, String.valueOf(message), throwable);
        }
    }
}
