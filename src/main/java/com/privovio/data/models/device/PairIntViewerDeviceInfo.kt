/*
 * Viewer entry holding an id and a call number, mapped by Gson to snake_case keys and Parcelable
 * for passing between Android components.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairIntViewerDeviceInfo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("call_number")
    val callNumber: String = ""
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; !! throws if the parcel holds null
     * in either slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(callNumber)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PairIntViewerDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): PairIntViewerDeviceInfo {
            return PairIntViewerDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<PairIntViewerDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
