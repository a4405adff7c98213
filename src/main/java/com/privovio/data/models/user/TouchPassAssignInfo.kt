/*
 * Carries three user counts (assigned, total and deactivated) decoded from JSON by Gson, and makes
 * them Parcelable. writeToParcel and CREATOR must agree on field order, because a parcel stores
 * bare ints with no names.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TouchPassAssignInfo(
    @SerializedName("users_assigned_count")
    var usersAssignedCount: Int = 0,
    @SerializedName("users_count")
    var usersCount: Int = 0,
    @SerializedName("users_deactivated_count")
    var usersDeactivatedCount: Int = 0
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(usersAssignedCount)
        parcel.writeInt(usersCount)
        parcel.writeInt(usersDeactivatedCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<TouchPassAssignInfo> = object : Creator<TouchPassAssignInfo> {
            override fun createFromParcel(parcel: Parcel): TouchPassAssignInfo {
                // Reads by position: the first int is the assigned count, then the total, then the
                // deactivated count, matching writeToParcel.
                return TouchPassAssignInfo(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<TouchPassAssignInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
