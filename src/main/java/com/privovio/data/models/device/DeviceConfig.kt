/*
 * A key/value setting tied to a device, filled by Gson from JSON through the serialized names and
 * passed between Android components as a Parcelable. The parcel holds five strings in a fixed
 * order (key, value, tag, device_id, name), and writeToParcel and CREATOR must keep that order in
 * step.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DeviceConfig(
    @SerializedName("key")
    override val key: String = "",

    @SerializedName("value")
    override val value: String = "",

    @SerializedName("tag")
    val tag: String? = "",

    @SerializedName("device_id")
    val device_id: String?  = "",

    @SerializedName("name")
    val name: String? = null
) : Parcelable, ILocalCustomConfig {

    /** The form the wiring and settings callers build it in: type is the config's tag, deviceId its device_id. */
    constructor(key: String = "", value: String = "", type: String?, deviceId: String?) : this(key, value, type, deviceId, null)

    /**
     * Any field added or reordered here needs the same change in createFromParcel, or every later
     * string lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(tag)
        parcel.writeString(device_id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceConfig> {
        /**
         * The !! on key and value relies on this class having written them from its non-null
         * properties; tag, device_id and name may come back null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceConfig = DeviceConfig(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<DeviceConfig?> = arrayOfNulls(size)
    }
}
