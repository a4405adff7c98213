/*
 * Parcelable holder of a title, a name and a unique id, written as three strings in that order and
 * read back in the same order by CREATOR.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommonNameEditArg(
        var title: String = "",
        var name: String,
        var uniqueId: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(uniqueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonNameEditArg> {
        override fun createFromParcel(parcel: Parcel): CommonNameEditArg {
            // All three fields are non-null, so each read is asserted non-null; a parcel carrying
            // a null string in any slot would throw here.
            return CommonNameEditArg(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommonNameEditArg?> {
            return arrayOfNulls(size)
        }
    }

}
