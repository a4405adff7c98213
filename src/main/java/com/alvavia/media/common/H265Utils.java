package com.alvavia.media.common;

/**
 * H.265 SPS parser: reads the picture size from a sequence parameter set NAL unit (ITU-T H.265
 * 7.3.2.2), skipping the profile_tier_level it does not need.
 */
public class H265Utils {

    /**
     * @param data       the SPS NAL unit, with or without its start code, NAL header included
     * @param profileIdc profile the caller expects; the SPS's own profile_tier_level is read past,
     *                   so the size does not depend on it
     * @param length     bytes of data to read
     */
    public static H265SeqParameterSet parseSPS(byte[] data, int profileIdc, int length) {
        H265SeqParameterSet sps = new H265SeqParameterSet();

        int offset = 0;
        if (length >= 4 && data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 1) {
            offset = 4;
        } else if (length >= 3 && data[0] == 0 && data[1] == 0 && data[2] == 1) {
            offset = 3;
        }
        // two-byte NAL unit header
        offset += 2;
        if (offset >= length) {
            return sps;
        }

        BitReader reader = new BitReader(unescape(data, offset, length));
        try {
            reader.skip(4);                                   // sps_video_parameter_set_id
            int maxSubLayersMinus1 = reader.read(3);
            reader.skip(1);                                   // sps_temporal_id_nesting_flag
            skipProfileTierLevel(reader, maxSubLayersMinus1);
            reader.readUE();                                  // sps_seq_parameter_set_id
            int chromaFormatIdc = reader.readUE();
            if (chromaFormatIdc == 3) {
                reader.skip(1);                               // separate_colour_plane_flag
            }
            int width = reader.readUE();
            int height = reader.readUE();
            if (reader.read(1) == 1) {                        // conformance_window_flag
                // Offsets count chroma samples: 2 luma samples each across for 4:2:0 and 4:2:2,
                // and down for 4:2:0.
                int subWidthC = (chromaFormatIdc == 1 || chromaFormatIdc == 2) ? 2 : 1;
                int subHeightC = (chromaFormatIdc == 1) ? 2 : 1;
                int left = reader.readUE();
                int right = reader.readUE();
                int top = reader.readUE();
                int bottom = reader.readUE();
                width -= subWidthC * (left + right);
                height -= subHeightC * (top + bottom);
            }
            sps.width = width;
            sps.height = height;
        } catch (ArrayIndexOutOfBoundsException e) {
            // The SPS ended early; the size stays 0.
        }
        return sps;
    }

    private static void skipProfileTierLevel(BitReader reader, int maxSubLayersMinus1) {
        // general profile space, tier, profile idc (8 bits), compatibility flags (32),
        // source and constraint flags (48), level idc (8)
        reader.skip(8 + 32 + 48 + 8);
        boolean[] subLayerProfilePresent = new boolean[maxSubLayersMinus1];
        boolean[] subLayerLevelPresent = new boolean[maxSubLayersMinus1];
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            subLayerProfilePresent[i] = reader.read(1) == 1;
            subLayerLevelPresent[i] = reader.read(1) == 1;
        }
        if (maxSubLayersMinus1 > 0) {
            reader.skip(2 * (8 - maxSubLayersMinus1));      // reserved_zero_2bits
        }
        for (int i = 0; i < maxSubLayersMinus1; i++) {
            if (subLayerProfilePresent[i]) {
                reader.skip(88);
            }
            if (subLayerLevelPresent[i]) {
                reader.skip(8);
            }
        }
    }

    /**
     * Drops the emulation prevention byte of every 0x000003 sequence.
     */
    private static byte[] unescape(byte[] data, int from, int to) {
        byte[] res = new byte[to - from];
        int count = 0;
        int zeros = 0;
        for (int i = from; i < to; i++) {
            if (zeros >= 2 && data[i] == 3) {
                zeros = 0;
                continue;
            }
            zeros = (data[i] == 0) ? zeros + 1 : 0;
            res[count++] = data[i];
        }
        byte[] trimmed = new byte[count];
        System.arraycopy(res, 0, trimmed, 0, count);
        return trimmed;
    }

    /**
     * Reads bits most significant first; a read past the end throws ArrayIndexOutOfBoundsException.
     */
    private static class BitReader {
        private final byte[] _data;
        private int _bitOffset = 0;

        BitReader(byte[] data) {
            _data = data;
        }

        int read(int n) {
            int result = 0;
            for (int i = 0; i < n; i++) {
                int bit = (_data[_bitOffset >> 3] >> (7 - (_bitOffset & 7))) & 1;
                result = (result << 1) | bit;
                _bitOffset++;
            }
            return result;
        }

        void skip(int n) {
            if (((_bitOffset + n - 1) >> 3) >= _data.length) {
                throw new ArrayIndexOutOfBoundsException(_bitOffset + n);
            }
            _bitOffset += n;
        }

        /**
         * Exp-Golomb ue(v): leading zeros n, then n bits; value is 2^n - 1 + those bits.
         */
        int readUE() {
            int leadingZeros = 0;
            while (read(1) == 0) {
                leadingZeros++;
            }
            return (1 << leadingZeros) - 1 + read(leadingZeros);
        }
    }
}
