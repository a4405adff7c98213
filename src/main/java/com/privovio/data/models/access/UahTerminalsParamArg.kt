/*
 * Carries two optional lists of device configurations through an Android Parcel with hand-written
 * code. For each list in turn, writeToParcel writes a presence flag (0 for null, 1 otherwise),
 * then the size, then each element. createFromParcel reads them back in that exact order, so the
 * two methods must change together.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig

@Keep
data class UahTerminalsParamArg(
    val difConfigs: List<DeviceConfig>? = null,
    val difExtensionConfigs: List<DeviceExtensionsConfig>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UahTerminalsParamArg> {
        override fun createFromParcel(parcel: Parcel): UahTerminalsParamArg {
            // A nonzero flag means a list follows. An empty list is written as flag 1 and size 0,
            // so it comes back empty rather than null.
            val configs = if (parcel.readInt() != 0) {
                ArrayList<DeviceConfig>().apply {
                    // The range bound is read once, before any element is read. For example, a
                    // size of 2 reads two DeviceConfig entries from the parcel.
                    for (i in 0 until parcel.readInt()) {
                        add(DeviceConfig.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            val extensionConfigs = if (parcel.readInt() != 0) {
                ArrayList<DeviceExtensionsConfig>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(DeviceExtensionsConfig.CREATOR.createFromParcel(parcel))
                    }
                }
            } else {
                null
            }
            return UahTerminalsParamArg(configs, extensionConfigs)
        }

        override fun newArray(size: Int): Array<UahTerminalsParamArg?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy lets the compiler smart-cast the property to non-null.
        val difConfigs = difConfigs
        if (difConfigs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(difConfigs.size)
            difConfigs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        val difExtensionConfigs = difExtensionConfigs
        if (difExtensionConfigs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(difExtensionConfigs.size)
            difExtensionConfigs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }
}
