/*
 * Holds a firmware-update version record for a device, decoded by Gson using the keys named in
 * each SerializedName, with every field nullable and null by default. It is made Parcelable by
 * hand. writeToParcel writes strings directly and writes nullable booleans and the Int status as a
 * flag followed by the value. createFromParcel must consume the fields in exactly the same
 * sequence, because the parcel has no field names and only its read position links the two
 * methods.
 */
package com.privovio.data.models.hotel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdoptedDeviceUpdateVersionInfo(
    @SerializedName("completed") val completed: Boolean? = null,
    @SerializedName("create_time") val create_time: String? = null,
    @SerializedName("device_id") val device_id: String? = null,
    @SerializedName("device_type") val device_type: String? = null,
    @SerializedName("downloaded") val downloaded: Boolean? = null,
    @SerializedName("firmware_id") val firmware_id: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("is_offline") val is_offline: Boolean? = null,
    @SerializedName("is_waiting") val is_waiting: Boolean? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("version") val version: String? = null
):Parcelable {
    /**
     * Returns 0 because the record holds only strings, booleans and an int, with no file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable primitives are written as a presence flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (completed) 1 else 0)
        }
        // These three strings go out back to back, and createFromParcel reads them as the second,
        // third and fourth constructor arguments.
        parcel.writeString(create_time)
        parcel.writeString(device_id)
        parcel.writeString(device_type)
        if (downloaded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (downloaded) 1 else 0)
        }
        parcel.writeString(firmware_id)
        parcel.writeString(id)
        if (is_offline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_offline) 1 else 0)
        }
        if (is_waiting == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_waiting) 1 else 0)
        }
        // Example: status 3 writes 1 then 3 and reads back as 3. A null status writes only 0 and
        // reads back as null.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(version)
    }

    companion object CREATOR : Parcelable.Creator<AdoptedDeviceUpdateVersionInfo> {
        override fun createFromParcel(parcel: Parcel): AdoptedDeviceUpdateVersionInfo {
            // Positions must match writeToParcel: the flagged values and the plain strings are
            // interleaved, so swapping any two lines misaligns everything after them.
            return AdoptedDeviceUpdateVersionInfo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
        }

        /**
         * Parcel calls this for typed arrays, and slots begin null until they are filled.
         */
        override fun newArray(size: Int): Array<AdoptedDeviceUpdateVersionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
