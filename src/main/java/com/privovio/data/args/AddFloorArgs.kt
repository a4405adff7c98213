/*
 * Parcelable argument holder for a list of floor IDs, an optional upId and two flags.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same fixed
 * order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AddFloorArgs(
    val floorIds: List<String> = emptyList(),
    val upId: String? = null,
    val isShowAll: Boolean = false,   //false不显示
    val newFloorNeedAdd2BE: Boolean = true,   //true加入BE，false不加入
) : Parcelable {
    /**
     * createStringArrayList returns null only if a null list was written. floorIds is non-null,
     * so the !! holds for parcels written by writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written first as a string list, because the constructor reads it first with
        // createStringArrayList; an empty list round-trips as empty.
        parcel.writeStringList(floorIds)
        parcel.writeString(upId)
        // Both flags are stored as 1 or 0, isShowAll before newFloorNeedAdd2BE. Swapping these
        // writes without swapping the reads would exchange the two flags.
        parcel.writeInt(if (isShowAll) 1 else 0)
        parcel.writeInt(if (newFloorNeedAdd2BE) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddFloorArgs> {
        override fun createFromParcel(parcel: Parcel): AddFloorArgs {
            return AddFloorArgs(parcel)
        }

        override fun newArray(size: Int): Array<AddFloorArgs?> {
            return arrayOfNulls(size)
        }
    }
}
