/*
 * Moves three identifier strings and optional badge info through an Android Parcel. writeToParcel
 * writes the strings, then a presence flag and the badge body, and Creator reads them back in the
 * same order. Fields are read only by position, so the two methods must stay aligned.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.user.DoubleBadgeInfo

@Keep
data class DoubleBadgeArgs(
    val deviceType: String,
    val locationId: String,
    val deviceId: String,
    val doubleBadgeInfo: DoubleBadgeInfo? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceType)
        dest.writeString(locationId)
        dest.writeString(deviceId)
        // A leading 0/1 flag marks whether badge info follows
        if (doubleBadgeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            doubleBadgeInfo.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<DoubleBadgeArgs> {
        /**
         * The !! reads rely on the three strings having been written non-null. A flag of 0 yields
         * null badge info without reading anything further.
         */
        override fun createFromParcel(parcel: Parcel) = DoubleBadgeArgs(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else DoubleBadgeInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DoubleBadgeArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubleBadgeArgs> = Creator()
    }
}
