/*
 * Carries one string id across a Parcel: writeToParcel writes it as one string and
 * createFromParcel reads it back.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IdArgs(val id: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdArgs> {
        /**
         * A null string in the parcel throws here, because id cannot be null.
         */
        override fun createFromParcel(parcel: Parcel) = IdArgs(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<IdArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
    }
}
