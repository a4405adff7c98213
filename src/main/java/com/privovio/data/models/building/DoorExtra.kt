/*
 * Holds extra door attributes that Gson fills from JSON using the SerializedName keys, and lets
 * them pass through an Android Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR builds instances through that constructor, so the two
 * must change together.
 */
package com.privovio.data.models.building

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DoorExtra(
    @SerializedName("uah-input_state_dps")
    val uahInputStateDps: String?,
    @SerializedName("uah-wiring_state_dps-neg")
    val uahWiringStateDpsNeg: String?,
    @SerializedName("uah-wiring_state_dps-pos")
    val uahWiringStateDpsPos: String?,
    @SerializedName("door_cover")
    val doorCover: String?,
    @SerializedName("door_thumbnail")
    val doorThumbnail: String?,
    @SerializedName("door_thumbnail_last_update")
    val doorThumbnailLastUpdate : Long = 0,
    @SerializedName("door_thumbnails")
    val doorThumbnails: List<DoorThumbnails>?
) : Parcelable {
    /**
     * Reads the five strings and then the long in the same order they are written. A field added
     * to writeToParcel must be read here at the same position, or every later value shifts.
     */
    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // A non-zero flag means an entry count follows, and DoorThumbnails.CREATOR unpacks
            // each entry.
            val list = ArrayList<DoorThumbnails>()
            val array = parcel.readInt()
            for (i in 0 until array) {
                list.add(DoorThumbnails.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uahInputStateDps)
        dest.writeString(uahWiringStateDpsNeg)
        dest.writeString(uahWiringStateDpsPos)
        dest.writeString(doorCover)
        dest.writeString(doorThumbnail)
        dest.writeLong(doorThumbnailLastUpdate)
        // A null list writes only 0. A list of two writes 1, then 2, then both entries, so the
        // reader can tell null apart from an empty list.
        if (doorThumbnails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(doorThumbnails.size)
            doorThumbnails.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DoorExtra> {
        override fun createFromParcel(parcel: Parcel): DoorExtra = DoorExtra(parcel)
        override fun newArray(size: Int): Array<DoorExtra?> = arrayOfNulls(size)
    }
}
