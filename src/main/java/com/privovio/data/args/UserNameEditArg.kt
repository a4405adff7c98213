/*
 * Holds a first and last name pair for editing and parcels them as two strings in that order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserNameEditArg(
    var firstName: String,
    var lastName: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firstName)
        dest.writeString(lastName)
    }


    companion object CREATOR : Parcelable.Creator<UserNameEditArg> {
        override fun createFromParcel(parcel: Parcel): UserNameEditArg {
            // Each readString is asserted non-null, so a parcel with a missing name throws instead
            // of producing the object.
            return UserNameEditArg(
                parcel.run {
                    readString()!!
                },
                parcel.run {
                    readString()!!
                },
            )
        }

        override fun newArray(size: Int): Array<UserNameEditArg?> {
            return arrayOfNulls(size)
        }

    }
}
