/*
 * Connection details for one device (type, unique id, name, MAC, URI), filled by Gson from JSON
 * and passed between components as a Parcelable. Each field defaults to an empty string.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConnectInfo(
    @SerializedName("device_type")
    val deviceType: String = "",
    @SerializedName("unique_id")
    val uniqueId: String = "",
    val name: String = "",
    val mac: String = "",
    val uri: String = ""
) : Parcelable {

    /**
     * Five strings in this fixed order; createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceType)
        parcel.writeString(uniqueId)
        parcel.writeString(name)
        parcel.writeString(mac)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceConnectInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceConnectInfo {
            // Every read is asserted non-null, which holds for parcels written from the non-null
            // properties above.
            return DeviceConnectInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceConnectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
