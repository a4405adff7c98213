/*
 * Parcels a target user id and a list of groups, writing the group count before the groups so the
 * reader knows how many to rebuild.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.user.UserGroup

@Keep
data class UserGroupListArgs(val targetUserId: String = "", val groups: List<UserGroup>)
    : Parcelable {
    /**
     * Rebuilds the list by reading the count and calling UserGroup.CREATOR that many times; for
     * example, a count of 2 reads two groups back to back in write order.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
            parcel.readInt().let { length ->
                MutableList(length) { UserGroup.CREATOR.createFromParcel(parcel) }
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(targetUserId)
            // Items carry no null marker, so every entry must be a non-null UserGroup.
            writeInt(groups.size)
            groups.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UserGroupListArgs> {
        override fun createFromParcel(parcel: Parcel): UserGroupListArgs = UserGroupListArgs(parcel)

        override fun newArray(size: Int): Array<UserGroupListArgs?> = arrayOfNulls(size)
    }
}
