/*
 * Serializes and restores a screen-argument bundle: an LPR-support flag and tip, a required
 * ProtectDeviceInfo, optional extras, a set of device IDs, two booleans and an optional Device.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order. Each
 * nullable object is preceded by a 1/0 presence int, and the ID set is preceded by its size.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo

@Keep
data class ProtectDeviceInfoArgs(
    val isConnectedHubSupportLPR: Boolean, // 连接的门禁是否支持 LPR
    val supportLPRTip: String?, // LPR 支持情况的提示语
    val protectDevice: ProtectDeviceInfo, // 当前设备
    val deviceExtensionsExtras: DeviceExtensionsExtras? = null, // 当前设备扩展参数
    val needPopDevicesIds: Set<String> = emptySet(), // 需要 pop 的设备 ID
    val fromDashboardLocation: Boolean = true,  // 是否从 dashboard 位置进入
    val showZonePageDefault: Boolean = false, // 是否默认选中 zone 页面
    val asReaderDevice: Device? = null //将作为门禁添加的设备
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProtectDeviceInfoArgs> = Creator()
    }

    class Creator : Parcelable.Creator<ProtectDeviceInfoArgs> {
        override fun createFromParcel(parcel: Parcel): ProtectDeviceInfoArgs {
            // The constructor arguments are read in exactly the order writeToParcel writes them,
            // so reordering either side shifts every later field.
            return ProtectDeviceInfoArgs(
                parcel.readInt() != 0,  // isConnectedHubSupportLPR
                parcel.readString(),    // supportLPRTip
                ProtectDeviceInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt().let { hasExtension ->
                    if (hasExtension != 0) DeviceExtensionsExtras.CREATOR.createFromParcel(parcel) else null
                },
                parcel.readInt().let { size ->
                    val result = LinkedHashSet<String?>(size)
                    // The size read first sets how many strings to consume. For example, size 2
                    // reads two strings, LinkedHashSet keeps them in written order, and size 0
                    // yields an empty set.
                    for (i in 0 until size) {
                        result.add(parcel.readString())
                    }
                    @Suppress("UNCHECKED_CAST")
                    result as Set<String>
                },
                parcel.readInt() != 0,  // fromDashboardLocation
                parcel.readInt() != 0,   //showZonePageDefault
                parcel.readInt().let { hasDevice ->
                    if (hasDevice != 0) Device.CREATOR.createFromParcel(parcel) else null
                }
            )
        }

        override fun newArray(size: Int): Array<ProtectDeviceInfoArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isConnectedHubSupportLPR) 1 else 0)
        dest.writeString(supportLPRTip)
        protectDevice.writeToParcel(dest, flags)
        // A 0 alone stands for null, while 1 is followed by the object's own fields, matching the
        // hasExtension check in the reader.
        if (deviceExtensionsExtras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            deviceExtensionsExtras.writeToParcel(dest, flags)
        }
        // The count is written before the IDs so the reader knows where the set ends.
        dest.writeInt(needPopDevicesIds.size)
        for (id in needPopDevicesIds) {
            dest.writeString(id)
        }
        dest.writeInt(if (fromDashboardLocation) 1 else 0)
        dest.writeInt(if (showZonePageDefault) 1 else 0)
        if (asReaderDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            asReaderDevice.writeToParcel(dest, flags)
        }
    }
}
