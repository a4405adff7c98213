/*
 * Models a holiday group with mutable fields, mapped from JSON by Gson, and parcels it for
 * Android. The nullable fields are encoded so that createFromParcel can restore null. name uses
 * writeString's own null handling. holidayCount is written after a 0/1 flag. holidayNames uses
 * writeStringList, which createStringArrayList reads back as null or a list.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HolidayGroup(
    @SerializedName("unique_id")
    var id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("create_time")
    var crateTime: String,
    @SerializedName("holiday_count")
    var holidayCount: Int?,
    @SerializedName("holidays_name")
    var holidayNames: List<String>?,
    @SerializedName("is_default")
    var isDefault: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(crateTime)
        // Presence flag (0 = null) followed by the value
        if (holidayCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(holidayCount!!)
        }
        parcel.writeStringList(holidayNames)
        parcel.writeInt(if (isDefault) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HolidayGroup> {
        /**
         * Reads in write order. The holidayCount flag is read first, and only a nonzero flag makes
         * the next int the count, so 5 travels as 1, 5 and null travels as a single 0.
         */
        override fun createFromParcel(parcel: Parcel): HolidayGroup =
            HolidayGroup(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<HolidayGroup?> = arrayOfNulls(size)
    }
}
