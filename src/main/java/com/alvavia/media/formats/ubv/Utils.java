/*
 * Maps wire-level track type codes to the internal type numbers that Track switches on, and maps
 * clock-rate indexes to rates in Hz.
 */
package com.alvavia.media.formats.ubv;

import java.io.IOException;
import java.io.StreamCorruptedException;

class Utils
{
    public static int getTrackType(int typeCode)
            throws Exception
    {
        switch (typeCode) {
        case 0x0001: return 1;
        case 0x0005: return 5;
        case 0x0006: return 6;
        case 0x0007: return 7;
        case 0x0008: return 8;
        case 0x0009: return 9;
        case 0x000A: return 10;
        case 0x03E8: return 2;
        case 0x03E9: return 3;
        case 0x03EA: return 11;
        case 0x03EB: return 12;
        case 0x03EC: return 14;
        case 0x4A70: return 13;
        case 0xDA7E: return 4;
        // Any code not listed is rejected as stream corruption.
        default:
            throw new StreamCorruptedException(
                "Invalid track type detected. TrackID: " + typeCode);
        }
    }

    /**
     * Index 1 holds -1 because that rate is carried in the packet, where Track reads it; the 15
     * entries cover indexes 0 to 14.
     */
    private static int[] clockRates = {
        0, -1, 1000, 8000, 11025, 12000, 16000, 22050, 24000, 32000,
        44100, 48000, 90000, 1000000, 1000000000
    };

    static int getClockRate(int clockRateIndex)
            throws IOException
    {
        if (clockRateIndex >= 0 && clockRateIndex < clockRates.length) {
            return clockRates[clockRateIndex];
        } else {
            throw new IOException("Invalid clock rate");
        }
    }
}
