/*
 * Wraps the list of SortDevice groups so it travels as one Parcelable, written as a count followed
 * by each group in list order.
 */
package com.privovio.data.models.armap

import android.os.Parcel
import android.os.Parcelable

data class SortDeviceList(
    val support_device_list: List<SortDevice>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(support_device_list.size)
        support_device_list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SortDeviceList> {
        override fun createFromParcel(parcel: Parcel): SortDeviceList {
            // The count read first sizes the ArrayList and drives the loop; a count of 0 yields an
            // empty list, never null.
            val size = parcel.readInt()
            val list = ArrayList<SortDevice>(size).apply {
                repeat(size) { add(SortDevice.CREATOR.createFromParcel(parcel)) }
            }
            return SortDeviceList(list)
        }

        override fun newArray(size: Int): Array<SortDeviceList?> = arrayOfNulls(size)
    }
}
