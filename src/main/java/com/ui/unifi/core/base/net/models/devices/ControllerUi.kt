package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * Where an application's web pages and API sit on the console.
 */
@Serializable
data class ControllerUi(
    val baseUrl: String? = null,
    val apiPrefix: String? = null,
    val cdnPublicPaths: String? = null,
    val publicPath: String? = null,
    val hotkey: Int? = null,
    val icon: String? = null,
    val swaiVersion: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(baseUrl)
        dest.writeString(apiPrefix)
        dest.writeString(cdnPublicPaths)
        dest.writeString(publicPath)
        dest.writeValue(hotkey)
        dest.writeString(icon)
        dest.writeValue(swaiVersion)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ControllerUi> = object : Parcelable.Creator<ControllerUi> {
            override fun createFromParcel(parcel: Parcel): ControllerUi = ControllerUi(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<ControllerUi?> = arrayOfNulls(size)
        }
    }
}
