/*
 * Models one device bundle read from JSON and maps its raw bundle_status string onto
 * ApplePassDeviceStatus. isActive builds on getStatus. Parceling writes and reads the fields in
 * the same fixed order, and only device_type carries a 0 or 1 presence flag ahead of its value.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ApplePassBundles(
    @SerializedName(value = "access_token") val access_token: String? = null,
    @SerializedName(value = "bundle_id") val bundle_id: String? = null,
    @SerializedName(value = "bundle_status") val bundle_status: String? = null,
    @SerializedName(value = "device_id") val device_id: String? = null,
    @SerializedName(value = "device_name") val device_name: String? = null,
    @SerializedName(value = "device_type") val device_type: Int? = null,
    @SerializedName(value = "reason") val reason: String? = null,
) : Parcelable {

    /**
     * The match is exact and case-sensitive, so null, "active" or any unlisted string becomes
     * DISABLED.
     */
    fun getStatus(): ApplePassDeviceStatus {
        return when (bundle_status) {
            "ACTIVE" -> ApplePassDeviceStatus.ACTIVE
            "SUSPENDED" -> ApplePassDeviceStatus.SUSPENDED
            else -> ApplePassDeviceStatus.DISABLED
        }
    }

    fun isActive(): Boolean = getStatus() == ApplePassDeviceStatus.ACTIVE

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(access_token)
        dest.writeString(bundle_id)
        dest.writeString(bundle_status)
        dest.writeString(device_id)
        dest.writeString(device_name)
        // device_type = 3 writes 1 then 3, while null writes just 0, which createFromParcel turns
        // back into null.
        if (device_type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(device_type)
        }
        dest.writeString(reason)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ApplePassBundles> {
        override fun createFromParcel(parcel: Parcel): ApplePassBundles = ApplePassBundles(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ApplePassBundles?> = arrayOfNulls(size)
    }
}
