/*
 * Gives empty bodies to the packet, loss, skip, milestone, audio frame, partition and unknown
 * payload callbacks but leaves VideoFrameAvailable unimplemented. A subclass must therefore supply
 * video frame handling and overrides only the other events it needs.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks

import java.nio.ByteBuffer

abstract class SimpleParserCallbacks : ICallbacks {
    override fun PacketAvailable(offset: Long, buffer: ByteBuffer) {
    }

    override fun PacketLoss(
        trackId: Int,
        trackType: Int,
        lastSequence: Int,
        receivedSequence: Int
    ) {
    }

    override fun SkipPacketAvailable() {
    }

    override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) {
    }

    /**
     * By default, audio frames are ignored unless a subclass overrides this.
     */
    override fun AudioFrameAvailable(frame: IFrame) {
    }

    override fun PartitionStartDetected() {
    }

    override fun PartitionEndDetected() {
    }

    override fun UnknownPayloadAvailable(offset: Long, pts: Long, dts: Long, clockRate: Long, buffer: ByteBuffer, contextBegin: Boolean, contextEnd: Boolean) {
    }

}
