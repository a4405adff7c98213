/*
 * Decodes Ubiquiti discovery packets made of a fixed header followed by type-length-value fields.
 * parseHeader reads a 4-byte header: a version byte, a command byte and a big-endian 2-byte
 * length. It also flags whether the version and command pair is one this parser handles.
 * parseFieldHeader reads a 3-byte field header: a type byte and a big-endian 2-byte length.
 * parseField then picks the version's lookup table and hands the field's value bytes to the
 * matching PacketFieldParser factory. newIdentificationFrom builds the device identity from the
 * collected extras.
 */
package com.alvavia.discovery.server.lan.processing.parser.ubiquiti

import com.alvavia.discovery.base.model.device.DeviceIdentification
import com.alvavia.discovery.base.model.device.ExtraValue
import com.alvavia.discovery.base.model.device.extra.DeviceName
import com.alvavia.discovery.base.model.device.extra.PrimaryHwAddress
import com.alvavia.discovery.base.model.device.extra.Uptime
import com.alvavia.discovery.base.model.device.extra.UbiquitiModel
import com.alvavia.discovery.base.model.device.extra.UbiquitiSystemId
import com.alvavia.discovery.base.util.ByteOrder
import com.alvavia.discovery.base.util.BytesConversion
import com.alvavia.discovery.server.lan.model.UbiquitiEssid
import com.alvavia.discovery.server.lan.model.UbiquitiFirmwareInfo
import com.alvavia.discovery.server.lan.model.UbiquitiFirmwareInfoRaw
import com.alvavia.discovery.server.lan.model.UbiquitiIsStandalone
import com.alvavia.discovery.server.lan.model.UbiquitiProductName
import com.alvavia.discovery.server.lan.processing.AbstractPacketParser
import com.alvavia.discovery.server.lan.processing.InvalidPacketException
import com.alvavia.discovery.server.lan.processing.PacketFieldHeader
import com.alvavia.discovery.server.lan.processing.PacketHeader
import com.alvavia.discovery.server.lan.processing.parser.UnknownFieldException

class UbiquitiPacketParser : AbstractPacketParser() {

    companion object {

        /**
         * Compared against the first header byte to choose which command set and field table
         * apply.
         */
        private const val VERSION_1 = 0x01
        private const val VERSION_2 = 0x02
    }

    /**
     * Matches the four bytes parseHeader reads, from fromIndex through fromIndex + 3.
     */
    override val headerLength: Int = 4

    override val fieldHeaderLength: Int = 3

    /**
     * toIndex is not used, so the caller must ensure four bytes exist at fromIndex. Example: bytes
     * 02 06 00 2A give version 2, command 6 (parsable) and length 42. Byte.toInt() sign-extends,
     * so a first byte of 0x80 or more becomes negative and falls into the unparsable branch.
     */
    override fun parseHeader(data: ByteArray, fromIndex: Int, toIndex: Int): PacketHeader {
        data.apply {
            val version = data[fromIndex].toInt()
            val command = data[fromIndex + 1].toInt()
            // copyOfRange throws IndexOutOfBoundsException when fewer than four bytes remain from
            // fromIndex.
            val length = BytesConversion.asInt(data.copyOfRange(fromIndex + 2, fromIndex + 4), ByteOrder.BIG_ENDIAN)
            return PacketHeader(
                version,
                when (version) {
                    VERSION_1 -> isParsableV1Command(command)
                    VERSION_2 -> isParsableV2Command(command)
                    else -> false
                },
                length
            )
        }
    }

    /**
     * Version 1 accepts only command 0.
     */
    private fun isParsableV1Command(command: Int) = when (command) {
        0 -> true
        else -> false
    }

    /**
     * Version 2 accepts only commands 6, 8 and 9; every other command value is rejected.
     */
    private fun isParsableV2Command(command: Int) = when (command) {
        6 -> true
        8 -> true
        9 -> true
        else -> false
    }

    /**
     * toIndex is ignored here as well, and three bytes must be available. Example: 0B 00 05 gives
     * type 0x0b (Hostname) and a value length of 5.
     */
    override fun parseFieldHeader(data: ByteArray, fromIndex: Int, toIndex: Int): PacketFieldHeader {
        data.apply {
            return PacketFieldHeader(
                type = data[fromIndex].toInt(),
                fieldLength = BytesConversion.asInt(data.copyOfRange(fromIndex + 1, fromIndex + 3), ByteOrder.BIG_ENDIAN)
            )
        }
    }

    /**
     * data is passed unchanged to the factory, so it must hold only the field's value bytes,
     * without the 3-byte field header. The factories never return null, so the elvis throw fires
     * only when the type has no entry in that version's table.
     */
    override fun parseField(packetHeader: PacketHeader, fieldHeader: PacketFieldHeader, data: ByteArray): ExtraValue {
        return when (packetHeader.version) {
            VERSION_1 -> fieldParsersV1[fieldHeader.type]?.valueFactory?.invoke(data)
                ?: throw UnknownFieldException(fieldHeader.type)

            VERSION_2 -> fieldParsersV2[fieldHeader.type]?.valueFactory?.invoke(data)
                ?: throw UnknownFieldException(fieldHeader.type)

            else -> throw InvalidPacketException("Parsing of ${packetHeader.version} not implemented")
        }
    }

    /**
     * Only the first PrimaryHwAddress is used. If the extras contain none, the builder runs
     * without a hardware address being set.
     */
    override fun newIdentificationFrom(extras: List<ExtraValue>): DeviceIdentification {
        return DeviceIdentification.build {
            extras.filterIsInstance<PrimaryHwAddress>().firstOrNull()?.let { hwAddress(it.hwAddress) }
        }
    }

    /**
     * Built on first access and keyed by each parser's own id, so the map keys cannot drift from
     * the ids. The version 1 and version 2 tables differ only in the Model entry (0x0c vs 0x15)
     * and the DeviceState entry (0x18 vs 0x17).
     */
    private val fieldParsersV1: Map<Int, PacketFieldParser> by lazy {
        mapOf(
            PacketFieldParser.HWAddress.id to PacketFieldParser.HWAddress,
            PacketFieldParser.NetworkInterface.id to PacketFieldParser.NetworkInterface,
            PacketFieldParser.Firmware.id to PacketFieldParser.Firmware,
            PacketFieldParser.Uptime.id to PacketFieldParser.Uptime,
            PacketFieldParser.Standalone.id to PacketFieldParser.Standalone,
            PacketFieldParser.Hostname.id to PacketFieldParser.Hostname,
            PacketFieldParser.Model.V1.id to PacketFieldParser.Model.V1,
            PacketFieldParser.WirelessMode.id to PacketFieldParser.WirelessMode,
            PacketFieldParser.ProductName.id to PacketFieldParser.ProductName,
            PacketFieldParser.SystemID.id to PacketFieldParser.SystemID,
            PacketFieldParser.DeviceState.V1.id to PacketFieldParser.DeviceState.V1,
            PacketFieldParser.ESSID.id to PacketFieldParser.ESSID
        )
    }

    /**
     * A version 2 packet carrying type 0x0c or 0x18 throws UnknownFieldException, because those
     * ids are only mapped for version 1.
     */
    private val fieldParsersV2: Map<Int, PacketFieldParser> by lazy {
        mapOf(
            PacketFieldParser.HWAddress.id to PacketFieldParser.HWAddress,
            PacketFieldParser.NetworkInterface.id to PacketFieldParser.NetworkInterface,
            PacketFieldParser.Firmware.id to PacketFieldParser.Firmware,
            PacketFieldParser.Uptime.id to PacketFieldParser.Uptime,
            PacketFieldParser.Standalone.id to PacketFieldParser.Standalone,
            PacketFieldParser.Hostname.id to PacketFieldParser.Hostname,
            PacketFieldParser.Model.V2.id to PacketFieldParser.Model.V2,
            PacketFieldParser.WirelessMode.id to PacketFieldParser.WirelessMode,
            PacketFieldParser.ProductName.id to PacketFieldParser.ProductName,
            PacketFieldParser.SystemID.id to PacketFieldParser.SystemID,
            PacketFieldParser.DeviceState.V2.id to PacketFieldParser.DeviceState.V2,
            PacketFieldParser.ESSID.id to PacketFieldParser.ESSID
        )
    }

    /**
     * Each object pairs a field type id with a factory that turns the field's raw value bytes into
     * an ExtraValue.
     */
    private sealed class PacketFieldParser {

        abstract val id: Int

        abstract val valueFactory: ((ByteArray) -> (ExtraValue))

        object HWAddress : PacketFieldParser() {

            override val id = 0x01

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes -> PrimaryHwAddress(bytes) }
        }

        object NetworkInterface : PacketFieldParser() {

            override val id = 0x02

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiFieldParser.parseNetworkIface(bytes)
            }
        }

        object Firmware : PacketFieldParser() {

            override val id = 0x03

            /**
             * Tries the structured firmware parse first; when it returns null, the same text is
             * kept unparsed as UbiquitiFirmwareInfoRaw.
             */
            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiFirmwareInfo.parse(String(bytes, Charsets.UTF_8))
                    ?: UbiquitiFirmwareInfoRaw(String(bytes, Charsets.UTF_8))
            }
        }

        object Standalone : PacketFieldParser() {

            override val id: Int = 0x38

            /**
             * The whole value is read as one big-endian number, and only a value equal to 1 means
             * standalone. For example, a single byte 01 gives true, while 00 or 02 gives false.
             */
            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                val isStandalone = BytesConversion.asInt(bytes, ByteOrder.BIG_ENDIAN) == 0x01
                UbiquitiIsStandalone(isStandalone)
            }
        }

        object Uptime : PacketFieldParser() {

            override val id: Int = 0x0a

            /**
             * Example: value bytes 00 00 0E 10 give an uptime of 3600.
             */
            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                Uptime(BytesConversion.asInt(bytes, ByteOrder.BIG_ENDIAN))
            }
        }

        object Hostname : PacketFieldParser() {

            override val id: Int = 0x0b

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                DeviceName(String(bytes, Charsets.UTF_8))
            }
        }

        /**
         * Both versions share this factory; the subclasses differ only in the field type id each
         * version uses.
         */
        sealed class Model : PacketFieldParser() {

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiModel(String(bytes, Charsets.UTF_8))
            }

            object V1 : Model() {

                override val id: Int = 0x0c
            }

            object V2 : Model() {

                override val id: Int = 0x15
            }
        }

        object WirelessMode : PacketFieldParser() {

            override val id: Int = 0x0e

            /**
             * The class is written with its full package name because the enclosing object is also
             * called WirelessMode and would shadow it.
             */
            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                com.alvavia.discovery.server.lan.model.WirelessMode
                    .forCode(BytesConversion.asInt(bytes, ByteOrder.BIG_ENDIAN))
            }
        }

        object ProductName : PacketFieldParser() {

            override val id: Int = 0x14

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiProductName(String(bytes, Charsets.UTF_8))
            }
        }

        object SystemID : PacketFieldParser() {

            override val id: Int = 0x10

            /**
             * Each byte becomes two lowercase hex digits with no separator. For example, bytes E8
             * 12 give "e812", and negative bytes are formatted as their unsigned value.
             */
            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiSystemId(bytes.joinToString("") { "%02x".format(it) })
            }
        }

        object ESSID : PacketFieldParser() {

            override val id: Int = 0x0d

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiEssid(String(bytes, Charsets.UTF_8))
            }
        }

        /**
         * The factory is shared by both versions; V1 and V2 only supply the version-specific field
         * type id.
         */
        sealed class DeviceState : PacketFieldParser() {

            override val valueFactory: ((ByteArray) -> (ExtraValue)) = { bytes ->
                UbiquitiFieldParser.parseDeviceState(bytes)
            }

            object V1 : DeviceState() {

                override val id: Int = 0x18
            }

            object V2 : DeviceState() {

                override val id: Int = 0x17
            }
        }
    }
}
