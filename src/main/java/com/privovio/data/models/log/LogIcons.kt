/*
 * Wraps the optional icon resource stored under the JSON key "mobile". It is parceled as a 0/1
 * presence flag followed by the resource's own parcel data, which createFromParcel reads back
 * through LogResource.CREATOR.
 */
package com.privovio.data.models.log

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LogIcons(@SerializedName("mobile") val resource: LogResource? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = if(resource == null) dest.writeInt(0) else {
        dest.writeInt(1)
        resource.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogIcons> {
            override fun createFromParcel(parcel: Parcel) =
                LogIcons(if(parcel.readInt() == 0) null else  LogResource.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<LogIcons?>(size)
        }
    }
}
