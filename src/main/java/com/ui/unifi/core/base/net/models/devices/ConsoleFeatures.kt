package com.ui.unifi.core.base.net.models.devices

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ConsoleFeatures(
    val directRemoteConnection: Boolean? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(directRemoteConnection)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsoleFeatures> = object : Parcelable.Creator<ConsoleFeatures> {
            override fun createFromParcel(parcel: Parcel) =
                ConsoleFeatures(parcel.readValue(Boolean::class.java.classLoader) as Boolean?)

            override fun newArray(size: Int): Array<ConsoleFeatures?> = arrayOfNulls(size)
        }
    }
}
