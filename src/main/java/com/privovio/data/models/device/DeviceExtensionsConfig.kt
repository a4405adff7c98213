/*
 * Holds a key, value and tag config entry read from JSON through the config_* field names and
 * carried as a Parcelable; key and value also fulfil ILocalCustomConfig.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The empty-string defaults apply only when an argument is omitted; the parcel constructor passes
 * through whatever readString returns, including null.
 */
data class DeviceExtensionsConfig(
    @SerializedName("config_key")
    override val key: String? = "",
    @SerializedName("config_value")
    override val value: String? = "",
    @SerializedName("config_tag")
    val tag: String? = ""
) : Parcelable, ILocalCustomConfig {
    companion object CREATOR : Parcelable.Creator<DeviceExtensionsConfig> {
        override fun createFromParcel(parcel: Parcel): DeviceExtensionsConfig {
            return DeviceExtensionsConfig(parcel)
        }

        override fun newArray(size: Int): Array<DeviceExtensionsConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads key, value and tag in the same order writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }
}
