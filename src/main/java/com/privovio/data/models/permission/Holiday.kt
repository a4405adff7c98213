/*
 * Models one holiday, mapped from JSON field names by Gson, and passes it between Android
 * components as a Parcel. writeToParcel and createFromParcel handle the eight constructor fields
 * in one fixed order and store the booleans as 1 or 0.
 */
package com.privovio.data.models.permission

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Holiday(
    @SerializedName("unique_id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("repeat")
    val repeat: Boolean,
    @SerializedName("is_template")
    val isTemplate: Boolean,
    @SerializedName("system")
    val system: Int,
    @SerializedName("create_time")
    val createTime: Long
) : Parcelable {
    /**
     * Declared outside the constructor, so it is not parceled and is left out of equals, hashCode,
     * copy and toString; after a parcel round trip it is null.
     */
    var tempId: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(if (repeat) 1 else 0)
        parcel.writeInt(if (isTemplate) 1 else 0)
        parcel.writeInt(system)
        parcel.writeLong(createTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Holiday> {
        /**
         * Arguments follow the write order exactly. The four strings are unwrapped with !! because
         * their properties are non-null String, and any nonzero int becomes true.
         */
        override fun createFromParcel(parcel: Parcel): Holiday =
            Holiday(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<Holiday?> = arrayOfNulls(size)
    }
}
