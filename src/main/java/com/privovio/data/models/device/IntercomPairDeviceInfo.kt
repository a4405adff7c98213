/*
 * Describes one intercom-to-viewer pairing as received in JSON, plus an optional local Device held
 * in a mutable var. IntViewersBean and IntercomsBean write these records back to back, so the read
 * order here must stay in step with the write order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IntercomPairDeviceInfo(
    @SerializedName("unique_id")
    val uniqueId: String = "",
    @SerializedName("intercom_id")
    val intercomId: String = "",
    @SerializedName("intercom_viewer_id")
    val intercomViewerId: String = "",
    @SerializedName("call_number")
    val callNumber: String = "",
    var localIntercomViewerDevice: Device? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IntercomPairDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): IntercomPairDeviceInfo {
            return IntercomPairDeviceInfo(
                uniqueId = parcel.readString()!!,
                intercomId = parcel.readString()!!,
                intercomViewerId = parcel.readString()!!,
                callNumber = parcel.readString()!!,
                localIntercomViewerDevice = parcel.run {
                    // A leading int marks whether a Device follows. 0 means null, and any other
                    // value parses a Device from the same parcel, mirroring the 0 or 1 written in
                    // writeToParcel.
                    if (readInt() == 0) null else Device.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<IntercomPairDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(intercomId)
        dest.writeString(intercomViewerId)
        dest.writeString(callNumber)
        // The var is copied to a local so the null check and the write use the same value.
        val device = localIntercomViewerDevice
        if (device == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            device.writeToParcel(dest, flags)
        }
    }
}
