/*
 * Holds the optional avatar path of a PolicyObject and parcels it as a single nullable string.
 */
package com.privovio.data.models.policy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class PolicyObjectExtra(
    val avatar_relative_path: String? = null
) : Parcelable {
    /**
     * PolicyObject writes this inline after its own presence int, so this layout must stay in step
     * with createFromParcel below.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar_relative_path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyObjectExtra> {
        override fun createFromParcel(parcel: Parcel): PolicyObjectExtra {
            return PolicyObjectExtra(parcel.readString())
        }

        override fun newArray(size: Int): Array<PolicyObjectExtra?> {
            return arrayOfNulls(size)
        }
    }
}
