/*
 * Holds one device entry of a notification payload, which Gson fills from snake_case JSON keys and
 * Android passes between components as a Parcelable. writeToParcel and the Parcel constructor must
 * use the same field order. The two non-string nullable fields are written as a 0/1 presence int
 * followed by the value. Strings rely on Parcel's own null support. CREATOR rebuilds instances
 * through the constructor.
 */
package com.privovio.data.models.unifi

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NotificationDevice(

    @SerializedName("controller_configured")
    val controllerConfigured: Boolean? = null,

    @SerializedName("controller_id")
    val controllerId: String? = null,

    @SerializedName("device_id")
    val deviceId: String? = null,

    @SerializedName("device_ip")
    val deviceIp: String? = null,

    @SerializedName("device_name")
    val deviceName: String? = null,

    @SerializedName("device_type")
    val deviceType: String? = null,

    @SerializedName("location_id")
    val locationId: String? = null,

    @SerializedName("mac")
    val mac: String? = null,

    @SerializedName("uah_id")
    val uahId: String? = null,

    @SerializedName("device_status")
    val deviceStatus: Int? = null,

    ) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Boolean becomes the single int 0. true becomes 1,1 and false becomes 1,0, and the
        // constructor reads the second int only after seeing flag 1.
        if (controllerConfigured == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (controllerConfigured) 1 else 0)
        }
        // Reordering any write here without matching the constructor shifts every later field.
        parcel.writeString(controllerId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceIp)
        parcel.writeString(deviceName)
        parcel.writeString(deviceType)
        parcel.writeString(locationId)
        parcel.writeString(mac)
        parcel.writeString(uahId)
        // A status of 3 is written as 1,3 and null as a lone 0.
        if (deviceStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceStatus)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field that must be named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<NotificationDevice> {
        override fun createFromParcel(parcel: Parcel): NotificationDevice {
            return NotificationDevice(parcel)
        }

        override fun newArray(size: Int): Array<NotificationDevice?> {
            return arrayOfNulls(size)
        }
    }
}
