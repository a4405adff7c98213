/*
 * Parcels a list of Floor objects and an optional selected floor, which stays mutable after
 * creation. The list is written after its count, and the selected floor follows a 0 or 1 presence
 * marker.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.building.Floor

@Keep
data class ChooseFloorArgs(
    val floors: List<Floor>,
    var floor: Floor?
) : Parcelable{
    companion object CREATOR : Parcelable.Creator<ChooseFloorArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseFloorArgs {
            return ChooseFloorArgs(
                floors = MutableList(parcel.readInt()) {
                    Floor.CREATOR.createFromParcel(parcel)
                },
                floor = if (parcel.readInt() == 0) null else {
                    Floor.CREATOR.createFromParcel(parcel)
                })
        }

        override fun newArray(size: Int): Array<ChooseFloorArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(floors.size)
        floors.forEach {
            it.writeToParcel(dest, flags)
        }
        // A 0 marker means null and nothing follows. A 1 marker means a full Floor record follows,
        // written again independently of the list even if that floor is also in it.
        if (floor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            floor?.writeToParcel(dest, flags)
        }
    }
}
