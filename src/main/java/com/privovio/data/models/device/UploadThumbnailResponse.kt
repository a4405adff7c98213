/*
 * Parcelable holder of one nullable url string, written as a single string and read back by the
 * nested Creator that CREATOR exposes.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class UploadThumbnailResponse(
    val url: String? = null
) : Parcelable {

    /**
     * This single string is the only value createFromParcel reads, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadThumbnailResponse> {
        override fun createFromParcel(parcel: Parcel): UploadThumbnailResponse {
            return UploadThumbnailResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadThumbnailResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadThumbnailResponse> = Creator()
    }
}
