/*
 * Bundles a post id, an optional door name, a list of tabs, a paired device and two optional
 * strings into a hand-written Parcelable. writeToParcel writes the fields in declaration order,
 * with the tab list prefixed by its size. The Parcel constructor reads them back in that same
 * order. Tabs and the device are written by their own writeToParcel and read through
 * parcelableCreator.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class SelectDeviceArgs(
    val savePostId: String,
    val savePostDoorName: String? = null,
    val tabs: List<SelectDeviceTabArgs>,
    val savePairedDevice: Device,
    val title: String? = null,
    val apply: String? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<SelectDeviceTabArgs>().apply {
            // The size written first decides how many tab records to read. For example, a size of
            // 2 reads two tabs before the Device record.
            for (i in 0 until parcel.readInt()) {
                add(parcelableCreator<SelectDeviceTabArgs>().createFromParcel(parcel))
            }
        },
        parcelableCreator<Device>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(savePostId)
        parcel.writeString(savePostDoorName)
        parcel.writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(parcel, flags)
        }
        savePairedDevice.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(apply)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectDeviceArgs> {
        override fun createFromParcel(parcel: Parcel): SelectDeviceArgs {
            return SelectDeviceArgs(parcel)
        }

        override fun newArray(size: Int): Array<SelectDeviceArgs?> {
            return arrayOfNulls(size)
        }
    }
}
