/*
 * Parcelable argument for a remote view that carries an optional hub device, lists of reader and
 * protect devices, optional extension extras and an optional RtcViewExtArg. It supplies the
 * BaseRemoteViewArg lookups from those fields. writeToParcel precedes each nullable field with a 0
 * or 1 flag and each list with its size. CREATOR reads them back in the same order: hub, readers,
 * protect devices, extras, extArg.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

@Keep
class RemoteViewArg(
    val hubDevice: Device?,
    val readerDevices: List<Device>,
    val protectDevices: List<ProtectDeviceInfo> = emptyList(),
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null,
    val extArg: RtcViewExtArg? = null
) : BaseRemoteViewArg(), Parcelable {
    override fun fetchHubId(): String {
        // Returns an empty string when there is no hub or its uniqueId is null, so callers never
        // get null.
        return hubDevice?.uniqueId  ?: ""
    }

    override fun fetchDevicePort(): String? {
        // A port is returned only when the hub's locationId differs from the ext arg's doorId. For
        // example, locationId "A" and doorId "B" yield the extras' sourceId, which may itself be
        // null. Equal values, including both being null when hub and extArg are absent, yield
        // null.
        return if (hubDevice?.locationId != extArg?.doorId) {
            deviceExtensionsExtras?.sourceId
        } else null
    }

    override fun fetchExtArg(): RtcViewExtArg? {
        return extArg
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hubDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hubDevice.writeToParcel(dest, flags)
        }
        // The size goes first so the reader knows how many entries to read. An empty list writes
        // only a 0.
        dest.writeInt(readerDevices.size)
        readerDevices.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(protectDevices.size)
        protectDevices.forEach { it.writeToParcel(dest, flags) }
        if (deviceExtensionsExtras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceExtensionsExtras.writeToParcel(dest, flags)
        }
        if (extArg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extArg.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteViewArg> = object : Parcelable.Creator<RemoteViewArg> {
            override fun createFromParcel(source: Parcel): RemoteViewArg {
                val rgs =  RemoteViewArg(
                    hubDevice = if (source.readInt() == 0) null else {
                        Device.CREATOR.createFromParcel(source)
                    },
                    readerDevices = buildList {
                        // The range is built once, so the count is read a single time. Each pass
                        // then consumes one Device from the parcel.
                        for (i in 0 until source.readInt()) {
                            add(Device.CREATOR.createFromParcel(source))
                        }
                    },
                    protectDevices = buildList {
                        for (i in 0 until source.readInt()) {
                            add(ProtectDeviceInfo.CREATOR.createFromParcel(source))
                        }
                    },
                    deviceExtensionsExtras = if (source.readInt() == 0) null else {
                        DeviceExtensionsExtras.CREATOR.createFromParcel(source)
                    },
                    extArg = if (source.readInt() == 0) null else {
                        RtcViewExtArg.CREATOR.createFromParcel(source)
                    },
                )
                return rgs
            }
            override fun newArray(size: Int): Array<RemoteViewArg?> {
                return arrayOfNulls(size)
            }
        }
    }


}
