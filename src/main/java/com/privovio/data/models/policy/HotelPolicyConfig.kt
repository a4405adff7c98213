/*
 * Key/value setting of a lock policy, mapped from JSON through Gson and parceled as two strings,
 * key first and then value.
 */
package com.privovio.data.models.policy

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HotelPolicyConfig(
    @SerializedName("key")
    val key: String,
    @SerializedName("value")
    val value: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeString(this.value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HotelPolicyConfig> {

        override fun createFromParcel(parcel: Parcel): HotelPolicyConfig {
            // Arguments are evaluated left to right, so the first string read becomes the key. The
            // key is cast to non-null and throws if the parcel holds null, while the value may
            // stay null.
            return HotelPolicyConfig(parcel.readString() as String, parcel.readString())
        }

        override fun newArray(size: Int): Array<HotelPolicyConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotelPolicyConfig> = Creator()
    }
}
