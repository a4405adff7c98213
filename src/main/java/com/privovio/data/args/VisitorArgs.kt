/*
 * Carries an optional id, an optional name and a flag through a Parcel, written as string, string,
 * int and read back in that order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VisitorArgs constructor(val id: String? = null, val name: String? = "", val jumpSetting: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // The flag is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (jumpSetting) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<VisitorArgs> {
        override fun createFromParcel(parcel: Parcel): VisitorArgs {
            return VisitorArgs(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VisitorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
