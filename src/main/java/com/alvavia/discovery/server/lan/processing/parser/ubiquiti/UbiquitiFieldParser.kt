/*
 * Decodes single field payloads into model values: a network interface made of a six-byte hardware
 * address plus an optional IPv4 or IPv6 address, a raw IP address, and a device state read from
 * bit flags. Malformed sizes surface as exceptions rather than null results.
 */
package com.alvavia.discovery.server.lan.processing.parser.ubiquiti

import com.alvavia.discovery.base.model.device.extra.DeviceState
import com.alvavia.discovery.base.util.ByteOrder
import com.alvavia.discovery.base.util.BytesConversion
import com.alvavia.discovery.server.lan.model.NetworkIface
import com.alvavia.discovery.server.lan.processing.parser.IllegalFieldSizeException
import java.net.InetAddress
import java.net.UnknownHostException

internal object UbiquitiFieldParser {

    fun parseNetworkIface(data: ByteArray): NetworkIface {
        val dataLength = data.size
        if (dataLength < 6) {
            throw IllegalFieldSizeException(dataLength, 6)
        }

        val hwAddr = data.copyOfRange(0, 6)
        // The byte count after the hardware address picks the case: 6 bytes in all gives no
        // address, 10 gives a 4-byte IPv4 address, 22 gives a 16-byte IPv6 address, and any other
        // count throws.
        val ipAddress: InetAddress? = when (dataLength - 6) {
            // no ip address
            0 -> {
                null
            }
            // ip4 address
            4 -> {
                parseIpAddress(data, fromIndex = 6, toIndex = data.size)
            }
            // ip6 address
            16 -> {
                parseIpAddress(data, fromIndex = 6, toIndex = data.size)
            }
            else -> {
                throw IllegalStateException("Unknown data after hw address present (size = ${dataLength - 6})")
            }
        }

        return NetworkIface(hwAddr, ipAddress)
    }

    @Throws(UnknownHostException::class)
    fun parseIpAddress(data: ByteArray, fromIndex: Int, toIndex: Int): InetAddress {
        // InetAddress.getByAddress accepts only 4 or 16 bytes and throws UnknownHostException for
        // other lengths.
        return InetAddress.getByAddress(data.copyOfRange(fromIndex, toIndex))
    }

    fun parseDeviceState(data: ByteArray): DeviceState {
        val intState = BytesConversion.asInt(data, ByteOrder.BIG_ENDIAN)
        // Bit 0x01 is tested before 0x08, so a value with both set, such as 0x09, reports
        // FACTORY_DEFAULT.
        return when {
            // 0x01 => factory default
            (intState and 0x01) > 0 -> {
                DeviceState.FACTORY_DEFAULT
            }
            // 0x08 => recovery state
            (intState and 0x08) > 0 -> {
                DeviceState.RECOVERY
            }
            else -> {
                DeviceState.NORMAL
            }
        }
    }

}
