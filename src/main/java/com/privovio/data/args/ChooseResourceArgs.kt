/*
 * Carries the settings for a resource chooser across an Android Parcel: the selected ids, a type
 * flag, option and mode numbers, a title and a run of boolean switches, each with a default except
 * ids. writeToParcel and CREATOR.createFromParcel work as a pair. The parcel stores values by
 * position with no names, so both methods must handle the same fields in the same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * createFromParcel passes values to this constructor by position, so a new field needs a write and
 * a read at the same spot in both methods, or every later value shifts.
 */
@Keep
data class ChooseResourceArgs(
    val ids: List<String>,
    val type: Int = ChooseResourceType.BOTH,
    val option: Int = 1,
    val title: String = "",
    val showHotelLock: Boolean = false,
    val showLocationHub: Boolean = false,
    val showDoorGroup: Boolean = false,
    val showElevator: Boolean = false,
    val showSearch: Boolean = false,
    val isAdd: Boolean = false,
    val canOnlyFloorIfHasDoor: Boolean = true,
    val filterResourceWithoutDevice: Boolean = false,
    val filterBuildingType: Boolean = false,
    val canSaveWithEmptySelected: Boolean = true,   //can save with empty selected ids?
    val mode: Int = 0,
    val showGateDevice: Boolean = false,
    val showReaderDevice: Boolean = false,
    val isSupportAllLocationResources: Boolean = false,
    val isAccessAuthEnable: Boolean = false,
    val isAreaAuthEnable: Boolean = false,
    val onMultiSelect: Boolean = false,
    val needConfirm: Boolean = true,
    val showAccessGroup: Boolean = false,
    val isSingleChoice: Boolean = false,
) : Parcelable {

    /**
     * Booleans go in as ints, 1 for true and 0 for false. ids and title are non-null here, so they
     * come back non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeInt(type)
        parcel.writeInt(option)
        parcel.writeString(title)
        parcel.writeInt(if (showHotelLock) 1 else 0)
        parcel.writeInt(if (showLocationHub) 1 else 0)
        parcel.writeInt(if (showDoorGroup) 1 else 0)
        parcel.writeInt(if (showElevator) 1 else 0)
        parcel.writeInt(if (showSearch) 1 else 0)
        parcel.writeInt(if (isAdd) 1 else 0)
        parcel.writeInt(if (canOnlyFloorIfHasDoor) 1 else 0)
        parcel.writeInt(if (filterResourceWithoutDevice) 1 else 0)
        parcel.writeInt(if (filterBuildingType) 1 else 0)
        parcel.writeInt(if (canSaveWithEmptySelected) 1 else 0)
        // mode sits between the two boolean runs, so the matching read is a plain readInt with no
        // != 0 test.
        parcel.writeInt(mode)
        parcel.writeInt(if (showGateDevice) 1 else 0)
        parcel.writeInt(if (showReaderDevice) 1 else 0)
        parcel.writeInt(if (isSupportAllLocationResources) 1 else 0)
        parcel.writeInt(if (isAccessAuthEnable) 1 else 0)
        parcel.writeInt(if (isAreaAuthEnable) 1 else 0)
        parcel.writeInt(if (onMultiSelect) 1 else 0)
        parcel.writeInt(if (needConfirm) 1 else 0)
        parcel.writeInt(if (showAccessGroup) 1 else 0)
        parcel.writeInt(if (isSingleChoice) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseResourceArgs> {
        override fun createFromParcel(parcel: Parcel): ChooseResourceArgs {
            // Reads in write order. Any nonzero int becomes true, so a stray 2 still reads as
            // true. A null list or title would throw at the cast or at !!.
            return ChooseResourceArgs(
                parcel.createStringArrayList() as ArrayList<String>,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<ChooseResourceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
