package com.ui.core.ui.sso

import androidx.fragment.app.Fragment
import com.ui.unifi.core.sso.models.SsoUser

/**
 * The cloud account sign-in as the host app sees it: what a finished sign-in hands back.
 */
object UiSSO {

    /**
     * The sign-in screen: e-mail and password, then the second step the account asks for; the
     * hosting activity (a [UiSSOAccountFragment.Host]) gets the result. [extraButtonText] labels a
     * button that calls the host's onLoginExtraButtonClick; with [forceAuth] the screen has a
     * toolbar to leave it.
     */
    fun loginFragment(
        forceAuth: Boolean = false,
        pkceParams: PKCEParams? = null,
        extraButtonText: String? = null,
    ): Fragment = UiSSOAccountFragment.newInstance(forceAuth, pkceParams, extraButtonText)

    /**
     * Asks for a sign-in with PKCE: the code verifier stays on the device and its challenge is
     * made with [method].
     */
    data class PKCEParams(val method: String = "S256")

    /** The identity of the device that signed in, kept with the session. */
    data class DeviceIdentifiers(
        val deviceId: String,
        val deviceName: String,
        val deviceModel: String,
    )

    /**
     * A finished sign-in: the signed-in [user], the session cookie, the OAuth token (if any) and
     * the device that signed in.
     */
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

        /** Signed in with PKCE: [verifier] is the code verifier, [method] its challenge method. */
        data class PKCECookie(
            override val user: SsoUser,
            override val ubicCookie: String,
            override val oAuthToken: String?,
            override val deviceIdentifiers: DeviceIdentifiers,
            val verifier: String,
            val method: String,
        ) : AuthResponse()
    }
}
