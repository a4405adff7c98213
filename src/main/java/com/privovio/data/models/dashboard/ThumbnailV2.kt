/*
 * Describes a thumbnail image for a hub and an operator, read from JSON by Gson and passed around
 * as a Parcel. The nullable type is written as a presence flag followed by its constant name, so
 * createFromParcel reads the flag before deciding whether a name follows. The other fields are
 * written and read in declaration order.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ThumbnailV2(
    @SerializedName("hub_id")
    val hub_id: String = "",
    @SerializedName("operator_id")
    val operatorId: String = "",
    @SerializedName("type")
    val type: ThumbnailType? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("door_thumbnail_last_update")
    val lastUpdate: Long = 0
) : Parcelable {
    /**
     * Returns false both when type is null and when it is DOOR_THUMBNAIL.
     */
    fun isCover(): Boolean {
        return type == ThumbnailType.COVER
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailV2> {
        override fun createFromParcel(parcel: Parcel): ThumbnailV2 {
            return ThumbnailV2(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ThumbnailType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ThumbnailV2?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hub_id)
        dest.writeString(operatorId)
        // Writing 0 with no name for a null type stops the reader from calling valueOf on a
        // missing string. The url is written directly because Parcel.writeString accepts null.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }

        dest.writeString(url)
        dest.writeLong(lastUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }
}
