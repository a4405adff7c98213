package com.ui.core.ui.sso

import com.ui.unifi.core.sso.models.SsoUser

/**
 * What the cloud sign-in screens hand back to the app once a user is signed in.
 */
object UiSSO {

    data class DeviceIdentifiers(
        val deviceId: String,
        val deviceName: String,
        val deviceModel: String,
    )

    sealed class AuthResponse {
        abstract val user: SsoUser
        abstract val ubicCookie: String
        abstract val oAuthToken: String?
        abstract val deviceIdentifiers: DeviceIdentifiers

        /** Signed in with the session cookie alone. */
        data class Cookie(
            override val user: SsoUser,
            override val ubicCookie: String,
            override val oAuthToken: String?,
            override val deviceIdentifiers: DeviceIdentifiers,
        ) : AuthResponse()

        /** Signed in with the session cookie of a PKCE scheme; [verifier] and its [method] go with it. */
        data class PKCECookie(
            override val user: SsoUser,
            override val ubicCookie: String,
            override val oAuthToken: String?,
            override val deviceIdentifiers: DeviceIdentifiers,
            val method: String,
            val verifier: String,
        ) : AuthResponse()
    }
}
