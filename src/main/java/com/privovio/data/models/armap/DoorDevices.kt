/*
 * Carries two optional Device lists, filled from the JSON keys devices and device_groups, and
 * moves them between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel handle devices first and deviceGroups second, so the two methods must
 * keep that order.
 */
package com.privovio.data.models.armap

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.Device

data class DoorDevices(
    @SerializedName("devices")
    val devices: List<Device>?,
    @SerializedName("device_groups")
    	val deviceGroups: List<Device>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list is written as a presence flag, then its size and items
        if (devices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(devices.size)
            devices.forEach { it.writeToParcel(parcel, flags) }
        }
        if (deviceGroups == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceGroups.size)
            deviceGroups.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DoorDevices> {
        override fun createFromParcel(parcel: Parcel): DoorDevices {
            // A zero flag restores null rather than an empty list, so null and empty stay
            // distinct: an empty list writes 1 then 0 and reads back as an empty list.
            val devices = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Device>(size).apply {
                    // Each Device is rebuilt by its own CREATOR, which must consume exactly what
                    // Device.writeToParcel wrote, or the next group's flag is misread.
                    repeat(size) { add(Device.CREATOR.createFromParcel(parcel)) }
                }
            }
            val deviceGroups = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<Device>(size).apply {
                    repeat(size) { add(Device.CREATOR.createFromParcel(parcel)) }
                }
            }
            return DoorDevices(devices, deviceGroups)
        }

        override fun newArray(size: Int): Array<DoorDevices?> = arrayOfNulls(size)
    }
}
