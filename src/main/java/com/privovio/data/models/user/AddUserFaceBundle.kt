/*
 * Passes an optional URL and face id between Android components as a Parcelable.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

data class AddUserFaceBundle(val url: String? = null, val faceId: String? = null): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(faceId)
    }

    companion object CREATOR: Parcelable.Creator<AddUserFaceBundle> {
        override fun createFromParcel(parcel: Parcel): AddUserFaceBundle {
            // Reads url then faceId, matching the order in writeToParcel; reordering either side
            // swaps the two values.
            return AddUserFaceBundle(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AddUserFaceBundle?> {
            return arrayOfNulls(size)
        }

    }
}
