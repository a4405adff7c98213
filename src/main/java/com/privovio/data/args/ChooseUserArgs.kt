/*
 * Carries the arguments for choosing several users, passed between Android components as a Parcel.
 * writeToParcel writes the seven fields in declaration order, and CREATOR reads them back in that
 * same order, so any change must be made on both sides at once. Booleans travel as ints, 1 for
 * true and 0 for false.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChooseUserArgs @JvmOverloads constructor(
    val ids: List<String>,
    val type: Int = 1,
    val option: Int = 1,
    val title: String = "",
    val showSelected: Boolean = false,
    val excludeIds: List<String> = emptyList(),
    val onlyActive: Boolean = false,
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChooseUserArgs> =
            object : Parcelable.Creator<ChooseUserArgs> {
                // title and both lists are non-null properties, so this class always writes real
                // values there. The !! reads depend on that and throw if a parcel holds null in
                // those slots.
                override fun createFromParcel(parcel: Parcel): ChooseUserArgs {
                    return ChooseUserArgs(
                        ids = parcel.createStringArrayList()!!,
                        type = parcel.readInt(),
                        option = parcel.readInt(),
                        title = parcel.readString()!!,
                        showSelected = parcel.readInt() != 0,
                        excludeIds = parcel.createStringArrayList()!!,
                        onlyActive = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<ChooseUserArgs?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeStringList(ids)
            writeInt(type)
            writeInt(option)
            writeString(title)
            // On reading, any nonzero int becomes true, so this 1/0 encoding round-trips exactly.
            writeInt(if (showSelected) 1 else 0)
            writeStringList(excludeIds)
            writeInt(if (onlyActive) 1 else 0)
        }
    }
}
