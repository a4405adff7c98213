/*
 * Reverses the lowest valueLength bits of a long and drops any higher bits; for example, 0b0011
 * with length 4 gives 0b1100.
 */
package com.privovio.identification.ui.nfcmanager.register.crc8;

public class CrcHelper {

    /** 反转 */
    static long ReverseBits(long ul, int valueLength) {
        long value = 0;
        for(int i = valueLength - 1; i >= 0; i--) {
            value |= (ul & 1L) << i;
            ul = (ul >> 1);
        }
        return value;
    }
}
