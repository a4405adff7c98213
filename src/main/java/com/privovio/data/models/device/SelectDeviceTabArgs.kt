/*
 * Carries the settings for a device-selection tab as a Parcelable, so they can be passed between
 * Android components. writeToParcel writes every field in declaration order, and
 * Creator.createFromParcel reads them back in that exact order, so any change on one side must be
 * mirrored on the other. Nullable values are written as a 1/0 presence int followed by the value,
 * and booleans as 1/0 ints. Device entries are written and read by Device's own writeToParcel and
 * CREATOR.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList
import java.util.LinkedHashMap

@Keep
data class SelectDeviceTabArgs(
    val savePostId: String? = null,
    val deviceType: String,
    val deviceTypeList: List<String> = emptyList(),
    val selectedDeviceIds: List<String> = emptyList(),
    val tips: String? = null,
    val tipsCloseKey: String? = null,
    val tabTitle: String? = null,
    val defaultDevice: List<Device>? = null,
    val pairedEnable: Boolean = true,
    val showSearch: Boolean = true,
    val showAccessDeviceLocate: Boolean = true,
    val showReaderPairedWithInfo: Boolean = false,
    val savePairedDevice: Device? = null,
    val portReaderMacMap: Map<String, Int?> = emptyMap(),
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects to find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectDeviceTabArgs> = Creator()
    }

    class Creator : Parcelable.Creator<SelectDeviceTabArgs> {
        override fun createFromParcel(parcel: Parcel): SelectDeviceTabArgs {
            return SelectDeviceTabArgs(
                savePostId = parcel.readString(),
                deviceType = parcel.readString()!!,
                deviceTypeList = parcel.createStringArrayList()!!,
                selectedDeviceIds = parcel.createStringArrayList()!!,
                tips = parcel.readString(),
                tipsCloseKey = parcel.readString(),
                tabTitle = parcel.readString(),
                defaultDevice = if (parcel.readInt() != 0) {
                    // Once the presence flag is 1, the count follows, then that many Device
                    // records. For example, two devices are read as 1, 2, device, device.
                    val size = parcel.readInt()
                    val list = ArrayList<Device>(size)
                    repeat(size) {
                        list.add(Device.CREATOR.createFromParcel(parcel))
                    }
                    list
                } else {
                    null
                },
                pairedEnable = parcel.readInt() != 0,
                showSearch = parcel.readInt() != 0,
                showAccessDeviceLocate = parcel.readInt() != 0,
                showReaderPairedWithInfo = parcel.readInt() != 0,
                savePairedDevice = if (parcel.readInt() != 0) {
                    Device.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                portReaderMacMap = parcel.readInt().let { size ->
                    LinkedHashMap<String, Int?>(size).also { map ->
                        repeat(size) {
                            // Each entry is a key string followed by a flag and an optional int.
                            // For example, "a"->3 reads as "a", 1, 3 and "b"->null as "b", 0.
                            // LinkedHashMap keeps the order in which entries were written.
                            map[parcel.readString()!!] = if (parcel.readInt() != 0) {
                                parcel.readInt()
                            } else {
                                null
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<SelectDeviceTabArgs?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 means the parcel contains no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(savePostId)
        dest.writeString(deviceType)
        dest.writeStringList(deviceTypeList)
        dest.writeStringList(selectedDeviceIds)
        dest.writeString(tips)
        dest.writeString(tipsCloseKey)
        dest.writeString(tabTitle)
        if (defaultDevice != null) {
            dest.writeInt(1)
            dest.writeInt(defaultDevice.size)
            defaultDevice.forEach {
                it.writeToParcel(dest, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (pairedEnable) 1 else 0)
        dest.writeInt(if (showSearch) 1 else 0)
        dest.writeInt(if (showAccessDeviceLocate) 1 else 0)
        dest.writeInt(if (showReaderPairedWithInfo) 1 else 0)
        if (savePairedDevice != null) {
            dest.writeInt(1)
            savePairedDevice.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }

        // The map itself is non-null, so it has no presence flag; only its size precedes the
        // entries.
        dest.writeInt(portReaderMacMap.size)
        for ((key, value) in portReaderMacMap) {
            dest.writeString(key)
            if (value != null) {
                dest.writeInt(1)
                dest.writeInt(value)
            } else {
                dest.writeInt(0)
            }
        }
    }

}
