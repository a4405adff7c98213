// Stand-in for the vendor utility library's com.ui.utils.ByteArray helpers (library not served): bytes as text.
package com.ui.utils;

public final class ByteArray {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private ByteArray() {
    }

    /** Two lower-case hex digits a byte, e.g. {0x0a, (byte) 0xff} gives "0aff"; null gives "". */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            out.append(HEX[(b >> 4) & 0xF]).append(HEX[b & 0xF]);
        }
        return out.toString();
    }
}
