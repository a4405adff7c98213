/*
 * Wraps an optional access point state from JSON and parcels it behind a presence int: 0 for null,
 * or 1 followed by the NetworkApsStateItem's own fields.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkDevicesStateItem(
    @SerializedName("aps_state")
    var apsState: NetworkApsStateItem?
) : Parcelable {

    /**
     * The flag must be read before delegating, because the nested creator expects the parcel to be
     * positioned at its first list flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else NetworkApsStateItem.CREATOR.createFromParcel(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val apsState = this.apsState
        if (apsState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flags value is passed through unchanged to the nested writer.
            apsState.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkDevicesStateItem> {
        override fun createFromParcel(parcel: Parcel): NetworkDevicesStateItem {
            return NetworkDevicesStateItem(parcel)
        }

        override fun newArray(size: Int): Array<NetworkDevicesStateItem?> {
            return arrayOfNulls(size)
        }
    }
}
