/*
 * Parses the fixed-layout part of an AV1 sequence header bit by bit and stores profile, tier,
 * level, bit depth, chroma subsampling, chroma sample position and maximum frame size in an
 * AV1SequenceHeader. parseSequenceHeader is the entry point: it trims the input to the given
 * length and hands it to parseSequenceHeaderFields. That method walks the syntax in order with one
 * running bit offset, reading the fields it needs and adding the widths of the fields it skips.
 * readBits does most-significant-first reads at absolute bit offsets, and readUVLC advances a
 * shared IntHolder offset for the one variable-length field. Reading past the end of the data ends
 * parsing through a caught ArrayIndexOutOfBoundsException, so fields written before that point
 * keep their values.
 */
package com.alvavia.media.common;

import java.util.Arrays;

/**
 * AV1 Sequence Header 解析器
 * 从比特流中解析分辨率、level、位深和色度采样信息
 */
public class AV1Utils {

    // -------------------------------------------------------------------------
    // 比特流读取工具
    // -------------------------------------------------------------------------

    /**
     * 从 bit offset 位置读取 n 位，返回 unsigned int
     */
    private static int readBits(byte[] data, int bitOffset, int n) {
        // Bits are taken most significant first: absolute bit p is in byte p/8 at bit 7 - p%8. For
        // example, offset 6 and n = 4 over bytes 0x03, 0xC0 read the last two bits of the first
        // byte and the first two bits of the second, giving 0b1111 = 15. The offset is not
        // advanced here, so every caller adds n itself.
        int result = 0;
        for (int i = 0; i < n; i++) {
            int byteIdx = (bitOffset + i) / 8;
            int bitIdx  = 7 - ((bitOffset + i) % 8);
            result = (result << 1) | ((data[byteIdx] >> bitIdx) & 1);
        }
        return result;
    }

    /**
     * uvlc() - Variable-length Unsigned Integer Code
     * 读法：
     *   leadingZeros = 0
     *   while (readBit() == 0) leadingZeros++
     *   if leadingZeros >= 32: return 0xFFFFFFFF
     *   value = readBits(leadingZeros) + (1 << leadingZeros) - 1
     *
     * @param data      原始字节数组
     * @param bitOffset 当前读取位置（从 0 开始），方法内部会更新
     * @return long 解析出的 uvlc 值（最大 32 位无符号）
     */
    private static long readUVLC(byte[] data, IntHolder bitOffset) {
        // Example: the bits 00101 give leadingZeros = 2. The terminating 1 is consumed, the next
        // two bits 01 give 1, and the result is 1 + 4 - 1 = 4. The holder ends just past the last
        // bit read, which is where the caller resumes parsing.
        int leadingZeros = 0;
        // A run of zeros that reaches past the end of the array throws
        // ArrayIndexOutOfBoundsException, which parseSequenceHeader catches.
        while (readBits(data, bitOffset.value, 1) == 0) {
            bitOffset.value++;
            leadingZeros++;
        }
        // consume the '1' terminator
        bitOffset.value++;

        // With 32 or more zeros no value bits are read, so the offset stays just after the
        // terminating 1.
        if (leadingZeros >= 32) {
            return 0xFFFFFFFFL;
        }
        long value = 0;
        if (leadingZeros > 0) {
            value = readBits(data, bitOffset.value, leadingZeros);
            bitOffset.value += leadingZeros;
        }
        // Working in long keeps 1 << 31 positive when leadingZeros is 31.
        return value + (1L << leadingZeros) - 1;
    }

    // -------------------------------------------------------------------------
    // 主解析方法
    // -------------------------------------------------------------------------

    /**
     * 解析 AV1 Sequence Header，提取关键元数据并写入 av1SequenceHeader。
     * data[0] 的第一个 bit 即 seq_profile 的起始位置。
     *
     * @param data              原始字节数组
     * @param length            可用字节数，小于 6 时不解析
     * @param av1SequenceHeader 解析结果
     */
    public static void parseSequenceHeader(byte[] data, int length, AV1SequenceHeader av1SequenceHeader) {


        // Input shorter than 6 bytes leaves every field of av1SequenceHeader unchanged.
        if (length < 6) {
            return;
        }

        // Copying exactly length bytes makes any read beyond the valid region throw instead of
        // reading the bytes after length. When length already covers the whole array, data is used
        // directly.
        byte[] header = length < data.length ? Arrays.copyOf(data, length) : data;
        // Fields assigned before a truncation keep their values, and nothing tells the caller that
        // parsing stopped early.
        try {
            parseSequenceHeaderFields(header, av1SequenceHeader);
        } catch (ArrayIndexOutOfBoundsException e) {
            // 数据不完整，停止解析
        }
    }

    /**
     * Each branch below must consume exactly the bits the syntax defines. Every later field is
     * located only through the running offset bit, so a miscount shifts the frame size and color
     * fields.
     */
    private static void parseSequenceHeaderFields(byte[] data, AV1SequenceHeader av1SequenceHeader) {
        int bit; // 当前 bit 读取偏移（相对 data[0] 的绝对偏移）

        // bits 0-2: seq_profile
        // bit 3:    still_picture（不使用）
        // bit 4:    reduced_still_picture_header
        av1SequenceHeader.profile = readBits(data, 0, 3);
        boolean reducedStillPicture = (readBits(data, 4, 1) == 1);

        // A reduced still picture header has no timing info and no operating point table. The
        // level sits directly at bits 5 to 9, and the frame size fields start at bit 10.
        if (reducedStillPicture) {
            // seq_tier[0] = 0
            av1SequenceHeader.tier = 0;

            // level = seq_level_idx[0]
            av1SequenceHeader.level = readBits(data, 5, 5);  // seq_level_idx[0]
            bit = 10;
        } else {
            int decoderModelInfoPresentFlag = 0;
            int bufferDelayLengthMinus1 = 0;
            // In this branch bit 5 is timing_info_present_flag. The two 32-bit timing fields are
            // skipped without being read.
            int timingInfoPresentFlag = (readBits(data, 5, 1) == 1) ? 1 : 0;
            bit = 6;
            if (timingInfoPresentFlag != 0) {
                // ---- timing_info() ----
                bit += 32; // num_units_in_display_tick
                bit += 32; // time_scale

                int equalPictureIntervalFlag = (readBits(data, bit, 1) == 1) ? 1 : 0;
                bit += 1; // equal_picture_interval
                // num_ticks_per_picture_minus_1 has variable length, so its width is known only
                // after decoding it. The value is discarded and only the advanced offset is kept.
                if (equalPictureIntervalFlag != 0) {
                    // num_ticks_per_picture_minus_1
                    IntHolder holder = new IntHolder(bit);
                    readUVLC(data, holder);
                    bit = holder.value;
                }

                decoderModelInfoPresentFlag = (readBits(data, bit, 1) == 1) ? 1 : 0;
                bit += 1; // decoder_model_info_present_flag
                // bufferDelayLengthMinus1 is kept because it sets the width of the
                // per-operating-point buffer delays below. For example, a value of 9 makes each
                // delay field 10 bits.
                if (decoderModelInfoPresentFlag != 0) {
                    // buffer_delay_length_minus_1: 5 bits
                    bufferDelayLengthMinus1 = readBits(data, bit, 5);
                    bit += 5;
                    // num_units_in_decoding_tick: 32 bits
                    // buffer_removal_time_length_minus_1: 5 bits
                    // frame_presentation_time_length_minus_1: 5 bits
                    bit += 32 + 5 + 5;
                }
            }
            // initial_display_delay_present_flag: 1 bit
            int initialDisplayDelayPresentFlag = (readBits(data, bit, 1) == 1) ? 1 : 0;
            bit += 1;

            // operating_points_cnt_minus_1: 5 bits
            int operatingPointsCntMinus1 = readBits(data, bit, 5);
            bit += 5;

            // for (i = 0..operating_points_cnt_minus_1):
            //   operating_point_idc[i]: 12 bits
            //   seq_level_idx[i]:        5 bits
            //   if (seq_level_idx[i] > 7) seq_tier[i]: 1 bit
            //   if (decoder_model_info_present_flag):
            //     decoder_model_present_for_this_op[i]: 1 bit
            //     if (decoder_model_present_for_this_op[i]):
            //       decoder_buffer_delay[i]: (buffer_delay_length_minus_1+1) bits
            //       encoder_buffer_delay[i]: (buffer_delay_length_minus_1+1) bits
            //       low_delay_mode_flag[i]:  1 bit
            //   if (initial_display_delay_present_flag):
            //     initial_display_delay_present_for_this_op[i]: 1 bit
            //     if (initial_display_delay_present_for_this_op[i]):
            //       initial_display_delay_minus_1[i]: 4 bits
            for (int i = 0; i <= operatingPointsCntMinus1; i++) {
                // Every operating point must be walked even though only the first is stored,
                // because their variable-length entries come before the frame size fields.
                bit += 12; // operating_point_idc[i]
                int seqLevelIdx = readBits(data, bit, 5);
                bit += 5;
                // Operating point 0 supplies level and tier. The tier bit is read before the
                // offset moves past it. At level 7 or below no tier bit exists, and tier is 0.
                if (i == 0) {
                    av1SequenceHeader.level = seqLevelIdx;
                    av1SequenceHeader.tier = seqLevelIdx > 7 ? readBits(data, bit, 1) : 0;
                }
                if (seqLevelIdx > 7) {
                    bit += 1;
                }
                if (decoderModelInfoPresentFlag != 0) {
                    int descModelPresentForThisOp = (readBits(data, bit, 1) == 1) ? 1 : 0;
                    bit += 1;
                    if (descModelPresentForThisOp != 0) {
                        // decoder_buffer_delay: (buffer_delay_length_minus_1+1) bits
                        bit += (bufferDelayLengthMinus1 + 1);
                        // encoder_buffer_delay: same
                        bit += (bufferDelayLengthMinus1 + 1);
                        // low_delay_mode_flag: 1 bit
                        bit += 1;
                    }
                }
                if (initialDisplayDelayPresentFlag != 0) {
                    int initialDisplayDelayPresentForThisOp = (readBits(data, bit, 1) == 1) ? 1 : 0;
                    bit += 1;
                    if (initialDisplayDelayPresentForThisOp != 0) {
                        // initial_display_delay_minus_1: 4 bits
                        bit += 4;
                    }
                }
            }
        }

        // ---- frame_width_bits_minus_1 (4 bits) ----
        // ---- frame_height_bits_minus_1 (4 bits) ----
        int frameWidthBits = readBits(data, bit, 4) + 1;
        bit += 4;
        int frameHeightBits = readBits(data, bit, 4) + 1;
        bit += 4;

        // ---- max_frame_width_minus_1 ----
        int maxFrameWidthMinus1 = readBits(data, bit, frameWidthBits);
        bit += frameWidthBits;

        // ---- max_frame_height_minus_1 ----
        int maxFrameHeightMinus1 = readBits(data, bit, frameHeightBits);
        bit += frameHeightBits;

        av1SequenceHeader.maxFrameWidth  = maxFrameWidthMinus1  + 1;
        av1SequenceHeader.maxFrameHeight = maxFrameHeightMinus1 + 1;

        // ---- frame_id_numbers_present_flag (1 bit, if !reduced_still_picture_header) ----
        int frameIdNumbersPresentFlag = 0;
        // Reduced still picture headers have no frame id flag, so frameIdNumbersPresentFlag stays
        // 0 and nothing is skipped for them.
        if (!reducedStillPicture) {
            frameIdNumbersPresentFlag = (readBits(data, bit, 1) == 1) ? 1 : 0;
            bit += 1;
        }
        if (frameIdNumbersPresentFlag != 0) {
            // delta_frame_id_length_minus_2: 4 bits
            // additional_frame_id_length_minus_1: 3 bits
            bit += 4 + 3;
        }

        // use_128x128_superblock, enable_filter_intra, enable_intra_edge_filter
        bit += 3;

        // The inter-prediction and screen content flags exist only in headers that are not reduced
        // still picture headers.
        if (!reducedStillPicture) {
            // enable_interintra_compound, enable_masked_compound,
            // enable_warped_motion, enable_dual_filter
            bit += 4;
            int enableOrderHint = readBits(data, bit, 1);
            bit += 1;
            if (enableOrderHint != 0) {
                // enable_jnt_comp, enable_ref_frame_mvs
                bit += 2;
            }
            int seqChooseScreenContentTools = readBits(data, bit, 1);
            bit += 1;
            int seqForceScreenContentTools;
            // When screen content tools are chosen per frame, the force value is set to 2 without
            // reading a bit. Any nonzero value, read or set, means seq_choose_integer_mv follows.
            if (seqChooseScreenContentTools == 0) {
                seqForceScreenContentTools = readBits(data, bit, 1);
                bit += 1;
            } else {
                seqForceScreenContentTools = 2;
            }
            if (seqForceScreenContentTools > 0) {
                int seqChooseIntegerMv = readBits(data, bit, 1);
                bit += 1;
                if (seqChooseIntegerMv == 0) {
                    // seq_force_integer_mv
                    bit += 1;
                }
            }
            // order_hint_bits_minus_1 is present only when order hints are enabled, which matches
            // the earlier conditional skip of two bits.
            if (enableOrderHint != 0) {
                // order_hint_bits_minus_1
                bit += 3;
            }
        }

        // enable_superres, enable_cdef, enable_restoration
        bit += 3;

        // ---- color_config() ----
        int highBitdepth = readBits(data, bit, 1);
        bit += 1;
        int twelveBit = 0;
        // Profile 2 with high_bitdepth reads twelve_bit and gives 12 or 10. Profiles 0 and 1 give
        // 10 or 8 from high_bitdepth alone. Any profile above 2 leaves bitDepth as it was.
        if (av1SequenceHeader.profile == 2 && highBitdepth == 1)
        {
            twelveBit = readBits(data, bit, 1);
            bit += 1;
            av1SequenceHeader.bitDepth = twelveBit == 1 ? 12 : 10;
        }
        else if (av1SequenceHeader.profile <= 2)
        {
            av1SequenceHeader.bitDepth = highBitdepth == 1 ? 10 : 8;
        }

        int monoChrome = 0;
        // Profile 1 has no mono_chrome bit, so it is always treated as color.
        if (av1SequenceHeader.profile != 1) {
            monoChrome = readBits(data, bit, 1);
            bit += 1;
        }
        int colorDescriptionPresent =  readBits(data, bit, 1);
        bit += 1;
        // The defaults of 2 apply when no color description is present. They never match the
        // 1/13/0 triple checked below, so such streams take the color_range path.
        int colorPrimaries = 2;
        int transferCharacteristics  = 2;
        int matrixCoefficients = 2;
        if (colorDescriptionPresent != 0) {
            colorPrimaries = readBits(data, bit, 8);
            bit += 8;
            transferCharacteristics = readBits(data, bit, 8);
            bit += 8;
            matrixCoefficients = readBits(data, bit, 8);
            bit += 8;

        }
        // Monochrome is reported as X = 1, Y = 1 with sample position 0, and parsing ends here.
        if (monoChrome != 0) {
            av1SequenceHeader.chromaSubsamplingX = 1;
            av1SequenceHeader.chromaSubsamplingY = 1;
            // CSP_UNKNOWN
            av1SequenceHeader.chromaSamplePosition = 0;

            return;
        }
        else if (colorPrimaries == 1 && transferCharacteristics == 13 && matrixCoefficients == 0)
        {
            // BT.709 + sRGB + Identity：444
            av1SequenceHeader.chromaSubsamplingX = 0;
            av1SequenceHeader.chromaSubsamplingY = 0;
        }
        else
        {
            // color_range
            bit += 1;
            // After color_range, subsampling follows the profile: profile 0 is 4:2:0 and profile 1
            // is 4:4:4. Profile 2 reads the flags only at 12 bits and otherwise is 4:2:2.
            if (av1SequenceHeader.profile == 0)
            {
                av1SequenceHeader.chromaSubsamplingX = 1;
                av1SequenceHeader.chromaSubsamplingY = 1;
            }
            else if (av1SequenceHeader.profile == 1)
            {
                av1SequenceHeader.chromaSubsamplingX = 0;
                av1SequenceHeader.chromaSubsamplingY = 0;
            }
            else
            {
                if (av1SequenceHeader.bitDepth == 12)
                {
                    // subsampling_y is read only when subsampling_x is 1, so X = 0 always comes
                    // with Y = 0, which is 4:4:4.
                    av1SequenceHeader.chromaSubsamplingX = readBits(data, bit, 1);
                    bit += 1;
                    av1SequenceHeader.chromaSubsamplingY = 0;
                    if (av1SequenceHeader.chromaSubsamplingX == 1) {
                        av1SequenceHeader.chromaSubsamplingY = readBits(data, bit, 1);
                        bit += 1;
                    }

                }
                else
                {
                    av1SequenceHeader.chromaSubsamplingX = 1;
                    av1SequenceHeader.chromaSubsamplingY = 0;
                }

            }
            // The 2-bit chroma_sample_position exists only for 4:2:0. For every other layout this
            // method leaves the field as it was.
            if (av1SequenceHeader.chromaSubsamplingX == 1 && av1SequenceHeader.chromaSubsamplingY == 1) {
                av1SequenceHeader.chromaSamplePosition = readBits(data, bit, 2);
            }
        }
    }

    /**
     * 可变的 int 包装，用于在方法间传递 bit 偏移
     */
    private static class IntHolder {
        /**
         * Lets readUVLC return its decoded value and also advance the offset the caller holds.
         */
        public int value;

        public IntHolder(int value) {
            this.value = value;
        }
    }

}
