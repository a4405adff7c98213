/*
 * Events the parser reports: decoded frames, partition boundaries, milestones, skips, every raw
 * packet, packet loss, and payloads of track types it does not handle.
 */
package com.alvavia.media.formats.ubv;

import com.alvavia.media.common.IFrame;

import java.nio.ByteBuffer;

public interface ICallbacks
{
    void AudioFrameAvailable (IFrame frame) throws Exception;
    void VideoFrameAvailable (IFrame frame) throws Exception;
    void PartitionStartDetected () throws Exception;
    void PartitionEndDetected () throws Exception;
    void UnknownPayloadAvailable (long offset, long pts, long dts, long clockRate, ByteBuffer data, boolean contextBegin, boolean contextEnd) throws Exception;
    void MilestoneAvailable (long offset, long sc, int wcMs) throws Exception;
    void PacketAvailable (long offset, ByteBuffer packet) throws Exception;
    /**
     * Called from processPacket with the track's jump start and current counters, before that
     * packet is passed to its track.
     */
    void PacketLoss (int trackId, int trackType, int lostPacketsCounter, int lostPacketsEndCounter) throws Exception;
    void SkipPacketAvailable () throws Exception;
}
