/*
 * Bundles a building id, a door, its floor, a provisioning flag and door guard ids into one
 * Parcelable argument. writeToParcel and Creator.createFromParcel must handle the five fields in
 * identical order, because a Parcel is read sequentially with no field names.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor

@Keep
data class DoorDetailArg(
    val buildingId: String,
    val door: Door,
    val floor: Floor,
    val needProvision: Boolean = false,
    val doorGuardIds: List<String> = listOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buildingId)
        door.writeToParcel(parcel, flags)
        floor.writeToParcel(parcel, flags)
        // The flag is stored as an int: true writes 1 and false writes 0, and the reader treats
        // any non-zero value as true.
        parcel.writeInt(if (needProvision) 1 else 0)
        parcel.writeStringList(doorGuardIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DoorDetailArg> {
        override fun createFromParcel(parcel: Parcel): DoorDetailArg {
            // The !! calls throw if the id or the guard list reads back null.
            return DoorDetailArg(
                parcel.readString()!!,
                Door.CREATOR.createFromParcel(parcel),
                Floor.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<DoorDetailArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoorDetailArg> = Creator()
    }
}
