// Stand-in for the console SDK's trusted-device helper (SDK not served): the cookies that mark this device as
// trusted by the cloud account, for web pages opened with the account's session.
package com.ui.unifi.core.sso

class TrustedDeviceHelper internal constructor(private val ssoClient: SsoClient) {

    /** Cookie name to value; empty until the cloud has trusted this device. */
    fun getHeaders(): Map<String, String> =
        ssoClient.twoFaCookie?.let { mapOf(TWO_FA_COOKIE to it) } ?: emptyMap()

    private companion object {
        const val TWO_FA_COOKIE = "UBIC_2FA"
    }
}
