/*
 * Carries a user's name, id and email across a Parcel, and is the value type that
 * clickedAddRequest delivers.
 */
package com.privovio.user.ui.chooseuser.doorguard

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectUser(
    val userName: String? = null,
    val userId: String? = null,
    val email: String? = null
) : Parcelable {

    /**
     * Writes the fields in the order userName, userId, email; createFromParcel reads them back in
     * that same order, so changing either side alone would swap fields. Null strings survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        parcel.writeString(userId)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectUser> {
            override fun createFromParcel(parcel: Parcel): SelectUser {
                return SelectUser(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SelectUser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
