/*
 * Carries a device, its optional wiring configs and page options between Android components
 * through hand-written Parcelable code. writeToParcel and Creator.createFromParcel must use the
 * same field order: device, a presence flag then count and configs, the showMainPage int,
 * configKey, then a presence flag and the params. A change on one side must be mirrored on the
 * other, or every later field is read from the wrong position.
 */
package com.privovio.data.models.access

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig

@Keep
data class UahTerminalsArg(
    val device: Device,
    val wiringConfigs: List<DeviceConfig>?,
    val showMainPage: Boolean = true,
    val configKey: String? = null,
    val terminalsParamArg: UahTerminalsParamArg? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        device.writeToParcel(dest, flags)
        // A 0/1 presence flag precedes the list so null and an empty list stay distinct when read
        // back.
        if (wiringConfigs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wiringConfigs.size)
            for (wiringConfig in wiringConfigs) {
                wiringConfig.writeToParcel(dest, flags)
            }
        }
        // Booleans go out as ints; the reader treats any nonzero value as true.
        dest.writeInt(if (showMainPage) 1 else 0)
        dest.writeString(configKey)
        if (terminalsParamArg == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            terminalsParamArg.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<UahTerminalsArg> {
        override fun createFromParcel(parcel: Parcel): UahTerminalsArg {
            val device = Device.CREATOR.createFromParcel(parcel)
            val wiringConfigs =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here presizes the list, e.g. flag 1 then count 2 reads two
                    // configs back to back.
                    val size = parcel.readInt()
                    val mList = ArrayList<DeviceConfig>(size)
                    for (i in 0 until size) {
                        mList.add(DeviceConfig.CREATOR.createFromParcel(parcel))
                    }
                    mList
                }
            val showMainPage = parcel.readInt() != 0
            val configKey = parcel.readString()
            val terminalsParamArg =
                if (parcel.readInt() != 0) {
                    UahTerminalsParamArg.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            return UahTerminalsArg(device, wiringConfigs, showMainPage, configKey, terminalsParamArg)
        }

        override fun newArray(size: Int): Array<UahTerminalsArg?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UahTerminalsArg> = Creator()
    }
}
