/*
 * Bundles a device, its alias name and a list of DeviceConfig into a Parcel. The device is written
 * first through its own writeToParcel, then the alias, then a count followed by each config.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

@Keep
data class IntercomCustomDisplayArg(
    val device: Device,
    val aliasName: String,
    val difConfigs: List<DeviceConfig>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IntercomCustomDisplayArg> {
        override fun createFromParcel(parcel: Parcel): IntercomCustomDisplayArg {
            val device = Device.CREATOR.createFromParcel(parcel)
            // A null alias in the parcel throws here, because aliasName cannot be null.
            val aliasName = parcel.readString()!!
            val difConfigs = mutableListOf<DeviceConfig>().apply {
                // The count read here sets how many configs are read. For example, a count of 2
                // reads two DeviceConfig records one after another.
                repeat(parcel.readInt()) { add(DeviceConfig.CREATOR.createFromParcel(parcel)) }
            }
            return IntercomCustomDisplayArg(
                device = device,
                aliasName = aliasName,
                difConfigs = difConfigs
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<IntercomCustomDisplayArg>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        device.writeToParcel(dest, flags)
        dest.writeString(aliasName)
        dest.writeInt(difConfigs.size)
        for (i in difConfigs) i.writeToParcel(dest, flags)
    }
}
