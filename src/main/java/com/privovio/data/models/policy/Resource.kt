/*
 * Holds a resource's id, name and type and parcels the three strings in that order. isChecked
 * lives in the body, so it is left out of the parcel, equals and copy.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable

data class Resource(val unique_id: String, val name: String, val type: String) :
    Parcelable {

    var isChecked = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unique_id)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Resource> {
            override fun createFromParcel(parcel: Parcel): Resource {
                // Every readString is forced non-null, so a null in any slot throws.
                return Resource(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Resource?> {
                return arrayOfNulls(size)
            }
        }
    }
}
