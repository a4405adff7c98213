/*
 * Resamples PCM audio: it decodes little-endian samples of 8 or 16 bits (the bitrate argument)
 * into shorts, runs LinearInterpolation from sourceRate to targetRate, and encodes the result back
 * to bytes of the same width.
 */
package com.alvavia.util;

import java.nio.ByteBuffer;

public class Resampler
{
    public static byte[] resample(ByteBuffer buff, int bitrate, int sourceRate, int targetRate)
    {
        int numSamples = buff.remaining();
        // For 16 bits each sample is 2 bytes, so 1001 bytes give 500 samples and the odd trailing
        // byte is ignored.
        numSamples /= (bitrate/8);
        final short[] source = new short[numSamples];
        // assemble little-endian samples from the buffer
        int idx = 0;
        for(int i = 0; i < numSamples; i++)
        {
            short val = 0;
            for(int k = 0; k < bitrate/8; k++)
            {
                // Absolute reads start at index 0 and leave the buffer position unchanged.
                byte b = buff.get(idx++);
                short shift = (short) (b & 0xFF);
                // Byte k is shifted left by 8*k, so the bytes 0x34, 0x12 give 0x1234.
                shift = (short) (shift << 8*k);
                val |= shift;
            }
            source[i] = val;
        }

        final LinearInterpolation interpolation = LinearInterpolation.INSTANCE;
        short[] target = interpolation.interpolate(sourceRate, targetRate, source);
        int ssize = target.length;
        numSamples = ssize;
        byte[] sample = bitrate/8 == 1 ? new byte[numSamples] : new byte[numSamples*2];
        // 8-bit output keeps only the low byte of each interpolated sample.
        if(bitrate/8 == 1){
            idx = 0;
            for(int i = 0; i < ssize; i++){
                sample[idx++] = (byte) target[i];
            }
        }else{
            for(int i = 0; i < target.length; i++){
                // Low byte first, matching the little-endian input.
                sample[2*i] = (byte) (target[i] & 0x00FF);
                sample[2*i + 1] = (byte) ((target[i] >> 8) & 0x00FF);
            }
        }
        return sample;
    }
}
