/*
 * Holds the state of a device version upgrade as a set of flags, a failure reason and a seconds
 * count. Gson fills it from JSON through the serialized names, and it is passed between Android
 * components as a Parcelable. writeToParcel and the nested Creator must handle the eight fields in
 * the same order. Booleans travel as ints, so a status with failed true, reason "x" and
 * upgradeSeconds 30 is written as 0, 1, "x", 0, 0, 0, 0, 30.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeviceVersionUpgradeStatus(
    @SerializedName("completed") val completed: Boolean = false,
    @SerializedName("failed") val failed: Boolean = false,
    @SerializedName("failure_reason") val failureReason: String = "",
    @SerializedName("is_downloading") val isDownloading: Boolean = false,
    @SerializedName("is_upgrading") val isUpgrading: Boolean = false,
    @SerializedName("is_waiting") val isWaiting: Boolean = false,
    @SerializedName("timed_out") val timedOut: Boolean = false,
    @SerializedName("upgrade_seconds") val upgradeSeconds: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceVersionUpgradeStatus> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // Each boolean is written as 1 for true and 0 for false. createFromParcel reads any
        // nonzero int back as true.
        dest.writeInt(if (completed) 1 else 0)
        dest.writeInt(if (failed) 1 else 0)
        // failureReason is non-null here. createFromParcel asserts that with !!, so a null string
        // at this position makes the read throw NullPointerException.
        dest.writeString(failureReason)
        dest.writeInt(if (isDownloading) 1 else 0)
        dest.writeInt(if (isUpgrading) 1 else 0)
        dest.writeInt(if (isWaiting) 1 else 0)
        dest.writeInt(if (timedOut) 1 else 0)
        // This is the last write. Adding a field means appending it here and reading it at the
        // same position in createFromParcel.
        dest.writeInt(upgradeSeconds)
    }
    class Creator : Parcelable.Creator<DeviceVersionUpgradeStatus> {
        override fun createFromParcel(parcel: android.os.Parcel): DeviceVersionUpgradeStatus {
            return DeviceVersionUpgradeStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<DeviceVersionUpgradeStatus?> = arrayOfNulls(size)
    }
}
