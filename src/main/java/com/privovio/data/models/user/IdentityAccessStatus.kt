/*
 * Holds a nullable enabled flag from the JSON key "enabled" and parcels it with a presence marker
 * in front, so that null survives the round trip through a Parcel.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityAccessStatus(
    @SerializedName("enabled")
    var enabled: Boolean?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<IdentityAccessStatus> {
        override fun createFromParcel(parcel: Parcel): IdentityAccessStatus {
            return IdentityAccessStatus(
                when (parcel.readInt()) {
                    // A zero marker means writeToParcel saw null and wrote no value int, so
                    // nothing more is read.
                    0 -> null
                    else -> parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<IdentityAccessStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val items = enabled
        val item = when (items) {
            null -> 0
            else -> {
                // The marker goes before the value so the reader can tell false from null:
                // enabled=false writes 1, 0, while null writes only 0.
                parcel.writeInt(1)
                if (items) 1 else 0
            }
        }
        parcel.writeInt(item)
    }

}
