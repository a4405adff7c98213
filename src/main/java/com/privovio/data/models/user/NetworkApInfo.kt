/*
 * Wraps one nullable JSON-mapped id and parcels it as a single string, so a null id comes back as
 * null after the round trip.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkApInfo(
    @SerializedName("id")
    var id: String?
) : Parcelable {

    /**
     * Reads the single string that writeToParcel writes, and a null string is passed through
     * unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkApInfo> {
        override fun createFromParcel(parcel: Parcel): NetworkApInfo {
            return NetworkApInfo(parcel)
        }

        override fun newArray(size: Int): Array<NetworkApInfo?> {
            return arrayOfNulls(size)
        }
    }
}
