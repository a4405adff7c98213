/*
 * Carries a touch pass id and an optional User through a Parcel. An int flag is written ahead of
 * the user's own fields to record whether a user is present.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.User

/**
 * @Title: TouchPassInviteArgs
 */
@Keep
data class TouchPassInviteArgs(
    val touchPassId: String,
    val user: User?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(touchPassId)
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TouchPassInviteArgs> {
        override fun createFromParcel(parcel: Parcel): TouchPassInviteArgs {
            return TouchPassInviteArgs(parcel)
        }

        override fun newArray(size: Int): Array<TouchPassInviteArgs?> {
            return arrayOfNulls(size)
        }
    }
}
