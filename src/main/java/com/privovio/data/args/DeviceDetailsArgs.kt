/*
 * Holds the arguments for a device details screen and writes them to, and reads them from, an
 * Android Parcel by hand. writeToParcel and CREATOR.createFromParcel share one fixed field order,
 * so each read consumes exactly what the matching write produced. Any new field must be added at
 * the same position in both methods. Nullable nested objects carry an int presence flag ahead of
 * their own parcel data.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

@Keep
data class DeviceDetailsArgs(
    val id: String,

    /** Jump to settings tab */
    val isJumpSettingsTab: Boolean = false,
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    val isProtectDevice: Boolean = false,
    val protectDevice: ProtectDeviceInfo? = null,
    val asReaderDevice: Device? = null,
    val isOnline: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        dest.writeInt(if (this.isJumpSettingsTab) 1 else 0)
        // Writes 0 alone for null, or 1 followed by the nested object's fields; the reader checks
        // this flag before calling the nested CREATOR.
        if (this.deviceExtensionsExtras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceExtensionsExtras.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isProtectDevice) 1 else 0)
        if (this.protectDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            protectDevice.writeToParcel(dest, flags)
        }
        if (this.asReaderDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            asReaderDevice.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isOnline) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeviceDetailsArgs> {
        override fun createFromParcel(parcel: Parcel): DeviceDetailsArgs {
            // Kotlin evaluates these arguments left to right, which keeps the reads in the same
            // order as the writes; the id read uses !!, so a null string at that position throws.
            return DeviceDetailsArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DeviceExtensionsExtras.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ProtectDeviceInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Device.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
