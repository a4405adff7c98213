/*
 * Carries the video record metadata nested inside a capture entry. Gson maps its snake_case keys,
 * and Parcelable support lets the parent write it inline. Its five strings may each be null and
 * travel in one fixed order.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CaptureResourceInfoBean(
    @SerializedName("create_time")
    val create_time: String?,
    @SerializedName("unique_id")
    val unique_id: String?,
    @SerializedName("update_time")
    val update_time: String?,
    @SerializedName("video_record")
    val video_record: String?,
    @SerializedName("video_record_thumbnail")
    val video_record_thumbnail: String?
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel writes them, so both sides must change
     * together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Writes no presence marker of its own; a parent that allows null must write one before
     * calling this.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(unique_id)
        parcel.writeString(update_time)
        parcel.writeString(video_record)
        parcel.writeString(video_record_thumbnail)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CaptureResourceInfoBean> {
        override fun createFromParcel(parcel: Parcel): CaptureResourceInfoBean {
            return CaptureResourceInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<CaptureResourceInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
