package com.ui.core.ui.sso.utils.auth

import android.os.Build
import com.ui.core.ui.sso.UiSSO
import com.ui.unifi.core.sso.models.SsoUser
import com.ui.unifi.core.storage.UcoreStorage
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID

/** Turns a finished sign-in into what the host app gets back. */
object AuthHelper {

    /**
     * The [user] signed in; the session is in [ssoStorage]. With [pkceParams] the response carries
     * this device's code verifier (kept in the storage) and its challenge method.
     */
    fun createAuthResponse(user: SsoUser, ssoStorage: UcoreStorage, pkceParams: UiSSO.PKCEParams?): UiSSO.AuthResponse {
        val deviceIdentifiers = UiSSO.DeviceIdentifiers(
            deviceId = ssoStorage.deviceId ?: UUID.randomUUID().toString().also { ssoStorage.deviceId = it },
            deviceName = ssoStorage.deviceName ?: Build.MODEL.orEmpty(),
            deviceModel = ssoStorage.deviceModel ?: "${Build.MANUFACTURER} ${Build.MODEL}",
        )
        val cookie = ssoStorage.sessionCookies.orEmpty()
        return if (pkceParams == null) {
            UiSSO.AuthResponse.Cookie(user, cookie, ssoStorage.uiAuthToken, deviceIdentifiers)
        } else {
            val verifier = ssoStorage.pkceCodeVerifier ?: codeVerifier().also { ssoStorage.pkceCodeVerifier = it }
            UiSSO.AuthResponse.PKCECookie(user, cookie, ssoStorage.uiAuthToken, deviceIdentifiers, verifier, pkceParams.method)
        }
    }

    /** A PKCE code verifier: 32 random bytes, base64url without padding (43 characters). */
    private fun codeVerifier(): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also { SecureRandom().nextBytes(it) })
}
