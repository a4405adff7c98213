/*
 * Passes one pass name through a Parcel, written and read back as a single string.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserPassNameEditArg(var passName: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPassNameEditArg> {
        override fun createFromParcel(parcel: Parcel): UserPassNameEditArg {
            // Throws NullPointerException if the parcel yields null here, which keeps passName
            // non-null after reading.
            return UserPassNameEditArg(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UserPassNameEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
