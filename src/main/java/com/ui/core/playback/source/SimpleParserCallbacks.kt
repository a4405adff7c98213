/*
 * Gives the parser events empty bodies, apart from VideoFrameAvailable, which this class does not
 * override. A subclass therefore has to supply video frame handling and overrides only the other
 * events it cares about.
 */
package com.ui.core.playback.source

import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks
import java.nio.ByteBuffer

/**
 * Utility Simple Callback implementation for the UBV Parser from Native
 */
abstract class SimpleParserCallbacks : ICallbacks {
    /**
     * Each empty override drops its event, so a subclass that forgets to override one gets neither
     * an error nor the data.
     */
    override fun PacketAvailable(offset: Long, buffer: ByteBuffer) {
    }

    override fun PacketLoss(trackId: Int, trackType: Int, lastSequence: Int, receivedSequence: Int) {
    }

    override fun AudioFrameAvailable(frame: IFrame) {
    }

    override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) {
    }

    override fun SkipPacketAvailable() {
    }

    override fun PartitionStartDetected() {
    }

    override fun PartitionEndDetected() {
    }

    override fun UnknownPayloadAvailable(offset: Long, pts: Long, dts: Long, clockRate: Long, buffer: ByteBuffer, contextBegin: Boolean, contextEnd: Boolean) {
    }
}
