/*
 * Sends a schedule id and a hotel-type flag through a Parcel, storing the flag as the int 1 or 0.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectScheduleArg(
    val id: String,
    val isHotelType: Boolean
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(if (isHotelType) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SelectScheduleArg> {
        override fun createFromParcel(parcel: Parcel): SelectScheduleArg {
            // The !! holds because id is non-null, so a Parcel written by writeToParcel never has
            // null here; any nonzero int reads back as true.
            return SelectScheduleArg(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SelectScheduleArg?> {
            return arrayOfNulls(size)
        }
    }
}
