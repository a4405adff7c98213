/*
 * Parcelable holder of one nullable path string, written as a single string and read back by the
 * nested Creator that CREATOR exposes.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

data class UploadCoverResponse(
    val path: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UploadCoverResponse> {
        override fun createFromParcel(parcel: Parcel): UploadCoverResponse {
            return UploadCoverResponse(parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<UploadCoverResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadCoverResponse> = Creator()
    }
}
