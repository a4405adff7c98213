/*
 * Holds a titled, typed group of SupportDevice entries and writes it to a Parcel as an item count,
 * each item, then title and type, which createFromParcel reads back in the same order.
 */
package com.privovio.data.models.armap

import android.os.Parcel
import android.os.Parcelable

data class SortDevice(
    val devices: List<SupportDevice>,
    val title: String,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(devices.size)
        devices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SortDevice> {
        override fun createFromParcel(parcel: Parcel): SortDevice {
            val size = parcel.readInt()
            val devices = ArrayList<SupportDevice>(size).apply {
                repeat(size) { add(SupportDevice.CREATOR.createFromParcel(parcel)) }
            }
            return SortDevice(
                devices,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SortDevice?> = arrayOfNulls(size)
    }
}
