/*
 * Wraps one optional reference string taken from the JSON key "$ref" and parcels it as a single
 * string entry.
 */
package com.privovio.data.models.notification.message

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The dollar sign in the serialized key is escaped so Kotlin does not read it as a string
 * template.
 */
data class OnClickParams(
    @SerializedName("\$ref")
    val ref: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ref)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OnClickParams> {
        override fun createFromParcel(parcel: Parcel): OnClickParams {
            return OnClickParams(parcel.readString())
        }

        override fun newArray(size: Int): Array<OnClickParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnClickParams> = Creator()
    }
}
