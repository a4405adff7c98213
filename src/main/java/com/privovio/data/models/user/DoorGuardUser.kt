/*
 * Wraps the user list that Gson fills from the user_infos JSON field and makes it Parcelable. The
 * Parcel constructor rebuilds the list in the order writeToParcel wrote it, so both sides must
 * change together.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoorGuardUser(
    @SerializedName("user_infos")
    var users: List<User>
) : Parcelable {
    // The user count is written first, followed by each user.
    constructor(parcel: Parcel) : this(
        mutableListOf<User>().apply {
            // A zero count yields an empty list. The rebuilt list is mutable even though the
            // property is typed as List.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(User.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        users.let {
            // Writing the size before the elements lets the reader know how many users to read
            // back.
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoorGuardUser> {
            override fun createFromParcel(parcel: Parcel) = DoorGuardUser(parcel)
            override fun newArray(size: Int) = arrayOfNulls<DoorGuardUser>(size)
        }
    }
}
