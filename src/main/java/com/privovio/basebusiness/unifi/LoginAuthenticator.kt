/*
 * Carries a login attempt's two-factor authenticator choices and its error state as an Android
 * Parcelable. writeToParcel and the parcel constructor use one fixed field order, so a change to
 * either must be mirrored in the other. The list travels as a count followed by its entries.
 */
package com.privovio.basebusiness.unifi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ui.unifi.core.sso.models.TwoFaAuthenticator

@Keep
data class LoginAuthenticator(
    val curAuthenticator: TwoFaAuthenticator? = null,
    val defaultAuthenticator: TwoFaAuthenticator? = null,
    val otherAuthenticators: List<TwoFaAuthenticator> = listOf(),
    val loginErrorState: LoginErrorState = LoginErrorState.OTHER_ERROR
) : Parcelable {
    // Entries are kept exactly as read from the parcel, without null checks.
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(LoginAuthenticator::class.java.classLoader),
        parcel.readParcelable(LoginAuthenticator::class.java.classLoader),
        parcel.readInt().let { size ->
            ArrayList<TwoFaAuthenticator?>(size).apply {
                // Reads exactly as many entries as the count written before them, so with a count
                // of 2 the next two parcelables become the list.
                repeat(size) {
                    add(parcel.readParcelable(LoginAuthenticator::class.java.classLoader))
                }
            }
        } as List<TwoFaAuthenticator>,
        LoginErrorState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(curAuthenticator, flags)
        parcel.writeParcelable(defaultAuthenticator, flags)
        parcel.writeInt(otherAuthenticators.size)
        otherAuthenticators.forEach {
            parcel.writeParcelable(it, flags)
        }
        // The enum travels by its name, and a name that is not in LoginErrorState makes valueOf
        // throw when the parcel is read.
        parcel.writeString(loginErrorState.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAuthenticator> {
        override fun createFromParcel(parcel: Parcel): LoginAuthenticator {
            return LoginAuthenticator(parcel)
        }

        override fun newArray(size: Int): Array<LoginAuthenticator?> {
            return arrayOfNulls(size)
        }
    }

}
