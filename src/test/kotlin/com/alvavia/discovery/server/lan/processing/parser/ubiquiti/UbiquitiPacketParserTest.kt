package com.alvavia.discovery.server.lan.processing.parser.ubiquiti

import com.alvavia.discovery.base.model.device.Device
import com.alvavia.discovery.base.model.device.extra.DeviceName
import com.alvavia.discovery.base.model.device.extra.DeviceState
import com.alvavia.discovery.base.model.device.extra.PrimaryHwAddress
import com.alvavia.discovery.base.model.device.extra.UbiquitiModel
import com.alvavia.discovery.server.lan.model.LanConnection
import com.alvavia.discovery.server.lan.model.UbiquitiFirmwareInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.io.ByteArrayOutputStream
import java.net.InetAddress

class UbiquitiPacketParserTest {

    private val address = InetAddress.getLoopbackAddress()
    private val mac = byteArrayOf(0x70, 0x12, 0x34, 0x56, 0x78, 0x9A.toByte())

    /** A field as parseFieldHeader reads it: type byte, 2-byte big-endian length, payload. */
    private fun ByteArrayOutputStream.field(type: Int, payload: ByteArray) {
        write(type)
        write(payload.size shr 8)
        write(payload.size and 0xFF)
        write(payload)
    }

    /** A version-1 reply (command 0) with the header's 2-byte length counting the field bytes. */
    private fun reply(): ByteArray {
        val fields = ByteArrayOutputStream().apply {
            field(0x01, mac)
            field(0x03, "UDM.al324.v3.2.1.1234".toByteArray())
            field(0x0b, "Front office".toByteArray())
            field(0x0c, "UDM".toByteArray())
            field(0x18, byteArrayOf(0x00))
        }.toByteArray()
        return byteArrayOf(0x01, 0x00, (fields.size shr 8).toByte(), fields.size.toByte()) + fields
    }

    @Test
    fun readsReply() {
        val result = UbiquitiPacketParser().parsePacket(address, reply())!!
        val device = Device(result.identification, listOf(result))

        assertArrayEquals(mac, result.identification.hwAddress)
        assertArrayEquals(mac, device.getExtra(PrimaryHwAddress::class.java)!!.hwAddress)
        assertEquals(UbiquitiFirmwareInfo.Version(3, 2, 1), device.getExtra(UbiquitiFirmwareInfo::class.java)!!.version)
        assertEquals("Front office", device.getExtra(DeviceName::class.java)!!.value)
        assertEquals("UDM", device.getExtra(UbiquitiModel::class.java)!!.value)
        assertEquals(DeviceState.NORMAL, device.getExtra(DeviceState::class.java))
        assertEquals(address, device.connection(LanConnection::class.java)!!.address)
    }

    @Test
    fun rejectsTruncatedReply() {
        val parser = UbiquitiPacketParser()

        // Cut inside the header: no result at all.
        assertNull(parser.parsePacket(address, reply().copyOf(3)))
        // Cut inside the second field: only the fields before the cut are kept.
        val result = parser.parsePacket(address, reply().copyOf(4 + 9 + 5))!!
        assertEquals(1, result.extras.size)
    }
}
