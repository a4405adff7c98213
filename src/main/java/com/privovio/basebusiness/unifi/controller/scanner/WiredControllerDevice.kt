/*
 * Models a controller console found on the local network, built either from a discovery-library
 * device or from a console's system info response, and passed between Android components as a
 * Parcelable. The discovery mapping picks the first supported Ubiquiti model and requires a local
 * address, returning null when either is missing. The system-info mapping returns null when the
 * model or the name is absent. Icon and title are derived from the platform when the object is
 * constructed.
 */
package com.privovio.basebusiness.unifi.controller.scanner

import android.os.Parcel
import android.os.Parcelable

import com.alvavia.discovery.base.model.device.extra.DeviceName
import com.alvavia.discovery.base.model.device.extra.DeviceState
import com.alvavia.discovery.base.model.device.extra.PrimaryHwAddress
import com.alvavia.discovery.base.model.device.extra.UbiquitiModel
import com.privovio.basebusiness.unifi.controller.Controller
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfo
import com.privovio.data.models.MacAddress

import timber.log.Timber

/**
 * A controller device reachable on the local network by its IP address.
 */
class WiredControllerDevice(
    override val platform: String,
    override val macAddress: MacAddress,
    var hostname: String,
    val ipAddress: String,
    val firmwareVersion: String?,
    val supportsUniFiOs: Boolean,
    val isManaged: Boolean,
    override var discoveryTime: Long = System.currentTimeMillis(),
    val isDiscoveryDevice: Boolean // True when created from a discovered device
) : ControllerDevice(), Parcelable, WiredDevice {
    /**
     * Icon and title are computed from the platform in the constructor and are not written to the
     * parcel; createFromParcel rebuilds them by calling the constructor again.
     */
    override val icon = Controller.getImage(platform)
    override val title = Controller.getName(platform)

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the argument order read back in Creator.createFromParcel;
     * booleans are encoded as the ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(platform)
        dest.writeParcelable(macAddress, flags)
        dest.writeString(hostname)
        dest.writeString(ipAddress)
        dest.writeString(firmwareVersion)
        dest.writeInt(if (supportsUniFiOs) 1 else 0)
        dest.writeInt(if (isManaged) 1 else 0)
        dest.writeLong(discoveryTime)
        dest.writeInt(if (isDiscoveryDevice) 1 else 0)
    }

    class Creator : Parcelable.Creator<WiredControllerDevice> {
        override fun createFromParcel(parcel: Parcel): WiredControllerDevice {
            // Fields are read in the order writeToParcel wrote them; platform, macAddress,
            // hostname and ipAddress are forced non-null with !!, so a parcel lacking them throws,
            // and only firmwareVersion may come back null.
            return WiredControllerDevice(
                parcel.readString()!!,
                parcel.readParcelable<MacAddress>(WiredControllerDevice::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WiredControllerDevice?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WiredControllerDevice> = Creator()

        /**
         * Any exception thrown while mapping is logged and turned into a null result, including
         * the IllegalArgumentException from the requireNotNull checks.
         */
        fun from(device: com.alvavia.discovery.base.model.device.Device): WiredControllerDevice? {
            val version = device.firmwareVersion()
            // A missing hardware address falls back to EMPTY_MAC_ADDRESS instead of failing the
            // mapping.
            val macAddress = device.getExtra(PrimaryHwAddress::class.java)?.hwAddress?.let {
                MacAddress.fromBytes(
                    it
                )
            } ?: MacAddress.EMPTY_MAC_ADDRESS
            val models = device.getExtras(UbiquitiModel::class.java).map { it.value }
            // When several models are reported, the first one Controller.isSupported accepts
            // becomes the platform; for models [A, B] with only B supported, the platform is B.
            val model = models.firstOrNull { Controller.isSupported(it) }

            return try {
                val platform = requireNotNull(model) { requiredMessage("model") }
                val localAddress = device.localAddress
                requireNotNull(localAddress) { requiredMessage("inetAddress") }
                // Without a name extra, the hostname falls back to the platform string.
                val name = device.getExtra(DeviceName::class.java)?.value ?: platform
                val state = device.getExtra(DeviceState::class.java)

                WiredControllerDevice(
                    platform = platform,
                    macAddress = macAddress,
                    hostname = name,
                    ipAddress = localAddress.hostAddress ?: localAddress.toString(),
                    firmwareVersion = version,
                    supportsUniFiOs = device.supportsUniFiOs(platform),
                    isManaged = state == DeviceState.NORMAL,
                    isDiscoveryDevice = true
                )
            } catch (e: Exception) {
                Timber.w(e, "Discovered Console mapping failed")
                null
            }
        }

        /**
         * Returns null when the hardware model or the name is missing; firmware is left null, and
         * the console is marked as UniFi OS capable and managed.
         */
        fun from(info: ConsoleSystemInfo, ipAddress: String): WiredControllerDevice? {
            val model = info.hardware?.model ?: return null
            val hostname = info.name ?: return null
            val macAddress = info.macAddress ?: MacAddress.EMPTY_MAC_ADDRESS

            return WiredControllerDevice(
                platform = model,
                macAddress = macAddress,
                hostname = hostname,
                ipAddress = ipAddress,
                firmwareVersion = null,
                supportsUniFiOs = true,
                isManaged = true,
                isDiscoveryDevice = false
            )
        }

        private fun requiredMessage(propertyName: String) =
            "Required discovered console property `$propertyName` missing"
    }

    /**
     * Returns supportsUniFiOs unchanged, with no further check.
     */
    fun isUcoreConnectionSupported(): Boolean {
        return supportsUniFiOs
    }
}
