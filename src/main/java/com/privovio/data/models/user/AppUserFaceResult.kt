/*
 * Holds three JSON-mapped strings and implements Parcelable by hand, so that Android can pass
 * instances between components; writeToParcel and Creator must keep the same field order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppUserFaceResult(
    @SerializedName("extra")
    val extra: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("face_id")
    val faceId: String
) : Parcelable {

    /**
     * Fields are written positionally as extra, deviceId, faceId, and createFromParcel reads them
     * back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extra)
        parcel.writeString(deviceId)
        parcel.writeString(faceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AppUserFaceResult> {
        override fun createFromParcel(parcel: Parcel): AppUserFaceResult {
            return AppUserFaceResult(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AppUserFaceResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppUserFaceResult> = Creator()
    }
}
