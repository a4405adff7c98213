/*
 * Holds one nullable key/value pair of a door group's configuration and parcels it as two strings,
 * key first. createFromParcel reads them back in that same order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

data class DoorGroupConfigBean(val key: String?, val value: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorGroupConfigBean> {
        override fun createFromParcel(parcel: Parcel): DoorGroupConfigBean {
            // The reading order must match writeToParcel, or key and value come back swapped.
            val key = parcel.readString()
            val value = parcel.readString()
            return DoorGroupConfigBean(key, value)
        }

        override fun newArray(size: Int): Array<DoorGroupConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
