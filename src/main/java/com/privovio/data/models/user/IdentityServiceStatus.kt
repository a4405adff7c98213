/*
 * Wraps an optional IdentityAccessStatus under the JSON key "access". It parcels it as a presence
 * int and then hands off to the nested type's own writer and creator, which read and write the
 * nested fields in the same order.
 */
package com.privovio.data.models.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IdentityServiceStatus(
    @SerializedName("access")
    var access: IdentityAccessStatus? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<IdentityServiceStatus> {
        override fun createFromParcel(parcel: Parcel): IdentityServiceStatus {
            return IdentityServiceStatus(
                when (parcel.readInt()) {
                    // A 0 means access was null; otherwise the nested creator reads its own marker
                    // and value.
                    0 -> null
                    else -> IdentityAccessStatus.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<IdentityServiceStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        when (val items = access) {
            null -> parcel.writeInt(0)
            else -> {
                // Two markers stack here: access = IdentityAccessStatus(true) writes 1, 1, 1,
                // while access = IdentityAccessStatus(null) writes 1, 0.
                parcel.writeInt(1)
                items.writeToParcel(parcel, flags)
            }
        }
    }

}
