/*
 * Holds one device's firmware record, filled from JSON through the Gson field names, and carries
 * it between Android components as a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, since a Parcel is read
 * back by position only. Each nullable nested object is preceded by an int presence flag. Booleans
 * travel as ints.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class Firmware(
    @SerializedName("device_current_version")
    val deviceCurrentVersion: String = "",
    @SerializedName("device_int_id")
    val deviceIntId: Int = 0,
    @SerializedName("device_name")
    val deviceName: String = "",
    @SerializedName("device_short_name")
    val deviceShortName: String = "",
    @SerializedName("device_uah_id")
    val deviceUahId: String = "",
    @SerializedName("device_version")
    val deviceVersion: DeviceVersion? = null,
    @SerializedName("device_version_ugprade_status")
    val deviceVersionUpgradeStatus: DeviceVersionUpgradeStatus? = null,
    @SerializedName("is_device_online")
    val isDeviceOnline: Boolean = false,
) : Parcelable {
    /**
     * Gives the nested version string, or an empty string when deviceVersion or its version is
     * null.
     */
    val latestVersion
        get() = deviceVersion?.version.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceCurrentVersion)
        parcel.writeInt(deviceIntId)
        parcel.writeString(deviceName)
        parcel.writeString(deviceShortName)
        parcel.writeString(deviceUahId)
        // Flag 0 means absent. createFromParcel reads this int first and skips the nested read, so
        // the following fields stay aligned.
        if (deviceVersion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceVersion.writeToParcel(parcel, flags)
        }
        if (deviceVersionUpgradeStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deviceVersionUpgradeStatus.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isDeviceOnline) 1 else 0)
    }

    class Creator : Parcelable.Creator<Firmware> {
        override fun createFromParcel(parcel: Parcel): Firmware {
            // Arguments are positional and follow the constructor order, which matches the write
            // order. The non-null assertions hold because only non-null strings are written for
            // these fields.
            return Firmware(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The two nested types are rebuilt through different creators. Each must
                    // consume exactly the bytes its own writeToParcel produced.
                    parcelableCreator<DeviceVersion>().createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DeviceVersionUpgradeStatus.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Firmware> = Creator()
    }
}
