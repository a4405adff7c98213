/*
 * Holds two optional card identifiers that Gson maps from the ua_card_id and sys_id JSON keys. The
 * same object also travels between Android components as a Parcelable.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UACardInfo(
    @SerializedName("ua_card_id")
    val macId: String? = null,
    @SerializedName("sys_id")
    val sysId: String? = null
) : Parcelable {
    /**
     * Reads macId then sysId, the order that writeToParcel writes them. Null values survive the
     * round trip unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macId)
        parcel.writeString(sysId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UACardInfo> {
        override fun createFromParcel(parcel: Parcel): UACardInfo {
            return UACardInfo(parcel)
        }

        override fun newArray(size: Int): Array<UACardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
