/*
 * Holds a device template with its Config list and identifying strings. It parcels the template by
 * writing the configs first and then four strings, and the Parcel constructor must read the same
 * fields in the same order.
 */
package com.privovio.data.models.device

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Template(
    @SerializedName("configs")
    val configs: List<Config>? = null,
    @SerializedName("device_group")
    val deviceGroup: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {
    // The config list is preceded by a 0/1 presence flag and its size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Configs are read straight through Config.CREATOR with no class name in the stream,
            // which matches the direct writeToParcel calls below.
            val size = parcel.readInt()
            val list = ArrayList<Config>(size)
            for (i in 0 until size) {
                list.add(Config.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val configs = this.configs
        if (configs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: null configs write 0, an empty list writes 1 then 0, and three configs
            // write 1, 3, then each config's own fields.
            dest.writeInt(configs.size)
            for (config in configs) {
                config.writeToParcel(dest, flags)
            }
        }
        dest.writeString(deviceGroup)
        dest.writeString(deviceId)
        dest.writeString(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Template> {
        override fun createFromParcel(parcel: Parcel): Template {
            return Template(parcel)
        }

        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
