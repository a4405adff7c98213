/*
 * Holds a location record whose JSON keys are mapped by Gson field names, and lets Android pass it
 * between components through a Parcel. writeToParcel writes the ten fields in declaration order,
 * and CREATOR reads them back in that exact order. A change to one list must be matched in the
 * other, or fields end up shifted.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("extra_type")
    val extraType: String = "",
    @SerializedName("full_name")
    val fullName: String = "",
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("location_type")
    val locationType: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("timezone")
    val timezone: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("up_id")
    val upId: String = "",
    @SerializedName("work_time")
    val workTime: String = "",
    @SerializedName("work_time_id")
    val workTimeId: String = "",
) : Parcelable {

    /**
     * Writes nine strings and one int, with level third, matching the read sequence in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extraType)
        parcel.writeString(fullName)
        parcel.writeInt(level)
        parcel.writeString(locationType)
        parcel.writeString(name)
        parcel.writeString(timezone)
        parcel.writeString(uniqueId)
        parcel.writeString(upId)
        parcel.writeString(workTime)
        parcel.writeString(workTimeId)
    }

    /**
     * Returns 0 because the contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            // Each readString result is forced non-null with !!, so a null written for any string
            // field throws NullPointerException here.
            return Location(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Creates an empty array of the requested size for Parcelable array support.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
