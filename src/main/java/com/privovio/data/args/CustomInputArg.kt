/*
 * Parcelable holder for a title, an input value and an input hint, all nullable and null by
 * default.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CustomInputArg(
   val title: String? = null,
   val input: String? = null,
   val inputHint: String? = null
    ) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(input)
        parcel.writeString(inputHint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomInputArg> {
        override fun createFromParcel(parcel: Parcel): CustomInputArg {
            // Reads are not asserted, so a null written by writeToParcel comes back as null; the
            // argument order must match the write order.
            return CustomInputArg(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomInputArg?> {
            return arrayOfNulls(size)
        }
    }
}
