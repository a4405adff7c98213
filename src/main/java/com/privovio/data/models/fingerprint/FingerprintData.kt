/*
 * Carries a fingerprint record that Gson maps from snake_case JSON keys and that Parcelable writes
 * as four values in a fixed order, rebuilt by Creator.
 */
package com.privovio.data.models.fingerprint

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FingerprintData(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("fp_id") val fpId: Int,
    @SerializedName("created_at") val createdAt: Long
) : Parcelable {
    /**
     * The write order (string, string, int, long) must match the read order in createFromParcel,
     * or every later field would be read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uniqueId)
        dest.writeString(userId)
        dest.writeInt(fpId)
        dest.writeLong(createdAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FingerprintData> {
        override fun createFromParcel(parcel: Parcel): FingerprintData =
            FingerprintData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong()
            )

        override fun newArray(size: Int): Array<FingerprintData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FingerprintData> = Creator()
    }
}
