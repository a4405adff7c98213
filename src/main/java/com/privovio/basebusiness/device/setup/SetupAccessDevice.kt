/*
 * Wraps a Device as a SetupDevice, taking its id, MAC and name from the device and carrying a
 * setup state and linked setup devices. writeToParcel writes the device, then the state name, then
 * the link count, then each link. CREATOR reads them back in that same order, so the two must
 * change together. from fills in a default state when none is given.
 */
package com.privovio.basebusiness.device.setup

import android.os.Parcel
import android.os.Parcelable
import com.privovio.basebusiness.device.setup.SetupDevice.State
import com.privovio.data.models.MacAddress
import com.privovio.data.models.device.Device

data class SetupAccessDevice(
    val device: Device,
    override val state: State,
    override var linkDevices: List<SetupDevice> = emptyList()
) : SetupDevice() {

    /**
     * The id is fixed once at construction, while macAddress and name are worked out from device
     * again on every access.
     */
    override val id: String = device.uniqueId

    override val macAddress: MacAddress
        get() = MacAddress.fromString(device.mac)

    override val name: String
        get() = device.name()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
        // The state is stored by enum name and read back with State.valueOf, so the constant names
        // must match on both sides.
        dest.writeString(state.name)
        // The count is written first so the reader knows how many link parcelables follow.
        dest.writeInt(linkDevices.size)
        linkDevices.forEach {
            dest.writeParcelable(it, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetupAccessDevice> =
            object : Parcelable.Creator<SetupAccessDevice> {
                override fun createFromParcel(parcel: Parcel): SetupAccessDevice {
                    // The non-null assertions throw if the parcel holds null where a device or
                    // link is expected.
                    val device = parcel.readParcelable<Device>(
                        SetupAccessDevice::class.java.classLoader
                    )!!
                    val state = State.valueOf(parcel.readString()!!)
                    val linkDevicesSize = parcel.readInt()
                    val linkDevices = arrayListOf<SetupDevice>()
                    for (i in 0 until linkDevicesSize) {
                        linkDevices.add(
                            parcel.readParcelable<SetupDevice>(
                                SetupAccessDevice::class.java.classLoader
                            )!!
                        )
                    }
                    return SetupAccessDevice(device, state, linkDevices)
                }

                override fun newArray(size: Int): Array<SetupAccessDevice?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * An explicit state always wins. With null, an adopted device gives Connected and any
         * other gives ReadyForSetup.
         */
        fun from(device: Device, state: State?) =
            SetupAccessDevice(
                device = device,
                state = state ?: if (device.isAdopted) State.Connected else State.ReadyForSetup
            )
    }
}
