/*
 * Declares the MFA login operations, each returned as a Completable, and a factory that picks an
 * implementation from the activity extras.
 */
package com.privovio.basebusiness.mfa.helpers

import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import io.reactivex.rxjava3.core.Completable

interface MfaLoginHelper {
    fun onTokenEntered(token: String): Completable
    fun pollMfaLogin(): Completable
    fun sendMfaPushNotification(): Completable
    fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Sms): Completable
    fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Email): Completable

    fun refreshMfaCookieAndExecute(sendCodeAction: Completable): Completable

    companion object {
        fun fromExtras(
            extras: MfaActivityExtras,
            authHelper: AuthHelper,
            connectionManager: ConnectionManager,
            unifiCore: UniFiCore
        ): MfaLoginHelper {
            // A null device selects the SSO implementation. Otherwise the local implementation
            // gets the device and the ConnectionManager instead of UniFiCore.
            return if (extras.device == null) {
                MfaLoginHelperSso(authHelper, extras.username, extras.password, unifiCore)
            } else {
                MfaLoginHelperLocal(
                    authHelper,
                    extras.username,
                    extras.password,
                    extras.device,
                    connectionManager
                )
            }
        }
    }
}
