/*
 * Holds a door's cover and thumbnail image strings, the thumbnail's update time and optional hub
 * and operator ids, mapped from JSON by Gson through the serialized names. It can be passed as a
 * Parcelable: writeToParcel and createFromParcel must handle the five fields in the same order.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorThumbnails(
    @SerializedName("door_cover")
    val doorCover: String?,
    @SerializedName("door_thumbnail")
    val doorThumbnail: String?,
    @SerializedName("door_thumbnail_last_update")
    val doorThumbnailLastUpdate: Long = 0L,
    @SerializedName("hub_id")
    val hubId: String? = null,
    @SerializedName("operator_id")
    val operatorId: String? = null,
) : Parcelable {

    /**
     * Writes the fields in constructor order so CREATOR can read them back by position; adding a
     * field means changing both places in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(doorCover)
        parcel.writeString(doorThumbnail)
        parcel.writeLong(doorThumbnailLastUpdate)
        parcel.writeString(hubId)
        parcel.writeString(operatorId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoorThumbnails> {
        /**
         * Reads the fields in writing order; nullable strings come back as null where null was
         * written, so no null checks are needed.
         */
        override fun createFromParcel(parcel: Parcel): DoorThumbnails {
            return DoorThumbnails(
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DoorThumbnails?> {
            return arrayOfNulls(size)
        }
    }
}
