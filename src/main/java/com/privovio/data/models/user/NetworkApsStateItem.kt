/*
 * Carries two nullable lists of access point entries, abnormalAps and allAps, mapped from JSON,
 * and flattens them into a Parcel. writeToParcel writes abnormalAps first and allAps second, and
 * the constructor reads them in that same order, so the two blocks must change together. Each item
 * is written by NetworkApInfo.writeToParcel and read back by its CREATOR, with no header per item.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NetworkApsStateItem(
    @SerializedName("abnormal_aps")
    var abnormalAps: List<NetworkApInfo>?,
    @SerializedName("all_aps")
    var allAps: List<NetworkApInfo>?
) : Parcelable {

    // Each list: presence flag, then size, then the items written back to back
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A zero flag means the list was null; a present but empty list writes flag 1 and size
            // 0, and reads back as an empty list rather than null.
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<NetworkApInfo>(size).apply {
                    // For a two-item list the stream holds 1, 2, then two id strings, one per
                    // NetworkApInfo, and reading stops after exactly size items.
                    repeat(size) { add(NetworkApInfo.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<NetworkApInfo>(size).apply {
                    repeat(size) { add(NetworkApInfo.CREATOR.createFromParcel(parcel)) }
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val abnormalAps = this.abnormalAps
        if (abnormalAps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(abnormalAps.size)
            for (i in abnormalAps) {
                i.writeToParcel(parcel, flags)
            }
        }

        val allAps = this.allAps
        if (allAps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allAps.size)
            for (i in allAps) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkApsStateItem> {
        override fun createFromParcel(parcel: Parcel): NetworkApsStateItem {
            return NetworkApsStateItem(parcel)
        }

        override fun newArray(size: Int): Array<NetworkApsStateItem?> {
            return arrayOfNulls(size)
        }
    }
}
