/*
 * Wraps a single Device as Parcelable arguments. The parcel holds only the device, written by its
 * own writeToParcel and read back through parcelableCreator.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class SelectDeviceDetailArgs(
    val device: Device
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcelableCreator<Device>().createFromParcel(parcel)
    )

    /**
     * Writes nothing else, matching the constructor's single read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        device.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectDeviceDetailArgs> {
        override fun createFromParcel(parcel: Parcel): SelectDeviceDetailArgs {
            return SelectDeviceDetailArgs(parcel)
        }

        override fun newArray(size: Int): Array<SelectDeviceDetailArgs?> {
            return arrayOfNulls(size)
        }
    }
}
