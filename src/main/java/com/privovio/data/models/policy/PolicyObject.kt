/*
 * Describes one policy object by name, type, value and an optional extra holding an avatar path,
 * read through Gson and passed around as a Parcelable. userAvatar picks the avatar path to show,
 * while the parcel methods write three strings, a presence int and then the nested extra, which
 * CREATOR reads back in the same order.
 */
package com.privovio.data.models.policy

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class PolicyObject(
    val object_name: String? = null,
    @SerializedName("object_type")
    val object_type: String? = null,
    @SerializedName("object_value")
    val object_value: String? = null,
    val object_extra: PolicyObjectExtra? = null
) : Parcelable {

    /**
     * Declared outside the constructor, so it is not parceled and not part of equals, hashCode or
     * copy; it is null on any unparceled instance.
     */
    var avatar: String? = null

    // Explicit avatar if set, otherwise the proxied relative path from the extra, otherwise empty
    val userAvatar: String
        get() {
            // Example: with avatar null and avatar_relative_path "/a.png" the result is
            // "/proxy/access/a.png"; the prefix is joined as is, so a slash separates them only if
            // the stored path starts with one.
            return if (avatar.isNullOrEmpty().not()) {
                avatar ?: ""
            } else if (object_extra != null && object_extra.avatar_relative_path.isNullOrEmpty()
                    .not()
            ) {
                "/proxy/access" + object_extra.avatar_relative_path
            } else {
                ""
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(object_name)
        parcel.writeString(object_type)
        parcel.writeString(object_value)
        // The 0 or 1 presence int tells createFromParcel whether a nested extra follows.
        if (object_extra == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            object_extra.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PolicyObject> {
        override fun createFromParcel(parcel: Parcel): PolicyObject {
            return PolicyObject(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PolicyObjectExtra.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<PolicyObject?> {
            return arrayOfNulls(size)
        }
    }
}
