/*
 * Parcels a staff id together with a Role, handing the Role's part of the parcel to Role's own
 * writeToParcel and CREATOR.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.user.Role

@Keep
data class UserInviteArgs(
    val staffId: String,
    val role: Role
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(staffId)
        // Role is written inline without a class name, so the reader must call Role.CREATOR
        // directly after the id rather than use readParcelable.
        role.writeToParcel(dest, flags)
    }


    companion object CREATOR : Parcelable.Creator<UserInviteArgs> {
        override fun createFromParcel(parcel: Parcel): UserInviteArgs {
            return UserInviteArgs(
                parcel.run {
                    // A null id in the parcel throws here, before the Role is read.
                    readString()!!
                },
                Role.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<UserInviteArgs?> {
            return arrayOfNulls(size)
        }

    }
}
