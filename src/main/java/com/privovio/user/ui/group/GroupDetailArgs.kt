/*
 * Holds the group detail arguments and flattens them into a Parcel by hand. writeToParcel and
 * CREATOR must handle id, upIds and the flag in the same order, or the fields are read back
 * misaligned.
 */
package com.privovio.user.ui.group

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GroupDetailArgs(
    val id: String,
    val upIds: List<String>,
    val supportSubGroup: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeStringList(upIds)
            // The flag is stored as an int, and reading maps any nonzero value back to true.
            writeInt(if (supportSubGroup) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupDetailArgs> {
            override fun createFromParcel(parcel: Parcel): GroupDetailArgs {
                return parcel.run {
                    // Reads fields in write order, and the !! assertions throw if a null id or
                    // list was written.
                    GroupDetailArgs(
                        id = readString()!!,
                        upIds = createStringArrayList()!!,
                        supportSubGroup = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<GroupDetailArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
