/*
 * Holds one tab index, 0 by default, and writes it to a Parcel as a single int that CREATOR reads
 * back.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TabArgument(
    val index: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
    }

    companion object CREATOR : Parcelable.Creator<TabArgument> {
        override fun createFromParcel(parcel: Parcel): TabArgument {
            // No range check is made here on the index that is read back.
            return TabArgument(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TabArgument?> {
            return arrayOfNulls(size)
        }
    }
}
