/*
 * Parcels an email and an optional user id, writing them in order and reading them back in the
 * same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserEmailEditArg(
        var email: String,
        var userId: String? = null
)
: Parcelable {
    /**
     * Asserts email non-null on read, while userId may come back null to match its nullable type.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(email)
            writeString(userId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserEmailEditArg> {
        override fun createFromParcel(parcel: Parcel): UserEmailEditArg = UserEmailEditArg(parcel)

        override fun newArray(size: Int): Array<UserEmailEditArg?> = arrayOfNulls(size)
    }

}
