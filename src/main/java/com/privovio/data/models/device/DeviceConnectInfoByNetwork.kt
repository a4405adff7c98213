/*
 * Wraps the optional uplink device from a JSON response as a Parcelable. The nested
 * DeviceConnectInfo is written inline after a presence flag, not as a separate Parcelable object.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConnectInfoByNetwork(
    @SerializedName("uplink_device")
    val uplinkDevice: DeviceConnectInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uplinkDevice == null) {
            parcel.writeInt(0)
        } else {
            // Its five strings follow the 1 directly, so the reader calls DeviceConnectInfo's
            // creator on the same parcel at that position.
            parcel.writeInt(1)
            uplinkDevice.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceConnectInfoByNetwork> {
        override fun createFromParcel(parcel: Parcel): DeviceConnectInfoByNetwork {
            return DeviceConnectInfoByNetwork(
                if (parcel.readInt() == 0) null else DeviceConnectInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceConnectInfoByNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
