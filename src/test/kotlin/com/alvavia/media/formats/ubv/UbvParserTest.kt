package com.alvavia.media.formats.ubv

import com.alvavia.media.common.IFrame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.ByteBuffer

class UbvParserTest {

    /**
     * One packet holding a whole payload, laid out as Packet.init and Track.process read it:
     * check bytes, track id, flags 0xE8 (new payload, last packet, context begin, 32-bit dts),
     * clock rate index 12 (90 kHz), counter; then dts, payload size, payload padded to 4 bytes.
     * With a clockRate, the index is 1 and the rate is carried in the packet, ahead of the dts.
     */
    private fun packet(trackId: Int, counter: Int, dts: Int, payload: ByteArray, clockRate: Int? = null): ByteArray {
        val id1 = (trackId shr 8).toByte()
        val id2 = trackId.toByte()
        val buffer = ByteBuffer.allocate(16 + (if (clockRate != null) 4 else 0) + (payload.size + 3) / 4 * 4)
        buffer.put(byteArrayOf(0x5A, id1, id2, (0x5A xor id1.toInt() xor id2.toInt()).toByte(), 0xE8.toByte(), (if (clockRate != null) 1 else 12).toByte()))
        buffer.putShort(counter.toShort())
        clockRate?.let { buffer.putInt(it) }
        buffer.putInt(dts)
        buffer.putInt(payload.size)
        buffer.put(payload)
        return buffer.array()
    }

    private class Collector : SimpleCallbacks() {
        val frames = mutableListOf<Triple<Long, Boolean, List<Byte>>>()

        override fun VideoFrameAvailable(frame: IFrame) {
            val bytes = ByteArray(frame.buffer.remaining()).also { frame.buffer.get(it) }
            frames += Triple(frame.getDts(90000, true), frame.isKeyFrame, bytes.toList())
            frame.close()
        }
    }

    @Test
    fun readsTwoFramesFedInUnevenChunks() {
        val stream = packet(0x03E9, 1, 3000, byteArrayOf(1, 2, 3, 4, 5)) +
            packet(0x03E9, 2, 6000, byteArrayOf(6, 7, 8))
        val collector = Collector()
        Parser.getInstance().use { parser ->
            parser.setCallbackInterface(collector)
            // The cut falls inside the first packet, so its head waits among the leftovers.
            parser.feedData(ByteBuffer.wrap(stream, 0, 10))
            parser.feedData(ByteBuffer.wrap(stream, 10, stream.size - 10))
        }

        assertEquals(
            listOf(
                Triple(3000L, true, listOf<Byte>(1, 2, 3, 4, 5)),
                Triple(6000L, true, listOf<Byte>(6, 7, 8))
            ),
            collector.frames
        )
    }

    @Test
    fun readsAClockRateCarriedInThePacket() {
        val collector = Collector()
        Parser.getInstance().use { parser ->
            parser.setCallbackInterface(collector)
            parser.feedData(ByteBuffer.wrap(packet(0x03E9, 1, 3, byteArrayOf(1, 2, 3, 4, 5), clockRate = 1000)))
        }

        assertEquals(listOf(Triple(270L, true, listOf<Byte>(1, 2, 3, 4, 5))), collector.frames)
    }

    @Test
    fun rejectsPacketWithBrokenCheckByte() {
        val stream = packet(0x03E9, 1, 3000, byteArrayOf(1, 2, 3, 4))
        stream[3] = (stream[3] + 1).toByte()

        val parser = Parser.getInstance()
        parser.setCallbackInterface(Collector())
        val error = assertThrows(IllegalStateException::class.java) { parser.feedData(ByteBuffer.wrap(stream)) }
        assertEquals("Invalid R123x detected", error.message)
    }

    private open class SimpleCallbacks : ICallbacks {
        override fun AudioFrameAvailable(frame: IFrame) = frame.close()
        override fun VideoFrameAvailable(frame: IFrame) = frame.close()
        override fun PartitionStartDetected() {}
        override fun PartitionEndDetected() {}
        override fun UnknownPayloadAvailable(offset: Long, pts: Long, dts: Long, clockRate: Long, data: ByteBuffer, contextBegin: Boolean, contextEnd: Boolean) {}
        override fun MilestoneAvailable(offset: Long, sc: Long, wcMs: Int) {}
        override fun PacketAvailable(offset: Long, packet: ByteBuffer) {}
        override fun PacketLoss(trackId: Int, trackType: Int, lostPacketsCounter: Int, lostPacketsEndCounter: Int) {}
        override fun SkipPacketAvailable() {}
    }
}
