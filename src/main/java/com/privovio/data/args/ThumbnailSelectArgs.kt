/*
 * Carries four optional string arguments between Android components as a Parcelable. The secondary
 * constructor reads the fields back in the same order that writeToParcel writes them, and CREATOR
 * lets the framework rebuild instances and arrays.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @Title: ThumbnailSelectArgs
 */
@Keep
data class ThumbnailSelectArgs(
    val locationId: String?,
    val hubId: String?,
    val operId: String?,
    val thumbnailPath: String? = null
) : Parcelable {
    /**
     * The read order must match writeToParcel. A field written as null reads back as null, so the
     * thumbnailPath default is not reapplied.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(hubId)
        parcel.writeString(operId)
        parcel.writeString(thumbnailPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThumbnailSelectArgs> {
        override fun createFromParcel(parcel: Parcel): ThumbnailSelectArgs {
            return ThumbnailSelectArgs(parcel)
        }

        override fun newArray(size: Int): Array<ThumbnailSelectArgs?> {
            return arrayOfNulls(size)
        }
    }
}
