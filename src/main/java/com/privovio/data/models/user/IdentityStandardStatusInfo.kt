/*
 * Holds one JSON-mapped enable flag, which defaults to true when the class is constructed without
 * arguments, and parcels it as a single int.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardStatusInfo(

    @SerializedName("enable")
    var enable: Boolean = true

) : Parcelable {
    /**
     * Any nonzero int reads as true, matching writeToParcel's 1 for true and 0 for false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enable) 1 else 0)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdentityStandardStatusInfo> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardStatusInfo {
            return IdentityStandardStatusInfo(parcel)
        }

        override fun newArray(size: Int): Array<IdentityStandardStatusInfo?> {
            return arrayOfNulls(size)
        }
    }
}
