/*
 * Models a floor location with names, type, timezone, its own id and an up_id, read from JSON
 * through Gson's serialized names. Parceling carries only the seven constructor strings in a fixed
 * order shared by writeToParcel and createFromParcel. The doors list and the isChecked flag live
 * outside the constructor, so they are not parceled, nor counted in data-class equality or copy.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Floor(
    @SerializedName("extra_type")
    val extraType: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("location_type")
    val locationType: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("unique_id")
    val uniqueId: String,
    @SerializedName("up_id")
    var upId: String
) : Parcelable {
    /**
     * Not written to the parcel, so a rebuilt Floor gets the empty default; Gson can also leave it
     * null.
     */
    @SerializedName("doors")
    var doors: List<Door>? = emptyList()

    /**
     * Selection state for this object only; not parceled, serialized-named or part of equals.
     */
    var isChecked = false

    /**
     * Builds an all-empty-string Floor, with doors empty and isChecked false.
     */
    constructor() : this("", "", "", "", "", "", "")

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extraType)
        parcel.writeString(fullName)
        parcel.writeString(locationType)
        parcel.writeString(name)
        parcel.writeString(timezone)
        parcel.writeString(uniqueId)
        parcel.writeString(upId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Floor> {
        /**
         * Each !! throws NullPointerException if the parcel holds a null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): Floor {
            return Floor(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Floor?> {
            return arrayOfNulls(size)
        }
    }
}
