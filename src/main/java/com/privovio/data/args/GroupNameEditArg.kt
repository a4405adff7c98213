/*
 * Passes a group name, and whether a subgroup is being added, as a Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupNameEditArg(
    var name: String,
    val isAddSubGroup:Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The Boolean is encoded as an int: true writes 1 and false writes 0.
        dest.writeInt(if (isAddSubGroup) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GroupNameEditArg> {
        override fun createFromParcel(parcel: Parcel): GroupNameEditArg {
            // Reads the name and then the flag, matching writeToParcel. A non-zero flag reads back
            // as true.
            return GroupNameEditArg(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GroupNameEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
