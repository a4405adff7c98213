/*
 * Describes a fingerprint device that Gson fills from snake_case JSON and that Parcelable copies
 * field by field, with the nested DeviceDefaultImage guarded by a presence flag; isBlack compares
 * the guid against two imported constants.
 */
package com.privovio.data.models.fingerprint

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.privovio.data.models.device.DeviceDefaultImage
import com.privovio.data.models.device.G3_FINGERPRINT_BLACK_GUID
import com.privovio.data.models.device.RETROFIT_FINGERPRINT_BLACK_GUID

@Keep
data class FingerprintDevice(
    @SerializedName("device_mac")
    val deviceMac: String,
    @SerializedName("device_name")
    val deviceName: String?,
    @SerializedName("device_type")
    val deviceType: String?,
    @SerializedName("model")
    val model: String,
    @SerializedName("images")
    val images: DeviceDefaultImage?,
    @SerializedName("guid")
    val guid: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceMac)
        dest.writeString(deviceName)
        dest.writeString(deviceType)
        dest.writeString(model)
        // A 0 or 1 int flag comes before images so the reader knows whether a nested
        // DeviceDefaultImage follows; createFromParcel reads this flag before deciding to parse
        // one.
        if (images == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            images.writeToParcel(dest, flags)
        }
        // guid is written last, after any nested image data, so the reader must take it only after
        // the image.
        dest.writeString(guid)
    }

    override fun describeContents(): Int {
        return 0
    }

    // True when the GUID is one of the two known black device variants
    fun isBlack(): Boolean {
        return guid == RETROFIT_FINGERPRINT_BLACK_GUID || guid == G3_FINGERPRINT_BLACK_GUID
    }

    class Creator : Parcelable.Creator<FingerprintDevice> {
        override fun createFromParcel(parcel: Parcel): FingerprintDevice {
            // Reads in the same order as writeToParcel; deviceMac and model use !!, so a null
            // string in either throws NullPointerException, while a flag of 0 gives null images.
            return FingerprintDevice(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else DeviceDefaultImage.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FingerprintDevice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FingerprintDevice> = Creator()
    }
}
