/*
 * Parcels a component value whose answer is a list of ComponentUser entries. writeToParcel writes
 * the three shared strings, then the list size, then each entry through its own writeToParcel.
 * createFromParcel reads the same fields in the same order and rebuilds the list with
 * ComponentUser.CREATOR.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable

data class UserComponentValue(
    override val componentName: String,
    override val componentId: String?,
    override val label: String,
    val values: List<ComponentUser>
) : FormComponentValue() {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserComponentValue> =
            object : Parcelable.Creator<UserComponentValue> {
                override fun createFromParcel(parcel: Parcel): UserComponentValue {
                    val componentName = parcel.readString()!!
                    val componentId = parcel.readString()
                    val label = parcel.readString()!!
                    // The count tells the loop how many entries to read; with 0 the list stays
                    // empty and nothing more is consumed.
                    val valuesSize = parcel.readInt()
                    val values = ArrayList<ComponentUser>(valuesSize)
                    repeat(valuesSize) {
                        values.add(ComponentUser.CREATOR.createFromParcel(parcel))
                    }

                    return UserComponentValue(componentName, componentId, label, values)
                }

                override fun newArray(size: Int): Array<UserComponentValue?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(componentName)
        dest.writeString(componentId)
        dest.writeString(label)
        dest.writeInt(values.size)
        // Entries keep their list order, so the rebuilt list matches the original.
        values.forEach { it.writeToParcel(dest, flags) }
    }
}
