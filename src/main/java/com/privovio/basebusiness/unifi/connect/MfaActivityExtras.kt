/*
 * Carries login credentials, the default and available two-factor authenticators, an optional
 * wired controller device and a tag through a Parcel. writeToParcel and createFromParcel must
 * handle fields in the same order: username, password, default authenticator, list count then
 * entries, a 0/1 device marker then the device, and tag last. Any change to one side must be
 * mirrored in the other, or later fields are read from the wrong bytes.
 */
package com.privovio.basebusiness.unifi.connect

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
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeParcelable(defaultAuthenticator, flags)
        // The count goes before the entries so the reader knows how many readParcelable calls to
        // make; two authenticators write 2 followed by two parcelables.
        parcel.writeInt(authenticators.size)
        authenticators.forEach { parcel.writeParcelable(it, flags) }
        // The marker is needed because the device writes its own fields directly and has no null
        // encoding of its own.
        if (device == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            device.writeToParcel(parcel, flags)
        }
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MfaActivityExtras> {
        // List entries are added as read, without rejecting nulls
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MfaActivityExtras {
            // These non-null assertions throw if the parcel holds null where a required string or
            // the default authenticator is expected.
            val username = parcel.readString()!!
            val password = parcel.readString()!!
            val defaultAuthenticator =
                parcel.readParcelable<TwoFaAuthenticator>(MfaActivityExtras::class.java.classLoader)!!
            val size = parcel.readInt()
            val list = ArrayList<TwoFaAuthenticator?>(size)
            for (i in 0 until size) {
                list.add(parcel.readParcelable<TwoFaAuthenticator>(MfaActivityExtras::class.java.classLoader))
            }
            // Only an exact 0 means no device; any other marker hands the following bytes to the
            // device creator.
            val device = if (parcel.readInt() == 0) {
                null
            } else {
                WiredControllerDevice.CREATOR.createFromParcel(parcel)
            }
            return MfaActivityExtras(
                username = username,
                password = password,
                defaultAuthenticator = defaultAuthenticator,
                authenticators = list as List<TwoFaAuthenticator>,
                device = device,
                tag = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MfaActivityExtras?> {
            return arrayOfNulls(size)
        }
    }
}
