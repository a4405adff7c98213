/*
 * Identifies a door, door group or location by id, with an optional display name, and parcels it
 * as three strings in declared order.
 */
package com.privovio.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Location(
    val id: String,
    val name: String?,
    @LocationType val type: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location> {
            // Reads in the order writeToParcel writes; id and type must be non-null or the !!
            // throws, while name may be null.
            override fun createFromParcel(parcel: Parcel): Location =
                Location(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<Location>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(type)
    }
}
