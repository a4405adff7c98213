/*
 * Wraps an Android MediaCodec AAC-LC encoder for raw audio. configure creates and starts the codec
 * and must come first, encode pushes one input buffer and polls for one output without waiting,
 * and close flushes, stops and releases it.
 */
package com.alvavia.util;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ui.utils.ByteArray;

import java.nio.ByteBuffer;

import timber.log.Timber;

class AacEncoder
{
    private MediaCodec mEncoder;
    private MediaCodec.BufferInfo info;

    AacEncoder()
    {
        info = new MediaCodec.BufferInfo();
    }

    /**
     * Errors are only logged, so the encoder may be left null or created but not started.
     */
    void configure(int samplingRate, int channel, int bitRate)
    {
        try {
            mEncoder = MediaCodec.createEncoderByType(getMime());
            MediaFormat format = new MediaFormat();
            format.setString(MediaFormat.KEY_MIME, getMime());
            format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, samplingRate);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channel);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mEncoder.start();
        } catch (Exception e) {
            Timber.e(e, "ERROR configuring the encoder.");
        }
    }

    private static String getMime()
    {
        return "audio/mp4a-latm";
    }

    byte[] encode(byte[] rawbytes)
    {
        if (rawbytes == null) {
            return null;
        }
        try {
            ByteBuffer inputBuffer, outputBuffer;

            // A zero timeout returns at once; if no input buffer is free, the input is dropped and
            // null is returned.
            int inputBufferIndex = mEncoder.dequeueInputBuffer(0); //TIMEOUT
            if (inputBufferIndex >= 0) {
                inputBuffer = getInputBuffer(inputBufferIndex);
                inputBuffer.clear();
                // Input larger than the codec buffer throws, and the exception is logged by the
                // catch below.
                inputBuffer.put(rawbytes);
                mEncoder.queueInputBuffer(inputBufferIndex,
                        0, inputBuffer.position(), 0, 0);
                // Only one output buffer is polled per call, so encoded output can lag one or more
                // calls behind its input; negative status indices also give null.
                int outIndex = mEncoder.dequeueOutputBuffer(info, 0); //TIMEOUT
                if (outIndex >= 0) {
                    outputBuffer = getOutputBuffer(outIndex);
                    byte[] data = new byte[info.size];
                    outputBuffer.get(data, 0, info.size);

                    // Buffers flagged exactly as codec config hold setup data rather than audio,
                    // so they are released and not returned.
                    if (info.flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
                        outputBuffer.clear();
                        mEncoder.releaseOutputBuffer(outIndex, false);
                        Timber.d("Ignoring config bytes %s", ByteArray.toHexString(data));
                        return null;
                    } else {
                        mEncoder.releaseOutputBuffer(outIndex, false);
                        return data;
                    }
                }
            }
        } catch (Exception e) {
            Timber.d(e, "Can't encode audio from MIC");
        }

        return null;
    }

    private ByteBuffer getInputBuffer(int index)
    {
        return mEncoder.getInputBuffer(index);
    }

    private ByteBuffer getOutputBuffer(int index)
    {
        return mEncoder.getOutputBuffer(index);
    }

    /**
     * Release runs in finally even if flush or stop fails, and nulling the field makes a second
     * close do nothing.
     */
    public void close()
    {
        if (mEncoder != null) {
            try {
                mEncoder.flush();
                mEncoder.stop();
            } catch (Exception e) {
                Timber.e(e, "ERROR trying to flush and stop the encoder.");
            } finally {
                mEncoder.release();
                mEncoder = null;
            }
        }
    }

    /**
     * Releases the codec if the object is collected without close.
     */
    @Override
    protected void finalize() throws Throwable
    {
        close(); // just to ensure
        super.finalize();
    }
}
