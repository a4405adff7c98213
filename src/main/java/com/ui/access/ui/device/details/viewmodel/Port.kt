/*
 * Models one device port as a parcelable value: its status, position, attached device and door
 * name. Type, entry method, id and display name are read live from the attached device. Only the
 * four constructor values cross the parcel, and the derived properties come back from the restored
 * device.
 */
package com.ui.access.ui.device.details.viewmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.basebusiness.App
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device

@Keep
data class Port(
    val status: PortStatus,
    val portPosition: Int = 0,
    val device: Device? = null,
    val doorName: String? = null,
) : Parcelable {

    // Derived from the device; assignments are ignored.
    var type: String?
        get() = device?.deviceType
        set(value) {}

    /**
     * Looks up the config entry keyed "door_entry_method"; null when the device, its configs or
     * that key is absent.
     */
    var doorEntryMethod: String?
        get() = device?.configs?.firstOrNull { it.key == "door_entry_method" }?.value
        set(value) {}

    var deviceId: String?
        get() = device?.uniqueId
        set(value) {}

    /**
     * Gives an empty string rather than null when no device is attached.
     */
    var deviceName: String?
        get() = if (device == null) "" else DeviceHelper.getDeviceAliasName(App.context, device)
        set(value) {}

    fun isIn() : Boolean{
        return doorEntryMethod == "in"
    }

    fun isOut() : Boolean{
        return doorEntryMethod == "out"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        parcel.writeInt(portPosition)
        parcel.writeParcelable(device, flags)
        parcel.writeString(doorName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Port> {
        /**
         * Reads values in exactly the order writeToParcel writes them, restoring the status from
         * its enum name.
         */
        override fun createFromParcel(parcel: Parcel): Port {
            return Port(
                PortStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readParcelable<Device>(Port::class.java.classLoader),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Port?> {
            return arrayOfNulls(size)
        }
    }
}
