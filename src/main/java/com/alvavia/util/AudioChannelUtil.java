package com.alvavia.util;

import java.nio.ByteBuffer;

class AudioChannelUtil
{
    /**
     * Add ADTS (Audio Data Transport Stream) header
     * @param rawData byte[]
     * @param frequencyIndex int
     * @param sequenceCounter written as a leading int when non-zero
     */
    public static ByteBuffer addADTStoPacket(byte[] rawData, int frequencyIndex, int sequenceCounter)
    {
        int packetLen = rawData.length + 7;
        int adtsSize = 0;
        if(sequenceCounter != 0) {
            adtsSize = 4;
        }
        ByteBuffer buffer = ByteBuffer.allocate(packetLen + adtsSize);
        if(sequenceCounter != 0) {
            buffer.putInt(sequenceCounter);
        }
        int profile = 1; // 0: Main profile, 1: AAC LC, 2: SSR, 3: Reserved
        int channelCfg = 1; // 1 - mono, 2 stereo
        // fill in ADTS data
        buffer.put((byte) 0xFF);
        buffer.put((byte) 0xF9);
        buffer.put((byte) (((profile) << 6) + (frequencyIndex << 2) + (channelCfg >> 2)));
        buffer.put((byte) (((channelCfg & 3) << 6) + (packetLen >> 11)));
        buffer.put((byte) ((packetLen & 0x7FF) >> 3));
        buffer.put((byte) (((packetLen & 7) << 5) + 0x1F));
        buffer.put((byte) 0xFC);
        buffer.put(rawData);
        buffer.position(0);
        return buffer;
    }
}
