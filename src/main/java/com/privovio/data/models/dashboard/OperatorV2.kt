/*
 * Operator record that Gson maps through its serialized names and that Android can pass as a
 * Parcelable. Enums travel as their names and the boolean as an int, so reading must follow the
 * write order exactly.
 */
package com.privovio.data.models.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OperatorV2(
    @SerializedName("lock")
    val lock: Lock = Lock.LOCKED,
    @SerializedName("operator")
    val operator: String = "",
    @SerializedName("direction")
    val direction: Direction = Direction.NONE,
    @SerializedName("is_gate_button")
    val isGateButton: Boolean = false,
    @SerializedName("reader_ids")
    val readerIds: List<String>? = null
) : Parcelable {

    /**
     * Writes lock, operator, direction, flag and reader ids in that order, which createFromParcel
     * reads back in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lock.name)
        parcel.writeString(operator)
        parcel.writeString(direction.name)
        parcel.writeInt(if (isGateButton) 1 else 0)
        parcel.writeStringList(readerIds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OperatorV2> {
        /**
         * A null string for lock, operator or direction throws at the !!, and an unknown enum name
         * throws from valueOf.
         */
        override fun createFromParcel(parcel: Parcel): OperatorV2 = OperatorV2(
            Lock.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            Direction.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.createStringArrayList()
        )

        override fun newArray(size: Int): Array<OperatorV2?> = arrayOfNulls(size)
    }
}
