/*
 * Describes one device port: its mac, plug-in and PoE flags and port number, all nullable, read
 * from JSON by Gson and passed as a Parcelable. The three non-string fields are each parcelled as
 * an int flag plus a value, and the creator reads them back in the same order, so both sides must
 * change together.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EntDevicePort(
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("plug_in") val plugIn: Boolean? = null,
    @SerializedName("poe") val poe: Boolean? = null,
    @SerializedName("port") val port: Int? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<EntDevicePort> {
        override fun createFromParcel(parcel: Parcel): EntDevicePort {
            return EntDevicePort(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EntDevicePort?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(mac)
            // Each nullable value is written as a presence flag followed by the value
            if (plugIn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (plugIn) 1 else 0)
            }
            if (poe == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (poe) 1 else 0)
            }
            if (port == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(port)
            }
        }
    }
}
