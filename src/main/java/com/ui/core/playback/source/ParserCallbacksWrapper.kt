/*
 * Lets several ICallbacks listeners share one Parser. At construction the wrapper sets itself as
 * the parser's callback interface. It then forwards every parser event, with unchanged arguments,
 * to each registered listener in registration order. Listeners can be added or removed while
 * events are flowing, and registering the same listener twice has no effect.
 */
package com.ui.core.playback.source

import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks
import com.alvavia.media.formats.ubv.Parser
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wrapper to be able to register to UBV Parser multiple times
 */
class ParserCallbacksWrapper(parser: Parser) : ICallbacks {

    /**
     * Copy-on-write, so a listener can register or unregister, even from inside a callback, while
     * an event loop is running; each loop walks the list as it stood when that loop began.
     */
    private val callbacks = CopyOnWriteArrayList<ICallbacks>()

    init {
        // Runs on construction, so the wrapper is wired before any listener is registered; events
        // arriving with no listeners registered are simply dropped.
        parser.setCallbackInterface(this)
    }

    fun registerCallbacks(callbacks: ICallbacks) {
        // contains compares with equals, so a listener equal to one already present is not added
        // again and gets each event once.
        if (!this.callbacks.contains(callbacks)) {
            this.callbacks.add(callbacks)
        }
    }

    fun unregisterCallbacks(callbacks: ICallbacks) {
        // Removing a listener that is not registered does nothing.
        this.callbacks.remove(callbacks)
    }

    override fun PacketAvailable(offset: Long, buffer: ByteBuffer) {
        // An exception thrown by a listener leaves this loop, so the listeners after it do not
        // receive that event.
        for (callback in callbacks) {
            callback.PacketAvailable(offset, buffer)
        }
    }

    override fun PacketLoss(trackId: Int, trackType: Int, lastSequence: Int, receivedSequence: Int) {
        for (callback in callbacks) {
            callback.PacketLoss(trackId, trackType, lastSequence, receivedSequence)
        }
    }

    override fun AudioFrameAvailable(frame: IFrame) {
        for (callback in callbacks) {
            callback.AudioFrameAvailable(frame)
        }
    }

    override fun VideoFrameAvailable(frame: IFrame) {
        for (callback in callbacks) {
            callback.VideoFrameAvailable(frame)
        }
    }

    override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) {
        for (callback in callbacks) {
            callback.MilestoneAvailable(offset, serial, packetsCount)
        }
    }

    override fun SkipPacketAvailable() {
        for (callback in callbacks) {
            callback.SkipPacketAvailable()
        }
    }

    override fun PartitionStartDetected() {
        for (callback in callbacks) {
            callback.PartitionStartDetected()
        }
    }

    override fun PartitionEndDetected() {
        for (callback in callbacks) {
            callback.PartitionEndDetected()
        }
    }

    override fun UnknownPayloadAvailable(
        offset: Long,
        pts: Long,
        dts: Long,
        clockRate: Long,
        buffer: ByteBuffer,
        contextBegin: Boolean,
        contextEnd: Boolean
    ) {
        for (callback in callbacks) {
            callback.UnknownPayloadAvailable(
                offset,
                pts,
                dts,
                clockRate,
                buffer,
                contextBegin,
                contextEnd
            )
        }
    }
}
