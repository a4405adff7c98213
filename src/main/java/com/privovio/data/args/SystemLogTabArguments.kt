/*
 * Carries a single tab index, 0 by default, through a Parcel as one int.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SystemLogTabArguments(
    val tabIndex: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(tabIndex)
    }

    companion object CREATOR : Parcelable.Creator<SystemLogTabArguments> {
        override fun createFromParcel(parcel: Parcel): SystemLogTabArguments {
            // No range check is made, so whatever int was written, negative ones included, comes
            // back unchanged.
            return SystemLogTabArguments(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SystemLogTabArguments?> {
            return arrayOfNulls(size)
        }
    }
}
