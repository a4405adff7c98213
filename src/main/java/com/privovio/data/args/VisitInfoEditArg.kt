/*
 * Bundles title and hint ints, nullable content text and a VisitInfoType for a Parcel, written as
 * int, int, string, string and read back in that same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VisitInfoEditArg(
        val title: Int,
        val hint: Int,
        var content: String?,
        val type: VisitInfoType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(hint)
        parcel.writeString(content)
        // The enum is written by constant name, not ordinal, so reordering the VisitInfoType
        // constants does not change how it is read back.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitInfoEditArg> {
        override fun createFromParcel(parcel: Parcel): VisitInfoEditArg {
            // valueOf throws IllegalArgumentException for a name that no longer matches a
            // constant, and the assertion throws if the name is null.
            return VisitInfoEditArg(parcel.readInt(), parcel.readInt(), parcel.readString(), VisitInfoType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<VisitInfoEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
