/*
 * Records a selection of users together with a select-all flag, and parcels it by hand: a 0/1
 * flag, then the user count, then each User written in turn. createFromParcel reads the same
 * sequence back and rebuilds each User through kotlinx.parcelize's parcelableCreator.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class SelectedUserInfo(
    val selectedAll: Boolean = false,
    val users: ArrayList<User> = arrayListOf()
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (selectedAll) 1 else 0)
        parcel.writeInt(users.size)
        users.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectedUserInfo> {
        override fun createFromParcel(parcel: Parcel): SelectedUserInfo {
            val anyInt = parcel.readInt()
            val selectedAll = anyInt != 0
            val usersSize = parcel.readInt()
            val users = arrayListOf<User>()
            // The count read just before this drives the loop, so it must match the number of User
            // records written, or every later read falls out of step.
            repeat(usersSize) {
                users.add(parcelableCreator<User>().createFromParcel(parcel))
            }
            return SelectedUserInfo(selectedAll = selectedAll, users = users)
        }

        override fun newArray(size: Int): Array<SelectedUserInfo?> {
            return arrayOfNulls(size)
        }
    }

}
