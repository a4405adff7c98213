/*
 * Carries login credentials, the authenticators to choose from, an optional device and a tag into
 * MfaActivity as a Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any change must be made on both sides.
 */
package com.privovio.basebusiness.mfa

import android.os.Parcel
import android.os.Parcelable
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice

data class MfaActivityExtras(
    val username: String,
    val password: String,
    val defaultAuthenticator: TwoFaAuthenticator,
    val authenticators: List<TwoFaAuthenticator>,
    val device: WiredControllerDevice? = null,
    val tag: String = ""
) : Parcelable {
    /**
     * Each !! assumes writeToParcel wrote that value non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(MfaActivityExtras::class.java.classLoader)!!,
        List(parcel.readInt()) {
            parcel.readParcelable(MfaActivityExtras::class.java.classLoader)!!
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            WiredControllerDevice.CREATOR.createFromParcel(parcel)
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeParcelable(defaultAuthenticator, flags)
        parcel.writeInt(authenticators.size)
        authenticators.forEach { authenticator ->
            parcel.writeParcelable(authenticator, flags)
        }
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        // tag is a non-null String, so the read side's !! holds.
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MfaActivityExtras> {
        override fun createFromParcel(parcel: Parcel): MfaActivityExtras {
            return MfaActivityExtras(parcel)
        }

        override fun newArray(size: Int): Array<MfaActivityExtras?> {
            return arrayOfNulls(size)
        }
    }
}
