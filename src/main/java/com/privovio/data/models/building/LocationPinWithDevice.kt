/*
 * Lets a location id, its device ids and a pin time travel between Android components inside a
 * Parcel; CREATOR exposes the Creator the platform uses to rebuild it.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

/**
 * 带设备信息的位置Pin数据类
 */
data class LocationPinWithDevice(
    val locationId: String,
    val deviceIds: List<String>,
    val lastPinTime: Long
) : Parcelable {

    /**
     * Field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeStringList(deviceIds)
        parcel.writeLong(lastPinTime)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LocationPinWithDevice> {
        /**
         * The !! asserts make a null string or list fail here.
         */
        override fun createFromParcel(parcel: Parcel): LocationPinWithDevice =
            LocationPinWithDevice(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<LocationPinWithDevice?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationPinWithDevice> = Creator()
    }
}
