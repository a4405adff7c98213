/*
 * Packs four optional worker fields into a Parcel and rebuilds them from it; every field defaults
 * to null, so an empty UserInfoArgs() is valid.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserInfoArgs(
    val workerId: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val workerAvatar: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order; writeString accepts null, so absent fields come back
     * as null after the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(workerId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(workerAvatar)
    }


    companion object CREATOR : Parcelable.Creator<UserInfoArgs> {
        override fun createFromParcel(parcel: Parcel): UserInfoArgs {
            // Arguments are positional, so each readString must line up with the write order: id,
            // first name, last name, avatar.
            return UserInfoArgs(
                parcel.run {
                    readString()
                },
                parcel.run {
                    readString()
                },
                parcel.run {
                    readString()
                },
                parcel.run {
                    readString()
                },
            )
        }

        override fun newArray(size: Int): Array<UserInfoArgs?> {
            return arrayOfNulls(size)
        }

    }
}
