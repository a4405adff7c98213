/*
 * Holds one nullable status string and passes it through a Parcel; writeString and readString both
 * accept null, so a missing status comes back as null.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserStatusArgs(val status: String?): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserStatusArgs> {
        override fun createFromParcel(parcel: Parcel): UserStatusArgs {
            return UserStatusArgs(parcel.readString())
        }

        override fun newArray(size: Int): Array<UserStatusArgs?> {
            return arrayOfNulls(size)
        }
    }
}
