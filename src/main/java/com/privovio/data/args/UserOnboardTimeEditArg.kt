/*
 * Carries one onboard time value through a Parcel as a single long, which createFromParcel reads
 * back in the same position.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserOnboardTimeEditArg(var onboardTimeSecond: Long) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(onboardTimeSecond)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserOnboardTimeEditArg> {
        override fun createFromParcel(parcel: Parcel): UserOnboardTimeEditArg {
            // Reads exactly the one long that writeToParcel wrote, so both sides must stay in
            // step.
            return UserOnboardTimeEditArg(parcel.readLong())
        }

        override fun newArray(size: Int): Array<UserOnboardTimeEditArg?> {
            return arrayOfNulls(size)
        }
    }
}
