/*
 * Installs itself as the parser's callback interface and forwards each parser event to every
 * registered ICallbacks, in registration order. The listeners live in a CopyOnWriteArrayList, so
 * other threads can register or unregister during a dispatch. Each dispatch iterates over the
 * snapshot taken when it began. Registering the same object twice has no effect. If a listener
 * throws, the listeners after it do not receive that event.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

import com.alvavia.media.common.IFrame
import com.alvavia.media.formats.ubv.ICallbacks
import com.alvavia.media.formats.ubv.Parser

import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList

class ParserCallbacksWrapper(parser: Parser) : ICallbacks {
    private val callbacks = CopyOnWriteArrayList<ICallbacks>()
    init {
        parser.setCallbackInterface(this)
    }
    fun registerCallbacks(callbacks: ICallbacks) {
        if (!this.callbacks.contains(callbacks)) this.callbacks.add(callbacks)
    }
    fun unregisterCallbacks(callbacks: ICallbacks) {
        // Unregistering an object that was never registered does nothing.
        this.callbacks.remove(callbacks)
    }
    override fun PacketAvailable(offset: Long, buffer: ByteBuffer) {
        // Every listener receives the same ByteBuffer instance, so any position or limit change
        // made by one listener is seen by the next.
        callbacks.forEach { it.PacketAvailable(offset, buffer) }
    }

    override fun PacketLoss(trackId: Int, trackType: Int, lastSequence: Int, receivedSequence: Int) {
        callbacks.forEach { it.PacketLoss(trackId, trackType, lastSequence, receivedSequence) }
    }

    override fun AudioFrameAvailable(frame: IFrame) {
        callbacks.forEach { it.AudioFrameAvailable(frame) }
    }

    override fun VideoFrameAvailable(frame: IFrame) {
        callbacks.forEach { it.VideoFrameAvailable(frame) }
    }

    override fun MilestoneAvailable(offset: Long, serial: Long, packetsCount: Int) {
        callbacks.forEach { it.MilestoneAvailable(offset, serial, packetsCount) }
    }

    override fun SkipPacketAvailable() {
        callbacks.forEach { it.SkipPacketAvailable() }
    }

    override fun PartitionStartDetected() {
        callbacks.forEach { it.PartitionStartDetected() }
    }

    override fun PartitionEndDetected() {
        callbacks.forEach { it.PartitionEndDetected() }
    }

    override fun UnknownPayloadAvailable(offset: Long, pts: Long, dts: Long, clockRate: Long, buffer: ByteBuffer, contextBegin: Boolean, contextEnd: Boolean) {
        // The same buffer-sharing rule applies here: all listeners see one ByteBuffer object.
        callbacks.forEach { it.UnknownPayloadAvailable(offset, pts, dts, clockRate, buffer, contextBegin, contextEnd) }
    }
}
