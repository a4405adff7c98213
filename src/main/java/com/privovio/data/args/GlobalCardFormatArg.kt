/*
 * Passes a card format string, and whether global settings apply to it, as a Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GlobalCardFormatArg(
    var cardFormat: String,
    val supportGlobalSettings: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardFormat)
        // The flag is stored as the int 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        dest.writeInt(if (supportGlobalSettings) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GlobalCardFormatArg> {
        override fun createFromParcel(parcel: Parcel): GlobalCardFormatArg {
            // Fields are read in write order. The !! is met because cardFormat is non-null when
            // written.
            return GlobalCardFormatArg(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GlobalCardFormatArg?> {
            return arrayOfNulls(size)
        }
    }
}
