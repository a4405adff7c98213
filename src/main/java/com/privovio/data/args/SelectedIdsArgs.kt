/*
 * Carries a target user id, empty by default, and a list of selected ids through a Parcel, string
 * first, then the list.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SelectedIdsArgs(
    val targetUserId: String = "",
    val ids: List<String>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(targetUserId)
        dest.writeStringList(ids)
    }

    companion object CREATOR : Parcelable.Creator<SelectedIdsArgs> {
        override fun createFromParcel(parcel: Parcel): SelectedIdsArgs {
            // Neither field is nullable, so the !! calls hold for any Parcel written by
            // writeToParcel.
            return SelectedIdsArgs(
                parcel.readString()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<SelectedIdsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
