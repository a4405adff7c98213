/*
 * Holds two id lists, optional user and group ids, three flags and a PolicyType, and writes and
 * reads them through a Parcel by hand; createFromParcel must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.privovio.user.ui.detail.policy

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserPolicyParam(
    val policyIds: List<String>,
    val groupIds: List<String>,
    val userId: String? = null,
    val groupId: String? = null,
    val forceSelectPage: Boolean = false,
    val showSelectPageBack: Boolean = false,
    val canEdit: Boolean = true,
    val policyType: PolicyType = PolicyType.USER
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(policyIds)
        dest.writeStringList(groupIds)
        dest.writeString(userId)
        dest.writeString(groupId)
        // Each Boolean is written as 1 or 0 and read back as true for any nonzero int.
        dest.writeInt(if (forceSelectPage) 1 else 0)
        dest.writeInt(if (showSelectPageBack) 1 else 0)
        dest.writeInt(if (canEdit) 1 else 0)
        // The enum is written by its name, and valueOf throws if the name read back matches no
        // PolicyType constant.
        dest.writeString(policyType.name)
    }

    companion object CREATOR : Parcelable.Creator<UserPolicyParam> {
        /**
         * Both lists are asserted non-null, so a parcel holding a null list throws here.
         */
        override fun createFromParcel(parcel: Parcel): UserPolicyParam {
            return UserPolicyParam(
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                PolicyType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserPolicyParam?> {
            return arrayOfNulls(size)
        }
    }
}
