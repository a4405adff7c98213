/*
 * Carries the vpn and wifi IdentityStandardNetwork values that Gson fills from JSON, and passes
 * them between Android components as a Parcelable. The Parcel constructor must read exactly what
 * writeToParcel writes: vpn before wifi, each behind a presence flag. Changing the order on one
 * side alone would misread the data.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CheckIdentityStandardNetworkBean(
    @SerializedName("vpn")
    var vpn: IdentityStandardNetwork?,
    @SerializedName("wifi")
    var wifi: IdentityStandardNetwork?

) : Parcelable {
    // Each network is preceded by a flag: 0 for null, otherwise the parcelled value follows.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it != 0) {
                // Any nonzero flag counts as present, although writeToParcel only ever writes 1.
                IdentityStandardNetwork.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                IdentityStandardNetwork.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        vpn.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested value is written inline rather than through writeParcelable, so
                // reading calls its CREATOR directly.
                it.writeToParcel(parcel, flags)
            }
        }
        wifi.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckIdentityStandardNetworkBean> {
            override fun createFromParcel(parcel: Parcel) =
                CheckIdentityStandardNetworkBean(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CheckIdentityStandardNetworkBean>(size)
        }
    }
}
