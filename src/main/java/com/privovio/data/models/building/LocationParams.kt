/*
 * Holds a location name with optional up_id, type and extra type, and can be passed as a
 * Parcelable. Only the four constructor values are parceled; isChecked and tempId are body state
 * that is lost when parceled.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

data class LocationParams(
    var name: String,
    var up_id: String? = null,
    var location_type: String? = null,
    var extra_type: String? = null
) : Parcelable {

    /**
     * Same as passing only name, since the other three parameters already default to null.
     */
    constructor(name: String) : this(name, null, null, null)

    /**
     * Not parceled and not part of data-class equality, so it resets to false after unparceling.
     */
    var isChecked = false
    var tempId: String = ""

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(up_id)
        parcel.writeString(location_type)
        parcel.writeString(extra_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationParams> {
        override fun createFromParcel(parcel: Parcel): LocationParams {
            // Only name uses !!, matching its non-null type; a null there would throw
            // NullPointerException.
            return LocationParams(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationParams?> {
            return arrayOfNulls(size)
        }
    }
}
