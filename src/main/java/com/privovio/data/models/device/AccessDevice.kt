/*
 * Gives access devices a sort order and Android parceling. compareTo ranks Device and
 * ProtectDeviceInfo instances by statusLevel, then by name and MAC. The Creator reads back only a
 * marker int and returns a new default AccessDevice.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

open class AccessDevice :
    UniFiDevice(),
    Parcelable,
    Comparable<AccessDevice> {

    override fun compareTo(other: AccessDevice): Int {
        // Only devices and protect devices are ordered against each other; anything else counts as equal
        val comparable = (other is Device || other is ProtectDeviceInfo) &&
            (this is Device || this is ProtectDeviceInfo)
        if (!comparable) {
            return 0
        }
        val level = statusLevel
        val otherLevel = other.statusLevel
        // A higher statusLevel sorts later, so ascending sorts put lower levels first.
        if (level > otherLevel) {
            return 1
        }
        if (level < otherLevel) {
            return -1
        }
        // Equal levels fall back to comparing the display name joined with deviceMac(), so devices
        // with the same name are ordered by MAC.
        return getStringSort("$displayName${deviceMac()}", "${other.displayName}${other.deviceMac()}")
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only a marker is written; no field values are parcelled.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AccessDevice> {
        override fun createFromParcel(parcel: Parcel): AccessDevice {
            // Consumes the marker so this read matches the single write.
            parcel.readInt()
            return AccessDevice()
        }

        override fun newArray(size: Int): Array<AccessDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessDevice> = Creator()
    }
}
