/*
 * Carries a list of ids, two integer counts and two flags between Android components by writing
 * them to a Parcel in a fixed order and reading them back through the CREATOR companion.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserByGroupArgs(val ids: List<String> = emptyList(), val applePassAssignableCards: Int,val availableAutoScalingQuantity: Int, val autoScaling: Boolean, val isSingle: Boolean) : Parcelable {

    /**
     * Secondary constructor for callers that have no ids; it passes an empty list, the same as the
     * primary default.
     */
    constructor(applePassAssignableCards: Int, availableAutoScalingQuantity: Int, autoScaling: Boolean, isSingle: Boolean) : this(
        emptyList(), applePassAssignableCards,availableAutoScalingQuantity, autoScaling, isSingle
    )

    /**
     * Reads fields in exactly the order writeToParcel writes them, so both orders must change
     * together; the list is asserted non-null, and any nonzero int reads back as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(ids)
        parcel.writeInt(applePassAssignableCards)
        parcel.writeInt(availableAutoScalingQuantity)
        parcel.writeInt(if (autoScaling) 1 else 0)
        parcel.writeInt(if (isSingle) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserByGroupArgs> {
        override fun createFromParcel(parcel: Parcel): UserByGroupArgs = UserByGroupArgs(parcel)

        override fun newArray(size: Int): Array<UserByGroupArgs?> = arrayOfNulls(size)
    }

}
