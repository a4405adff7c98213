/*
 * Turns a raw discovery packet into a DiscoveryResult by reading a fixed-length packet header and
 * then a run of fields, each with its own fixed-length field header. Subclasses supply the sizes
 * and decoders, while the final parsePacket drives the loop, collects each decoded ExtraValue in
 * order and hands that list to newIdentificationFrom. Null means the packet was too short or its
 * header ruled it out.
 */
package com.alvavia.discovery.server.lan.processing

import com.alvavia.discovery.base.model.device.DeviceIdentification
import com.alvavia.discovery.base.model.device.DiscoveryResult
import com.alvavia.discovery.base.model.device.ExtraValue
import com.alvavia.discovery.server.lan.log.logWarn
import com.alvavia.discovery.server.lan.model.LanConnection
import com.alvavia.discovery.server.lan.processing.parser.UnknownFieldException
import java.net.InetAddress

abstract class AbstractPacketParser : PacketParser {

    abstract val headerLength: Int
    abstract val fieldHeaderLength: Int

    abstract fun parseFieldHeader(data: ByteArray, fromIndex: Int, toIndex: Int): PacketFieldHeader
    abstract fun parseHeader(data: ByteArray, fromIndex: Int, toIndex: Int): PacketHeader

    abstract fun parseField(packetHeader: PacketHeader, fieldHeader: PacketFieldHeader, data: ByteArray): ExtraValue
    abstract fun newIdentificationFrom(extras: List<ExtraValue>): DeviceIdentification

    final override fun parsePacket(address: InetAddress, data: ByteArray): DiscoveryResult? {
        // A packet holding only a header, or less, carries no fields and is rejected.
        if (data.size <= headerLength) {
            return null
        }

        // header
        val packetHeader = parseHeader(data, 0, headerLength)
        if (!packetHeader.isParsableToResult || packetHeader.dataLength <= 0) {
            return null
        }

        val offset = headerLength
        // The field area ends at the declared data length, clipped to the bytes actually received:
        // with headerLength 4, a 20-byte array and dataLength 100, offsetMax is 4 + min(100, 16) =
        // 20.
        val offsetMax = offset + minOf(packetHeader.dataLength, data.size - offset)

        // fields
        val extras = mutableListOf<ExtraValue>()
        var rOffset = offset
        while (rOffset + fieldHeaderLength <= offsetMax) {
            val fHeader = parseFieldHeader(data, rOffset, rOffset + fieldHeaderLength)
            // A negative length, or one reaching past the end of the array, stops the loop but
            // keeps the fields already collected.
            if (fHeader.fieldLength < 0 || fHeader.fieldLength > data.size - rOffset - fieldHeaderLength) {
                break
            }
            try {
                val fieldPayload = data.copyOfRange(
                        fromIndex = rOffset + fieldHeaderLength,
                        toIndex = rOffset + fieldHeaderLength + fHeader.fieldLength)
                val field = parseField(packetHeader, fHeader, fieldPayload)
                extras.add(field)
            } catch (ex: UnknownFieldException) {
                // unknown fields are skipped
            } catch (ex: Throwable) {
                // Any other failure is logged, and only this field is dropped; the loop still
                // moves on.
                logWarn({ "Failed to parse field" }, ex)
            }

            // Steps over the field header and payload, so a zero-length field still advances by
            // fieldHeaderLength.
            rOffset += fieldHeaderLength + fHeader.fieldLength
        }

        // create
        return DiscoveryResult(
                newIdentificationFrom(extras),
                LanConnection.from(address),
                extras)
    }

}
