// Stand-in for the shared-account library's com.ui.sso.auth.UiPKCEAuth (library not served): a shared account
// signed in with its session cookie and the PKCE verifier of the device that signed in.
package com.ui.sso.auth

data class UiPKCEAuth(override val token: String, val data: Data) : UiAuth {
    override val type: UiAuth.Type get() = UiAuth.Type.UBIC_PKCE

    data class Data(
        val deviceId: String,
        val deviceName: String,
        val codeVerifier: String,
        val method: String,
    )

    companion object {
        fun create(sessionCookies: String, deviceId: String, deviceName: String, codeVerifier: String, method: String): UiPKCEAuth =
            UiPKCEAuth(UiAuth.tokenOf(sessionCookies), Data(deviceId, deviceName, codeVerifier, method))
    }
}
