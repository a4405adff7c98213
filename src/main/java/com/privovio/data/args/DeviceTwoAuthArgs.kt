/*
 * Holds two-factor authentication settings for a device, including the users and groups involved,
 * and parcels them by hand. Each list is written as a count followed by its elements, and the auth
 * type as its enum name. The reader consumes the same sequence in the same order, so both methods
 * must change together.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.AuthType
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup

@Keep
data class DeviceTwoAuthArgs(
    val twoFaEnable: Boolean,
    val users: List<User> = emptyList(),
    val groups: List<UserGroup> = emptyList(),
    val authType: AuthType = AuthType.SECOND_PERSON,
    val timeOut: Int = 10,
    val accessMethodCount: Int = 0
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(if (twoFaEnable) 1 else 0)
        // For example, two users write 2 and then each user's own parcel data; the reader loops
        // exactly that many times with User.CREATOR.
        dest.writeInt(users.size)
        users.forEach {
            it.writeToParcel(dest, flags)
        }

        dest.writeInt(groups.size)
        groups.forEach {
            it.writeToParcel(dest, flags)
        }

        // Storing the constant's name means renaming an AuthType constant breaks reading any
        // parcel that still holds the old name.
        dest.writeString(authType.name)

        dest.writeInt(timeOut)

        dest.writeInt(accessMethodCount)
    }

    companion object CREATOR : Parcelable.Creator<DeviceTwoAuthArgs> {
        override fun createFromParcel(parcel: Parcel): DeviceTwoAuthArgs {

            val twoFaEnable = parcel.readInt() != 0

            val userSize = parcel.readInt()
            val userList = ArrayList<User>(userSize)
            repeat(userSize) {
                val user = User.CREATOR.createFromParcel(parcel)
                userList.add(user)
            }

            val groupSize = parcel.readInt()
            val groupList = ArrayList<UserGroup>(groupSize)
            repeat(groupSize) {
                val group = UserGroup.CREATOR.createFromParcel(parcel)
                groupList.add(group)
            }

            // valueOf throws IllegalArgumentException for a name that is not an AuthType constant,
            // and !! throws if the string was null.
            val authType = AuthType.valueOf(parcel.readString()!!)

            val timeOut = parcel.readInt()

            val accessMethodCount = parcel.readInt()

            return DeviceTwoAuthArgs(twoFaEnable, userList, groupList, authType, timeOut, accessMethodCount)
        }

        override fun newArray(size: Int): Array<DeviceTwoAuthArgs?> {
            return arrayOfNulls(size)
        }
    }
}
