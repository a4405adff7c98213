/*
 * Holds the options for a credential request and lets them travel both as kotlinx-serialized data
 * and through Android Parcels. writeToParcel writes the fields in a fixed order, then a count and
 * each allowed credential, and Creator reads them back in that same order, so the two must change
 * together.
 */
package com.ui.unifi.core.sso.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CredentialRequestOptions(
    val challenge: String,
    val rpId: String,
    val timeout: Long,
    val userVerification: String,
    val allowCredentials: List<AllowCredentials>
) : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(challenge)
        dest.writeString(rpId)
        dest.writeLong(timeout)
        dest.writeString(userVerification)
        // The size is written before the entries so createFromParcel knows how many to read back;
        // an empty list writes zero.
        dest.writeInt(allowCredentials.size)
        allowCredentials.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<CredentialRequestOptions> {

        override fun createFromParcel(parcel: Parcel): CredentialRequestOptions =
            CredentialRequestOptions(
                challenge = parcel.readString()!!,
                rpId = parcel.readString()!!,
                timeout = parcel.readLong(),
                userVerification = parcel.readString()!!,
                allowCredentials = List(parcel.readInt()) {
                    AllowCredentials.CREATOR.createFromParcel(parcel)
                }
            )

        override fun newArray(size: Int): Array<CredentialRequestOptions?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialRequestOptions> = Creator()
    }
}
