/*
 * Carries a staff id and a state string as a Parcelable, so the pair can travel in a Bundle or
 * Intent; writeToParcel and createFromParcel must keep the same field order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserIdWithStateArgs(val staffId: String, val state: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staffId)
        dest.writeString(state)
    }


    /**
     * Reads the two strings back in the order they were written; a null string read from the
     * parcel throws here.
     */
    companion object CREATOR : Parcelable.Creator<UserIdWithStateArgs> {
        override fun createFromParcel(parcel: Parcel): UserIdWithStateArgs {
            return UserIdWithStateArgs(
                parcel.run {
                    readString()!!
                },
                parcel.run {
                    readString()!!
                }
            )
        }

        override fun newArray(size: Int): Array<UserIdWithStateArgs?> {
            return arrayOfNulls(size)
        }

    }
}
