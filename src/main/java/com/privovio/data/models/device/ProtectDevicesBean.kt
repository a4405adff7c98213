/*
 * Groups the camera and chime device lists, filled from JSON by their serialized names. Each list
 * is flattened into a Parcel as a presence flag, a count and then each ProtectDeviceInfo's own
 * parcel form, and CREATOR rebuilds the lists by reading that same sequence.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProtectDevicesBean(
    @SerializedName("cameras")
    var cameras: List<ProtectDeviceInfo>? = null,
    @SerializedName("chimes")
    var chimes: List<ProtectDeviceInfo>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 marks a null list, while an empty list writes 1 and then a count of 0, so empty
        // and null come back as different values.
        if (cameras == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cameras?.size!!)
            for (item in cameras!!) {
                item.writeToParcel(dest, flags)
            }
        }
        if (chimes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chimes?.size!!)
            for (item in chimes!!) {
                item.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProtectDevicesBean> {
            // Constructor arguments are evaluated left to right, so cameras are read before
            // chimes, matching the write order.
            override fun createFromParcel(source: Parcel) = ProtectDevicesBean(
                if (source.readInt() == 0) null else with(source) {
                    val count = readInt()
                    // For example, flag 1 followed by count 2 reads two ProtectDeviceInfo records
                    // in turn into a list sized for two.
                    ArrayList<ProtectDeviceInfo>(count).apply {
                        (0 until count).forEach { add(ProtectDeviceInfo.CREATOR.createFromParcel(source)) }
                    }
                },
                if (source.readInt() == 0) null else with(source) {
                    val count = readInt()
                    ArrayList<ProtectDeviceInfo>(count).apply {
                        (0 until count).forEach { add(ProtectDeviceInfo.CREATOR.createFromParcel(source)) }
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<ProtectDevicesBean?>(size)
        }
    }
}
