/*
 * Holds a camera ID, device type and last-motion time, filled from JSON through the serialized
 * names and passed between Android components as a Parcelable.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProtectDeviceMetadata(
    @SerializedName("cameraID")
    val cameraID: String? = null,
    @SerializedName("deviceType")
    val deviceType: String? = null,
    @SerializedName("lastMotion")
    val lastMotion: Long? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cameraID)
            writeString(deviceType)
            // A null value writes only a 0 flag, while a present value writes 1 and then the Long,
            // so the reader can restore null.
            if (lastMotion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(lastMotion)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProtectDeviceMetadata> {
            // Reads the fields in the same order that writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = ProtectDeviceMetadata(source.readString(), source.readString(), if (source.readInt() == 0) null else source.readLong())
            override fun newArray(size: Int) = arrayOfNulls<ProtectDeviceMetadata?>(size)
        }
    }
}
