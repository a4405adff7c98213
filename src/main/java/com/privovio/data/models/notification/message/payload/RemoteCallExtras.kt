/*
 * Carries a single activity id read from JSON and parcels it as one string.
 */
package com.privovio.data.models.notification.message.payload

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RemoteCallExtras(
    @SerializedName("activity_id") val activityId: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This single string is the whole parcel format, so createFromParcel reads it back in the
        // same position.
        dest.writeString(activityId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoteCallExtras> {
            override fun createFromParcel(parcel: Parcel): RemoteCallExtras {
                return RemoteCallExtras(
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<RemoteCallExtras?> {
                return arrayOfNulls(size)
            }
        }
    }
}
