/*
 * Builds MediaCodec input formats from a stream's frame. getVideoFormat scans an H.264 frame for
 * SPS and PPS units and parses the SPS to get the picture size. It then adds bitstream restriction
 * data through doAdjustSps, re-encodes the SPS, and supplies SPS and PPS as csd-0 and csd-1.
 * getAudioFormat reads an ADTS header and derives the sample rate, channel count and a two-byte
 * AAC configuration for csd-0. Both methods throw an Exception when the frame has no buffer or the
 * needed data is not found.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source;

import android.media.MediaFormat;

import com.alvavia.media.common.IFrame;
import com.alvavia.media.common.NALU;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;

import org.jcodec.codecs.aac.ADTSParser;
import org.jcodec.codecs.h264.H264Utils;
import org.jcodec.codecs.h264.io.model.SeqParameterSet;
import org.jcodec.codecs.h264.io.model.VUIParameters;

public class UBVUtils {

    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static MediaFormat getVideoFormat(IFrame frame) throws Exception {
        ByteBuffer data = frame.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from video frame");
        }
        ((Buffer) data).position(0);
        NALU sps = null;
        NALU pps = null;
        int offset = 0;
        // Walks the NAL units in order, starting each search at the end of the previous unit. The
        // scan stops once both an SPS and a PPS have been seen, or when fewer than five bytes
        // remain.
        while (data.remaining() >= 5) {
            NALU nal = NALU.getInstance(data, offset);
            if (nal == null) {
                continue;
            }
            offset = nal.getEnd();
            switch (nal.getType()) {
                case 7: // SPS
                    sps = nal;
                    break;
                case 8: // PPS
                    pps = nal;
                    break;
            }
            if (sps != null && pps != null) {
                break;
            }
        }
        if (sps == null || pps == null) {
            throw new Exception("Unable to detect SPS/PPS in frame");
        }
        ((Buffer) data).position(sps.getStart() + 5);
        SeqParameterSet spsData = H264Utils.readSPS(data);
        if (spsData.vuiParams != null) {
            doAdjustSps(spsData);
        }
        // Sizes are counted in 16-pixel macroblocks: for example, 79 gives (79 + 1) * 16 = 1280
        // and 44 gives 720. A zero field falls back to 1280 by 720.
        int width = spsData.picWidthInMbsMinus1 > 0
                ? (spsData.picWidthInMbsMinus1 + 1) * 16
                : 1280;
        int height = spsData.getPicHeightInMapUnitsMinus1() > 0
                ? ((spsData.getPicHeightInMapUnitsMinus1() + 1) * 16)
                : 720;

        // The possibly modified SPS is written out again, then prefixed with a 00 00 00 01 start
        // code and a header byte of NAL type 7, giving an Annex B SPS for csd-0.
        ByteBuffer originalSps = H264Utils.writeSPS(spsData, 256);
        int spsSize = originalSps.limit();
        ByteBuffer writeBuffer = ByteBuffer.allocate(spsSize + 5);
        writeBuffer.put(new byte[] { 0, 0, 0, 1, (byte)7});
        writeBuffer.put(originalSps);
        ((Buffer) writeBuffer).position(0);
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, "video/avc");
        mediaFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        mediaFormat.setByteBuffer("csd-0", writeBuffer);
        mediaFormat.setByteBuffer("csd-1", pps.copy(data));
        return mediaFormat;
    }

    /**
     * Fills in the VUI bitstream restriction fields, creating the block with zero reorder frames
     * when it is absent. Setting max_dec_frame_buffering to the reference frame count tells an
     * H.264 decoder that it need not hold more pictures than that before output.
     */
    private static void doAdjustSps(SeqParameterSet spsData)
    {
        if (spsData.vuiParams.bitstreamRestriction == null) {
            spsData.vuiParams.bitstreamRestriction = new VUIParameters.BitstreamRestriction();
            spsData.vuiParams.bitstreamRestriction.motionVectorsOverPicBoundariesFlag = true;
            spsData.vuiParams.bitstreamRestriction.log2MaxMvLengthHorizontal = 16;
            spsData.vuiParams.bitstreamRestriction.log2MaxMvLengthVertical = 16;
            spsData.vuiParams.bitstreamRestriction.numReorderFrames = 0;
        }
        spsData.vuiParams.bitstreamRestriction.maxDecFrameBuffering = spsData.numRefFrames;
        spsData.vuiParams.bitstreamRestriction.maxBytesPerPicDenom = 2;
        spsData.vuiParams.bitstreamRestriction.maxBitsPerMbDenom = 1;
    }

    public static MediaFormat getAudioFormat(IFrame frame) throws Exception {
        ByteBuffer data = frame.getBuffer();
        if (data == null) {
            throw new Exception("Unable to get data from audio frame");
        }
        ((Buffer) data).position(0);
        ADTSParser.Header header = ADTSParser.read(data);
        // ADTS sampling frequency indexes 0 to 12 map to these rates in order. For example, index
        // 4 gives 44100 Hz, and an index of 13 or more is rejected.
        int[] samplingValues = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        if (header.getSamplingIndex() >= 13) {
            throw new Exception("unsupported sampling rate index: " + header.getSamplingIndex());
        }
        int samplingRate = samplingValues[header.getSamplingIndex()];
        MediaFormat result = new MediaFormat();
        result.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        result.setInteger(MediaFormat.KEY_AAC_PROFILE, header.getObjectType());
        result.setInteger(MediaFormat.KEY_CHANNEL_COUNT, header.getChanConfig());
        result.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplingRate);

        ByteBuffer csd = ByteBuffer.allocate(2);
        byte l1 = (byte)(header.getObjectType() & 0xFF);
        byte l2 = (byte)(header.getSamplingIndex() & 0xFF);
        byte l3 = (byte)(header.getChanConfig() & 0xFF);
        // The config packs 5 bits of object type, 4 bits of frequency index and 4 bits of channel
        // configuration, so the index is split across both bytes. For example, type 2, index 4 and
        // 2 channels give 0x12 then 0x10. The index's low bit, here 0, lands in the top bit of the
        // second byte, and the int-to-byte cast discards the higher bits.
        csd.put((byte) ((l1 << 3) | (l2 >> 1)));
        csd.put((byte) ((l3 << 3) | (l2 << 7)));
        ((Buffer) csd).position(0);
        result.setByteBuffer("csd-0", csd);
        return result;
    }
}
