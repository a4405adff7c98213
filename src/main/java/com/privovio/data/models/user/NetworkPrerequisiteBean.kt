/*
 * Wraps an optional wifi prerequisite from JSON and parcels it behind a presence int: 0 for null,
 * or 1 followed by the item's own data.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

@Keep
data class NetworkPrerequisiteBean(
    @SerializedName("wifi")
    var wifi: NetworkPrerequisiteItem?
) : Parcelable {
    /**
     * The nested item is rebuilt through the creator that kotlinx.parcelize's parcelableCreator
     * obtains for NetworkPrerequisiteItem, while writing calls that item's writeToParcel, so both
     * sides depend on that type's own parcel layout.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<NetworkPrerequisiteItem>().createFromParcel(parcel) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val wifi = this.wifi
        if (wifi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wifi.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NetworkPrerequisiteBean> {
        override fun createFromParcel(parcel: Parcel): NetworkPrerequisiteBean {
            return NetworkPrerequisiteBean(parcel)
        }

        override fun newArray(size: Int): Array<NetworkPrerequisiteBean?> {
            return arrayOfNulls(size)
        }
    }
}
