/*
 * Describes a user attached to a form component, parsed from JSON by Gson and passed between
 * Android components as a Parcelable. Only uniqueId must be present; the other four strings may be
 * null. The Parcel constructor keeps those four nullable, and writeToParcel writes all five in the
 * same order the constructor reads them.
 */
package com.privovio.data.models.approvals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComponentUser(
    @SerializedName("unique_id") var uniqueId: String,
    @SerializedName("first_name") var firstName: String?,
    @SerializedName("last_name") var lastName: String?,
    @SerializedName("display_name") var displayName: String?,
    @SerializedName("avatar") var avatar: String?
) : Parcelable {
    /**
     * A null first string in the parcel makes this !! throw, because uniqueId cannot be null.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uniqueId)
        writeString(firstName)
        writeString(lastName)
        writeString(displayName)
        writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComponentUser> = object : Parcelable.Creator<ComponentUser> {
            override fun createFromParcel(source: Parcel): ComponentUser = ComponentUser(source)
            override fun newArray(size: Int): Array<ComponentUser?> = arrayOfNulls(size)
        }
    }
}
