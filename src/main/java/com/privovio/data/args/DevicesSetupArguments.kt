/*
 * Moves a device list and an optional elevator alias name through an Android Parcel. writeToParcel
 * writes a length-prefixed run of devices and then the alias, and Creator reads them back in that
 * same order.
 */
package com.privovio.data.args

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.device.Device

@Keep
data class DevicesSetupArguments(
    val list: List<Device>,
    val elevatorAliasName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells createFromParcel how many device records to read; an empty list writes
        // 0.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(elevatorAliasName)
    }

    class Creator : Parcelable.Creator<DevicesSetupArguments> {
        override fun createFromParcel(parcel: Parcel): DevicesSetupArguments {
            val list = mutableListOf<Device>()
            val listSize = parcel.readInt()
            for (pos in 0 until listSize) {
                list.add(Device.CREATOR.createFromParcel(parcel))
            }
            // The alias is read last, after every device, and may come back null.
            return DevicesSetupArguments(list, parcel.readString())
        }

        override fun newArray(size: Int): Array<DevicesSetupArguments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicesSetupArguments> = Creator()
    }
}
