/*
 * Passes a schedule request between Android components as a Parcelable, where writeToParcel writes
 * the eight fields in declaration order and CREATOR reads them back in that same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CallerScheduleArg(
    val callerId: String,
    val receiverId: String,
    val receiverName: String,
    val receiverType: String,
    val roomId: String? = null,
    val scheduleId: String? = null,
    val isCreate: Boolean = false,
    val hasTemplate: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callerId)
        dest.writeString(receiverId)
        dest.writeString(receiverName)
        dest.writeString(receiverType)
        dest.writeString(roomId)
        dest.writeString(scheduleId)
        // Booleans travel as ints, 1 or 0, and the reader takes any nonzero value as true.
        dest.writeInt(if (isCreate) 1 else 0)
        dest.writeInt(if (hasTemplate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallerScheduleArg> {
        override fun createFromParcel(parcel: Parcel): CallerScheduleArg {
            // Only roomId and scheduleId may come back null; a null in any of the first four
            // string slots makes !! throw.
            return CallerScheduleArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CallerScheduleArg?> {
            return arrayOfNulls(size)
        }
    }
}
