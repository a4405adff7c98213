/*
 * Carries two lists of IdentityStandardAssignmentItem under the JSON keys "vpn" and "wifi". It
 * flattens them into a Parcel as a count followed by each item, vpn first and then wifi.
 * createFromParcel reads them back in exactly that order, so changing the order on one side only
 * would misread the items.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityStandardAssignmentBean(
    @SerializedName("vpn")
    var vpn: List<IdentityStandardAssignmentItem>,
    @SerializedName("wifi")
    var wifi: List<IdentityStandardAssignmentItem>,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentityStandardAssignmentBean> {
        override fun createFromParcel(parcel: Parcel): IdentityStandardAssignmentBean {
            // The count written by writeToParcel sizes the list and sets how many items the nested
            // creator reads.
            val vpnSize = parcel.readInt()
            val vpnItems = ArrayList<IdentityStandardAssignmentItem>(
                vpnSize
            ).apply {
                repeat(vpnSize) {
                    add(
                        IdentityStandardAssignmentItem.CREATOR
                            .createFromParcel(parcel)
                    )
                }
            }
            // This is read only after every vpn item has been read, because the wifi count follows
            // those items in the parcel.
            val wifiSize = parcel.readInt()
            val wifiItems = ArrayList<IdentityStandardAssignmentItem>(
                wifiSize
            ).apply {
                repeat(wifiSize) {
                    add(
                        IdentityStandardAssignmentItem.CREATOR
                            .createFromParcel(parcel)
                    )
                }
            }
            return IdentityStandardAssignmentBean(
                vpnItems,
                wifiItems
            )
        }

        override fun newArray(size: Int): Array<IdentityStandardAssignmentBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val vpnItems = vpn
        // For two vpn items and no wifi items the parcel holds 2, both items, then 0; an empty
        // list writes only its zero count.
        parcel.writeInt(vpnItems.size)
        // This is called only for its side effect of writing each item; the list that map returns
        // is discarded.
        vpnItems.map {
            it.writeToParcel(parcel, flags)
        }
        val wifiItems = wifi
        parcel.writeInt(wifiItems.size)
        wifiItems.map {
            it.writeToParcel(parcel, flags)
        }
    }

}
