/*
 * Passes a schedule's id and name as a Parcelable. Both are written as strings and read back in
 * the same order. A null in either slot throws at the `!!`.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ScheduleArgs(
    val id: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * The id must be written before the name to match the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleArgs> {
        override fun createFromParcel(parcel: Parcel): ScheduleArgs {
            return ScheduleArgs(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleArgs?> {
            return arrayOfNulls(size)
        }
    }
}
