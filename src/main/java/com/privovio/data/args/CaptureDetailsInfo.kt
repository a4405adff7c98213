/*
 * Describes a single capture (its kind, id, model, time and optional video, thumbnail, display
 * name and source) and parcels it field by field. CaptureArgs embeds these records by calling
 * writeToParcel and createFromParcel directly, so the write and read orders here must stay
 * identical.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

data class CaptureDetailsInfo(
    val type: CaptureType,
    val id: String,
    val model: String,
    val time: Long,
    val videoUrl: String? = null,
    val thumbUrl: String? = null,
    val displayName: String? = null,
    val videoSource: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CaptureDetailsInfo> {
        override fun createFromParcel(parcel: Parcel): CaptureDetailsInfo {
            // id, model and the type name are read with !! because writeToParcel always writes
            // them non-null; the four optional strings may come back null.
            return CaptureDetailsInfo(
                type = CaptureType.valueOf(parcel.readString()!!),
                id = parcel.readString()!!,
                model = parcel.readString()!!,
                time = parcel.readLong(),
                videoUrl = parcel.readString(),
                thumbUrl = parcel.readString(),
                displayName = parcel.readString(),
                videoSource = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CaptureDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its constant name, and valueOf throws IllegalArgumentException if
        // the name read back matches no CaptureType constant.
        dest.writeString(type.name)
        dest.writeString(id)
        dest.writeString(model)
        dest.writeLong(time)
        dest.writeString(videoUrl)
        dest.writeString(thumbUrl)
        dest.writeString(displayName)
        dest.writeString(videoSource)
    }
}
