/*
 * Carries a UserStatus together with its color and string resource ids and makes this trio
 * Parcelable by hand.
 */
package com.privovio.user.utils

import android.os.Parcel
import android.os.Parcelable

import com.privovio.data.models.user.UserStatus

data class StatusShow(
    val status: UserStatus,
    val textColorRes: Int,
    val textRes: Int
) : Parcelable {

    /**
     * Writes the enum name first and then the two ids; createFromParcel reads them back in the
     * same order and rebuilds the status with UserStatus.valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeInt(textColorRes)
        parcel.writeInt(textRes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatusShow> {
            override fun createFromParcel(parcel: Parcel): StatusShow {
                return StatusShow(
                    UserStatus.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<StatusShow?> {
                return arrayOfNulls(size)
            }
        }
    }
}
