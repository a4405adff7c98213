/*
 * Parcels a PIN flag plus an optional length as ints, with a presence marker so that a null length
 * survives the round trip.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserPinEditArg(var hasPin: Boolean, var pinLength: Int? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean goes out as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (hasPin) 1 else 0)
        // A lone 0 stands for null, otherwise 1 is followed by the value; for example, hasPin true
        // with length 4 writes 1, 1, 4, and with no length writes 1, 0.
        if (pinLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pinLength!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<UserPinEditArg> {
        override fun createFromParcel(parcel: Parcel): UserPinEditArg {
            // Arguments are evaluated left to right, so the flag is read before the marker, and a
            // third int is read only when the marker is nonzero.
            return UserPinEditArg(parcel.readInt() != 0, if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<UserPinEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
