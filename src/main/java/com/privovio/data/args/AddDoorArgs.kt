/*
 * Parcelable argument holder for floorId, canSelectFloor and buildingId, written by writeToParcel
 * and rebuilt by the Parcel constructor.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddDoorArgs(
    val floorId: String? = "",
    val canSelectFloor: Boolean = true,
    val buildingId: String? = "",
) : Parcelable{
    /**
     * Reads fields in the same order writeToParcel writes them. The Boolean travels as an Int, so
     * any nonzero value reads back as true. A null floorId stays null rather than falling back to
     * the "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(floorId)
        parcel.writeInt(if (canSelectFloor) 1 else 0)
        parcel.writeString(buildingId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AddDoorArgs> {
        override fun createFromParcel(parcel: Parcel): AddDoorArgs {
            return AddDoorArgs(parcel)
        }

        override fun newArray(size: Int): Array<AddDoorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
