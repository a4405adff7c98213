package com.ui.unifi.core.sso.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/**
 * A passkey the account may sign in with (WebAuthn PublicKeyCredentialDescriptor).
 */
@Serializable
data class AllowCredentials(
    val id: String,
    val type: String,
    val transports: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeStringList(transports)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllowCredentials> = object : Parcelable.Creator<AllowCredentials> {
            override fun createFromParcel(parcel: Parcel) = AllowCredentials(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList().orEmpty()
            )

            override fun newArray(size: Int): Array<AllowCredentials?> = arrayOfNulls(size)
        }
    }
}
