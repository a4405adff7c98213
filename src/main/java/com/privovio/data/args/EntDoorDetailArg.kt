/*
 * Carries a device, a port name and an optional door wiring state between screens as a Parcelable.
 * Fields are written and read one by one in a fixed order that both sides must share.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.EntDeviceWiringStateDoor

@Keep
data class EntDoorDetailArg(
    val entDevice: Device,
    val portName: String,
    val deviceWiringStateDoor: EntDeviceWiringStateDoor?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        entDevice.writeToParcel(dest, flags)
        dest.writeString(portName)
        // A 0 or 1 int comes before the optional wiring state so the reader knows whether its
        // fields follow. A null state writes only 0.
        if (deviceWiringStateDoor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceWiringStateDoor.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<EntDoorDetailArg> {
        override fun createFromParcel(parcel: Parcel): EntDoorDetailArg {
            // Reads mirror writeToParcel's order: device, port name, flag, then wiring state. The
            // !! holds because the non-null portName is always written.
            return EntDoorDetailArg(
                Device.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    EntDeviceWiringStateDoor.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<EntDoorDetailArg?> {
            return arrayOfNulls(size)
        }
    }
}
