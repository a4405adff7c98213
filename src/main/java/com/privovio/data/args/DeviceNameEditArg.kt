/*
 * Carries the name being edited, optional device extensions extras and an optional floor id
 * through a Parcel, written and read in that same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.DeviceExtensionsExtras

@Keep
data class DeviceNameEditArg(
    var name: String,
    val extensionsExtras: DeviceExtensionsExtras? = null,
    val floorId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        if (this.extensionsExtras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extensionsExtras.writeToParcel(dest, flags)
        }
        // writeString accepts null and readString returns it, so floorId needs no presence flag,
        // unlike extensionsExtras above.
        dest.writeString(this.floorId)
    }

    companion object CREATOR : Parcelable.Creator<DeviceNameEditArg> {
        override fun createFromParcel(parcel: Parcel): DeviceNameEditArg {
            // The name read uses !!, so a parcel holding null at that position throws
            // NullPointerException.
            return DeviceNameEditArg(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else DeviceExtensionsExtras.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DeviceNameEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
