/*
 * Describes one supported device by type and name with an optional, mutable bindId, parcelled as
 * three strings in field order.
 */
package com.privovio.data.models.armap

import android.os.Parcel
import android.os.Parcelable

data class SupportDevice(
    val device_type: String,
    val name: String,
    var bindId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(device_type)
        parcel.writeString(name)
        parcel.writeString(bindId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SupportDevice> {
        override fun createFromParcel(parcel: Parcel): SupportDevice = SupportDevice(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SupportDevice?> = arrayOfNulls(size)
    }
}
