/*
 * Holds one device configuration entry, a key and value with a tag and create and update times, as
 * Gson maps it from JSON. It is carried between Android components as a Parcelable. Every field is
 * a nullable String, written and read back in one fixed order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Config(
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("tag") val tag: String? = null,
    @SerializedName("update_time") val updateTime: String? = null,
    @SerializedName("value") val value: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order must match the constructor argument order used in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createTime)
        dest.writeString(deviceId)
        dest.writeString(key)
        dest.writeString(tag)
        dest.writeString(updateTime)
        dest.writeString(value)
    }

    class Creator : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            return Config(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Config> = Creator()
    }
}
