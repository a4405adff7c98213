/*
 * Pairs an optional LoginAuthenticator with an optional SSO account as one Parcelable. The
 * authenticator is written inline behind a 0/1 presence flag rather than through writeParcelable.
 * The constructor therefore reads that flag first and, on 1, runs LoginAuthenticator's parcel
 * constructor directly on the same parcel.
 */
package com.privovio.basebusiness.unifi

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.privovio.data.models.unifi.SSOAccount

@Keep
data class LoginAuthenticatorArg(
    val loginAuthenticator: LoginAuthenticator? = null,
    val ssoAccount: SSOAccount? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else LoginAuthenticator(parcel),
        parcel.readParcelable(LoginAuthenticatorArg::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        loginAuthenticator.apply {
            // A null authenticator writes only 0; otherwise 1 comes before the authenticator's own
            // fields.
            if (this == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(ssoAccount, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginAuthenticatorArg> {
        override fun createFromParcel(parcel: Parcel): LoginAuthenticatorArg {
            return LoginAuthenticatorArg(parcel)
        }

        override fun newArray(size: Int): Array<LoginAuthenticatorArg?> {
            return arrayOfNulls(size)
        }
    }
}
