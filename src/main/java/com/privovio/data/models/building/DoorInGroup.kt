/*
 * Describes a door inside a group, parsed by Gson from door_location_* and door_type keys and sent
 * between Android components as a Parcelable. upId has no JSON key and defaults to null.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DoorInGroup(
    @SerializedName("door_location_id")
    val id: String,
    @SerializedName("door_location_name")
    var locationName: String,
    @SerializedName("door_type")
    var doorType: String?,
    var upId: String? = null
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because Parcel values are
     * read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(locationName)
        parcel.writeString(doorType)
        parcel.writeString(upId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorInGroup> {
        override fun createFromParcel(parcel: Parcel): DoorInGroup {
            // The !! requires the two non-null fields to have been written. doorType and upId may
            // come back null.
            return DoorInGroup(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DoorInGroup?> {
            return arrayOfNulls(size)
        }
    }
}
