/*
 * Sends a nullable Boolean through a Parcel using two ints: a presence flag, then the value only
 * when it is present.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StatusArgs(val status: Boolean?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading flag marks whether a value follows.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<StatusArgs> {
        override fun createFromParcel(parcel: Parcel): StatusArgs {
            // Reads the flag first; on 0 the second readInt is skipped, so null takes one int and
            // true takes two, for example 1 then 1.
            return StatusArgs(if (parcel.readInt() == 0) null else (parcel.readInt() != 0))
        }

        override fun newArray(size: Int): Array<StatusArgs?> {
            return arrayOfNulls(size)
        }
    }
}
