/*
 * Holds optional room fields that Gson maps from snake_case JSON keys and that can also travel
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, with priority guarded by a 0/1 presence flag.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Room(
    @SerializedName("caller_id")
    val callerId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("priority")
    val priority: Int? = null,
    @SerializedName("room")
    val room: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so the two must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // A presence flag precedes the optional priority value
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(callerId)
        parcel.writeString(id)
        parcel.writeString(name)
        // A null priority writes only 0. A value such as 5 writes 1 and then 5, which the
        // constructor's flag check reads back as 5.
        if (priority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(priority)
        }
        parcel.writeString(room)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Room> {
        override fun createFromParcel(parcel: Parcel): Room {
            return Room(parcel)
        }

        override fun newArray(size: Int): Array<Room?> {
            return arrayOfNulls(size)
        }
    }
}
