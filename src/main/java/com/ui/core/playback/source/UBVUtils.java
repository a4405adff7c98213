/*
 * Builds Android MediaFormat objects, including codec-specific data buffers, from encoded frames
 * so that a decoder can be configured. getVideoFormat picks an AV1, H.265 or H.264 path from the
 * frame's own type flags. Each video path scans the frame buffer for parameter data (an AV1
 * sequence header OBU, or VPS/SPS/PPS NAL units), reads the picture size from it and packs it into
 * csd-0, plus csd-1 for H.264. getAudioFormat does the same for an ADTS-framed AAC frame and
 * derives a two-byte AAC config. The H.264, H.265 and audio paths reset and move the frame
 * buffer's position, so callers should not rely on that position afterwards.
 */
package com.ui.core.playback.source;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;

import com.alvavia.media.common.AV1SequenceHeader;
import com.alvavia.media.common.AV1Utils;
import com.alvavia.media.common.H265SeqParameterSet;
import com.alvavia.media.common.H265Utils;
import com.alvavia.media.common.IFrame;
import com.alvavia.media.common.NALU;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.jcodec.codecs.aac.ADTSParser;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.codecs.h264.io.model.VUIParameters;

import timber.log.Timber;

public class UBVUtils {
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * Any frame not flagged as H.265 or AV1 goes to the H.264 parser.
     */
    public static MediaFormat getVideoFormat(IFrame frame) throws Exception {
        MediaFormat format;
        if (frame.isH265Frame()) {
            format = parseH265MediaFormat(frame);
        } else if (frame.isAV1Frame()) {
            format = parseAV1MediaFormat(frame);
        } else {
            format = parseH264MediaFormat(frame);
        }
        return format;
    }

    /**
     * Thrown by the AV1 path, with code 1, when the device lacks an AV1 decoder or runs below
     * Android Q. Its distinct type lets callers tell this case apart from malformed data, which
     * throws a plain Exception.
     */
    public static class AV1Exception extends Exception {
        private final int code;

        public AV1Exception(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Scans every codec on the device, skipping encoders, and returns true at the first decoder
     * that lists the AV1 MIME type, or false if none does.
     */
    private static boolean hasAV1Decoder() {
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
        for (MediaCodecInfo mediaCodecInfo : mediaCodecList.getCodecInfos()) {
            if (mediaCodecInfo.isEncoder()) {
                continue;
            }

            List<String> mediaTypeList = Arrays.asList(mediaCodecInfo.getSupportedTypes());
            if (mediaTypeList.contains(MediaFormat.MIMETYPE_VIDEO_AV1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the OBUs in the buffer up to the first sequence header and parses it for size,
     * profile, level and colour settings. It then builds csd-0 as four packed configuration bytes
     * followed by the whole sequence header OBU. Width and height stay at 1280x720 when the parsed
     * header gives no positive value.
     */
    private static MediaFormat parseAV1MediaFormat(IFrame frame) throws Exception {
        if (!hasAV1Decoder() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String msg = "Unable to create media format for AV1, fallback to SW decoder";
            throw new AV1Exception(1, msg);
        }

        ByteBuffer data = frame.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from video frame");
        }

        int limit = data.limit();

        int frameMaxWidth = 1280;
        int frameMaxHeight = 720;
        int profile = 0;
        int level = 0;
        int seqObuStart = 0;
        int seqObuSize = 0;
        int seqDataStart = 0;
        int seqDataEnd = 0;
        boolean foundSequenceHeader = false;

        int i = 0;
        // Each pass reads one OBU starting at i. The loop stops at the sequence header, or when
        // fewer than two bytes remain, which leaves foundSequenceHeader false.
        while (i + 1 < limit) {
            int obuHeader = (int) data.get(i) & 0xFF;

            // The header byte holds the type in bits 6..3, the extension flag in bit 2 and the
            // size flag in bit 1; for example 0x0A gives type 1, no extension and a size field.
            int obuType = (obuHeader >> 3) & 0b1111;
            boolean hasExt = ((obuHeader >> 2) & 0b1) != 0;
            boolean hasSize = ((obuHeader >> 1) & 0b1) != 0;

            if (!hasSize) {
                Timber.e("No size field, maybe fail to create the decoder. obuType=" + obuType + " hasExt=" + hasExt);
            }

            int pos = i + 1;
            // An extension header adds one byte before the size field.
            if (hasExt && pos < limit) {
                pos += 1;
            }

            long obuSize;

            // size field is a leb128 value of 1-8 bytes
            IntHolder offsetHolder = new IntHolder();
            if (hasSize) {
                obuSize = leb128(data, pos, offsetHolder);
            } else {
                // Without a size field the OBU runs to the end of the buffer, and offsetHolder
                // stays 0 because no size bytes were read.
                obuSize = (limit - pos);
            }

            pos += offsetHolder.value;
            // Rejects an OBU whose declared size runs past the buffer, so the slices taken below
            // stay inside the data.
            if (pos + obuSize > limit) {
                String msg = "Unable to parse the obu sequence header";
                throw new Exception(msg);
            }

            // is sequence header
            if (obuType == 1) {
                // seqObuStart keeps the position of the OBU header, while seqDataStart and
                // seqDataEnd bound only the payload; both ranges are used below.
                seqObuStart = i;
                seqObuSize = (int) obuSize;
                seqDataStart = pos;
                seqDataEnd = pos + seqObuSize;
                foundSequenceHeader = true;

                break;
            } else {
                // Skips the payload to reach the next OBU header.
                i = pos + (int) obuSize;
            }
        }

        if (!foundSequenceHeader) {
            throw new Exception("Unable to parse the obu sequence header");
        }

        // Working on a duplicate leaves the frame buffer's own position and limit untouched. This
        // slice holds only the payload, which is what the sequence header parser receives.
        ByteBuffer seqData = data.duplicate();
        seqData.position(seqDataStart);
        seqData.limit(seqDataEnd);
        seqData = seqData.slice();

        byte[] bytes = new byte[seqObuSize];
        seqData.get(bytes);

        AV1SequenceHeader sequenceHeader = new AV1SequenceHeader();
        AV1Utils.parseSequenceHeader(bytes, seqObuSize, sequenceHeader);

        if (sequenceHeader.maxFrameWidth > 0) {
            frameMaxWidth = sequenceHeader.maxFrameWidth;
        }

        if (sequenceHeader.maxFrameHeight > 0) {
            frameMaxHeight = sequenceHeader.maxFrameHeight;
        }

        profile = sequenceHeader.profile;
        level = sequenceHeader.level;

        // whole sequence header OBU, including its header and size field
        int seqObuLength = seqDataEnd - seqObuStart;
        // This second slice starts at the OBU header, so csd-0 carries the OBU exactly as it
        // appeared in the stream.
        ByteBuffer obuData = data.duplicate();
        obuData.position(seqObuStart);
        obuData.limit(seqDataEnd);
        obuData = obuData.slice();

        byte[] obuBytes = new byte[seqObuLength];
        obuData.get(obuBytes);

        // Four packed bytes (initData[0] to initData[3]) come before the copied OBU.
        int initDataSize = 1 + 3 + seqObuLength;
        byte[] initData = new byte[initDataSize];

        initData[0] = (byte) (0b10000001);

        // seq_profile[2..0] seq_level[4..0]
        byte b1 = (byte) (
                ((level & 0b11111)) |
                        ((profile & 0b111) << 5)
        );

        // With profile 0 and level 8 this byte is 0x08; profile fills the top three bits, so
        // profile 1 would add 0x20.
        initData[1] = b1;

        // Bit depth maps to the two flags as follows: 8 bits gives 0 and 0, 10 bits gives 1 and 0,
        // and 12 bits gives 1 and 1.
        int highBitDepth = sequenceHeader.bitDepth > 8 ? 1 : 0;
        int twelveBit = sequenceHeader.bitDepth == 12 ? 1 : 0;
        int monochrome = 0;
        int subsamplingX = sequenceHeader.chromaSubsamplingX;
        int subsamplingY = sequenceHeader.chromaSubsamplingY;
        int chromaSamplePosition = sequenceHeader.chromaSamplePosition;
        int initialDelayPresent = 0;

        // high_bitdepth[1] twelve_bit[1] monochrome[1] subsampling_x[1] subsampling_y[1] chroma_sample_position[2]
        byte b2 = (byte) (
                ((chromaSamplePosition & 0b11)) |
                        ((subsamplingY & 0b1) << 2) |
                        ((subsamplingX & 0b1) << 3) |
                        ((monochrome) << 4) |
                        ((twelveBit) << 5) |
                        ((highBitDepth) << 6) |
                        ((sequenceHeader.tier & (0b1)) << 7)
        );

        // Bit 7 carries the tier above the listed fields. For example, a 10-bit 4:2:0 stream with
        // tier 0 and chroma sample position 0 gives 0x40 | 0x08 | 0x04 = 0x4C.
        initData[2] = b2;

        // reserved[3] initial_presentation_delay_present[1] initial_presentation_delay_minus_one[4]
        byte b3 = (byte) (
                ((initialDelayPresent)) |
                        ((0) << 1)
        );
        // Both the presentation delay flag and its value are zero, so this byte is always 0.
        initData[3] = b3;

        // sequence header OBU copy
        System.arraycopy(obuBytes, 0, initData, 4, seqObuLength);

        MediaFormat format;
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AV1, frameMaxWidth, frameMaxHeight);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(initData));

        return format;
    }

    /**
     * Out-parameter that lets leb128 report how many bytes it consumed alongside the decoded
     * value.
     */
    static class IntHolder {
        public int value;
    }

    /**
     * Decodes an unsigned LEB128 number at absolute index pos without moving the buffer. Each byte
     * adds its low seven bits, lowest group first, until a byte with the high bit clear appears or
     * eight bytes have been read. For example, 0x96 0x01 gives 0x16 + (1 << 7) = 150 and sets
     * offset.value to 2.
     */
    private static long leb128(ByteBuffer data, int pos, IntHolder offset) {
        long value = 0;

        int i;
        byte val;

        for (i = 0; i < 8; ) {
            val = data.get(pos + i);

            value |= (long) (val & 0x7F) << (i * 7);
            i++;

            if ((val & 0x80) == 0) {
                break;
            }
        }

        // number of bytes read
        offset.value = i;

        return value;
    }

    private static MediaFormat parseH265MediaFormat(IFrame frame) throws Exception {
        MediaFormat format;
        ByteBuffer data = frame.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from video frame");
        }

        // Parsing starts from the beginning of the buffer regardless of where earlier readers left
        // the position.
        data.position(0);

        NALU spsNalu = null;
        NALU ppsNalu = null;
        NALU vpsNalu = null;

        int startPos = 0;
        // startPos moves to the end of each unit found, so the next search begins after it. A
        // later unit of the same type replaces an earlier one until all three types are seen.
        while (data.remaining() >= 5) {
            NALU nalu = NALU.getInstance(data, startPos, true);
            if (nalu == null) {
                continue;
            } else {
                startPos = nalu.getEnd();
            }

            byte type = nalu.getType();
            switch (type) {
                case 33: // SPS
                    spsNalu = nalu;
                    break;
                case 34: // PPS
                    ppsNalu = nalu;
                    break;
                case 32: // VPS
                    vpsNalu = nalu;
                    break;
                default:
                    break;
            }

            if (spsNalu != null && ppsNalu != null && vpsNalu != null) {
                break;
            }
        }

        // must contains SPS & PPS
        if (spsNalu == null || ppsNalu == null) {
            throw new Exception("Unable to detect SPS/PPS in frame");
        }

        // must contains VPS if type is H.265
        if (vpsNalu == null) {
            throw new Exception("Unable to detect VPS in frame");
        }

        format = new MediaFormat();

        // parse format info
        data.position(spsNalu.getStart());
        byte[] spsBytes = new byte[spsNalu.getLength()];
        data.get(spsBytes);

        int profileIdc = 6;
        // The SPS bytes are parsed with a fixed profile argument, and only the resulting width and
        // height are used.
        H265SeqParameterSet sps = H265Utils.parseSPS(spsBytes, profileIdc, spsNalu.getLength());

        // get frame size
        int frameMaxWidth = 1280;
        int frameMaxHeight = 720;

        // Non-positive parsed dimensions fall back to the 1280x720 defaults.
        frameMaxWidth = sps.width <= 0 ? frameMaxWidth : sps.width;
        frameMaxHeight = sps.height <= 0 ? frameMaxHeight : sps.height;

        // generate data 0, including vps sps pps
        int dataSize = vpsNalu.getLength() + spsNalu.getLength() + ppsNalu.getLength();
        ByteBuffer csd0 = ByteBuffer.allocate(dataSize);

        data.position(0);
        csd0.put(vpsNalu.copy(data));
        csd0.put(spsNalu.copy(data));
        csd0.put(ppsNalu.copy(data));

        // Rewinding lets the codec read csd-0 from its first byte.
        csd0.position(0);

        // create media format
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_HEVC);
        format.setByteBuffer("csd-0", csd0);

        format.setInteger(MediaFormat.KEY_WIDTH, frameMaxWidth);
        format.setInteger(MediaFormat.KEY_HEIGHT, frameMaxHeight);

        return format;
    }

    private static MediaFormat parseH264MediaFormat(IFrame frame) throws Exception {
        MediaFormat format;
        ByteBuffer data = frame.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from video frame");
        }

        data.position(0);

        NALU spsNalu = null;
        NALU ppsNalu = null;

        int startPos = 0;
        // Same scan as the H.265 path, but only SPS and PPS are needed.
        while (data.remaining() >= 5) {
            NALU nalu = NALU.getInstance(data, startPos, false);
            if (nalu == null) {
                continue;
            } else {
                startPos = nalu.getEnd();
            }

            byte type = nalu.getType();
            switch (type) {
                case 7: // SPS
                    spsNalu = nalu;
                    break;
                case 8: // PPS
                    ppsNalu = nalu;
                    break;
                default:
                    break;
            }

            if (spsNalu != null && ppsNalu != null) {
                break;
            }
        }

        // must contains SPS & PPS
        if (spsNalu == null || ppsNalu == null) {
            throw new Exception("Unable to detect SPS/PPS in frame");
        }

        format = new MediaFormat();

        // parse format info
        data.position(spsNalu.getStart() + 5);
        SeqParameterSet sps = H264Utils.readSPS(data);
        if (sps.vuiParams != null) {
            doAdjustSps(sps);
        }

        // get frame size
        int frameMaxWidth = 1280;
        int frameMaxHeight = 720;

        // Sizes are counted in 16-pixel macroblocks: picWidthInMbsMinus1 = 119 gives 1920, and a
        // height value of 67 gives 1088. A value of 0 keeps the 1280x720 default rather than
        // giving 16.
        if (sps.picWidthInMbsMinus1 > 0) {
            frameMaxWidth = 16 * (sps.picWidthInMbsMinus1 + 1);
        }

        if (sps.getPicHeightInMapUnitsMinus1() > 0) {
            frameMaxHeight = 16 * (sps.getPicHeightInMapUnitsMinus1() + 1);
        }

        // create media format
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        ByteBuffer spsData = H264Utils.writeSPS(sps, 256);

        // generate data 0, including SPS
        ByteBuffer csd0 = ByteBuffer.allocate(spsData.limit() + 5);
        csd0.put(new byte[]{0, 0, 0, 1, (byte) (7)});
        csd0.put(spsData);

        csd0.position(0);
        format.setByteBuffer("csd-0", csd0);

        // generate data 1, including PPS
        format.setByteBuffer("csd-1", ppsNalu.copy(data));

        format.setInteger(MediaFormat.KEY_WIDTH, frameMaxWidth);
        format.setInteger(MediaFormat.KEY_HEIGHT, frameMaxHeight);

        return format;
    }

    /**
     * Called only when the SPS has VUI parameters. If bitstream restriction fields are absent, it
     * creates them with motion vectors allowed over picture boundaries, 16 for both log2 maximum
     * motion vector lengths and no reorder frames. In every case it then sets maxDecFrameBuffering
     * to the SPS reference frame count and fixes the two denominators at 2 and 1.
     */
    private static void doAdjustSps(SeqParameterSet sps) {
        // adjust sps here

        if (sps.vuiParams.bitstreamRestriction == null) {
            sps.vuiParams.bitstreamRestriction = new VUIParameters.BitstreamRestriction();
            sps.vuiParams.bitstreamRestriction.motionVectorsOverPicBoundariesFlag = true;
            sps.vuiParams.bitstreamRestriction.log2MaxMvLengthHorizontal = 16;
            sps.vuiParams.bitstreamRestriction.log2MaxMvLengthVertical = 16;
            sps.vuiParams.bitstreamRestriction.numReorderFrames = 0;
        }

        sps.vuiParams.bitstreamRestriction.maxDecFrameBuffering = sps.numRefFrames;
        sps.vuiParams.bitstreamRestriction.maxBytesPerPicDenom = 2;
        sps.vuiParams.bitstreamRestriction.maxBitsPerMbDenom = 1;
    }

    /**
     * Reads the ADTS header at the start of the audio frame and turns its object type, sampling
     * index and channel configuration into MIME type, profile, channel count, sample rate and a
     * two-byte csd-0.
     */
    public static MediaFormat getAudioFormat(IFrame audio) throws Exception {
        MediaFormat format;
        ByteBuffer data = audio.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from audio frame");
        }

        data.position(0);
        ADTSParser.Header header = ADTSParser.read(data);

        // Indexed by the ADTS sampling index, so index 4 gives 44100. Indices above 12 have no
        // entry and are rejected below.
        int[] sampleRateArr = new int[]{
                96000, // 0x0
                88200, // 0x1
                64000, // 0x2
                48000, // 0x3
                44100, // 0x4
                32000, // 0x5
                24000, // 0x6
                22050, // 0x7
                16000, // 0x8
                12000, // 0x9
                11025, // 0xa
                8000,  // 0xb
                7350,  // 0xc
        };

        if (header.getSamplingIndex() >= sampleRateArr.length) {
            throw new Exception("unsupported sampling rate index: " + header.getSamplingIndex());
        }

        int sampleRate = sampleRateArr[header.getSamplingIndex()];

        format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, header.getObjectType());
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, header.getChanConfig());
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);

        // 5 bits: object type
        // 4 bits: frequency index
        // 4 bits: channel configuration
        ByteBuffer csd1 = ByteBuffer.allocate(2);

        // Each value is narrowed to a byte before packing. freqIndex straddles the two output
        // bytes: its top three bits end the first byte and its lowest bit starts the second.
        byte objectType = (byte) (header.getObjectType() & 0xff);

        byte freqIndex = (byte) (header.getSamplingIndex() & 0xff);

        byte channelCount = (byte) (header.getChanConfig() & 0xff);

        // With object type 2, sampling index 4 and two channels, the bytes are 2<<3 | 4>>1 = 0x12
        // and 2<<3 | (4<<7 truncated to 0x00) = 0x10. With index 3 the second byte gains bit 7,
        // giving 0x11 and 0x90.
        csd1.put((byte) (objectType << 3 | freqIndex >> 1));
        csd1.put((byte) (channelCount << 3 | freqIndex << 7));
        // Rewinding lets the codec read both config bytes.
        csd1.position(0);

        format.setByteBuffer("csd-0", csd1);

        return format;
    }
}
