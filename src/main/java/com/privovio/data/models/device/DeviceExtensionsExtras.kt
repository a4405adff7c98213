/*
 * Describes one extension port mapping on a device, with its fields filled from snake_case JSON
 * keys and carried between Android components as a Parcelable. Entries sort by sourceId alone.
 * Equality and hashing leave out uniqueId and targetValue, so two entries that differ only in
 * those fields are equal. writeToParcel and the Creator must list the fields in the same order,
 * and each list is preceded by a presence flag and a size.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceExtensionsExtras(
    @SerializedName("unique_id") var uniqueId : String? = null,
    @SerializedName("device_id") var deviceId : String? = null,
    @SerializedName("extension_name") var extensionName : String? = null,
    @SerializedName("source_id") var sourceId : String? = null,
    @SerializedName("target_name") var targetName: String? = null,
    @SerializedName("target_config") var targetConfig : List<DeviceExtensionsConfig>? = null,
    @SerializedName("target_type") var targetType : String? = null,
    @SerializedName("target_value") var targetValue : String? = null,

    var portReaders : List<Device>? = null

): Parcelable, Comparable<DeviceExtensionsExtras>{

    /**
     * A null sourceId is treated as an empty string, so it sorts before every named port; "port8"
     * sorts before "port_emer" because '8' comes before '_'.
     */
    override fun compareTo(other: DeviceExtensionsExtras): Int {
        return this.sourceId.orEmpty().compareTo(other.sourceId.orEmpty())
    }

    companion object {
        val EXTENSION_PORT_1 = "port1"
        val EXTENSION_PORT_2 = "port2"
        val EXTENSION_PORT_3 = "port3"
        val EXTENSION_PORT_4 = "port4"
        val EXTENSION_PORT_5 = "port5"
        val EXTENSION_PORT_6 = "port6"
        val EXTENSION_PORT_7 = "port7"
        val EXTENSION_PORT_8 = "port8"
        val EXTENSION_PORT_EMER = "port_emer"

        /**
         * The eight numbered ports; EXTENSION_PORT_EMER is not included.
         */
        val EXTENSIONS_PORT_NAMES = listOf(EXTENSION_PORT_1, EXTENSION_PORT_2, EXTENSION_PORT_3, EXTENSION_PORT_4, EXTENSION_PORT_5, EXTENSION_PORT_6, EXTENSION_PORT_7, EXTENSION_PORT_8)
        /**
         * The first four ports, which isBasicRelayPort checks against.
         */
        val BASIC_RELAY_PORT_NAMES = listOf(EXTENSION_PORT_1, EXTENSION_PORT_2, EXTENSION_PORT_3, EXTENSION_PORT_4)

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceExtensionsExtras> = Creator()
    }

    class Creator : Parcelable.Creator<DeviceExtensionsExtras> {
        override fun createFromParcel(parcel: Parcel): DeviceExtensionsExtras {
            // Reads in exactly the order writeToParcel writes: five strings, the flagged
            // targetConfig list, two strings, then the flagged portReaders list. A flag of 0 gives
            // null. Any other flag reads a size and then that many elements, so an empty list
            // comes back empty rather than null.
            return DeviceExtensionsExtras(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { val size = parcel.readInt(); ArrayList<DeviceExtensionsConfig>(size).apply { repeat(size) { add(DeviceExtensionsConfig.CREATOR.createFromParcel(parcel)) } } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { val size = parcel.readInt(); ArrayList<Device>(size).apply { repeat(size) { add(Device.CREATOR.createFromParcel(parcel)) } } },
            )
        }

        override fun newArray(size: Int): Array<DeviceExtensionsExtras?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only for "port1" through "port4"; a null sourceId returns false.
     */
    fun isBasicRelayPort() = BASIC_RELAY_PORT_NAMES.contains(sourceId)

    // uniqueId and targetValue are not part of equality
    override fun hashCode(): Int {
        // Adds up the field hashes, using 0 for null, over exactly the fields that equals
        // compares, so equal objects always get equal hashes.
        var result = deviceId?.hashCode() ?: 0
        result += extensionName?.hashCode() ?: 0
        result += sourceId?.hashCode() ?: 0
        result += targetName?.hashCode() ?: 0
        result += targetConfig?.hashCode() ?: 0
        result += targetType?.hashCode() ?: 0
        result += portReaders?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Lists are compared element by element through List equality, so the elements' own equals
        // decide the result.
        if (other !is DeviceExtensionsExtras) return false
        return this.deviceId == other.deviceId
                && this.extensionName == other.extensionName
                && this.sourceId == other.sourceId
                && this.targetName == other.targetName
                && this.targetConfig == other.targetConfig
                && this.targetType == other.targetType
                && this.portReaders == other.portReaders
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uniqueId)
        parcel.writeString(deviceId)
        parcel.writeString(extensionName)
        parcel.writeString(sourceId)
        parcel.writeString(targetName)
        // For example, a targetConfig with two entries writes 1, then 2, then each entry's own
        // parcel data; a null list writes only 0.
        if (targetConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(targetConfig!!.size)
            targetConfig!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // A new field must be added at the same position in createFromParcel, or every value read
        // after it will shift.
        parcel.writeString(targetType)
        parcel.writeString(targetValue)
        if (portReaders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(portReaders!!.size)
            portReaders!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

}
