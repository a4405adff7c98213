/*
 * Runs the same multi-factor login steps for an SSO login. Code delivery and push requests go to
 * the SSO client of UniFiCore. Polling, token entry and the cookie refresh go through AuthHelper
 * with the username and password held since construction. Unlike the local helper, polling caches
 * nothing here and is left wholly to AuthHelper.
 */
package com.privovio.basebusiness.mfa.helpers

import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.AuthHelper
import io.reactivex.rxjava3.core.Completable

/**
 * Implementation of [MfaLoginHelper] for SSO login
 */
class MfaLoginHelperSso(
    private val authHelper: AuthHelper,
    private val username: String,
    private val password: String,
    private val unifiCore: UniFiCore
) : MfaLoginHelper {

    /**
     * ssoClient is read from unifiCore on each call rather than kept in a field.
     */
    override fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Email): Completable = unifiCore.ssoClient.sendOneTimePassword(authenticator)

    override fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Sms): Completable = unifiCore.ssoClient.sendOneTimePassword(authenticator)

    override fun sendMfaPushNotification(): Completable = unifiCore.ssoClient.sendMfaPushNotification()

    /**
     * Both polling and completing sign-in are handed to AuthHelper with the stored credentials.
     */
    override fun pollMfaLogin(): Completable = authHelper.mfaPollLogin(username, password)

    /**
     * The entered token is passed as the MFA token of an SSO login with the stored credentials.
     */
    override fun onTokenEntered(token: String): Completable = authHelper.logIn(username, password, token)

    /**
     * Refreshes the MFA cookie by logging in with a null auth token, ignoring a
     * [TwoFactorAuthException], then runs [sendCodeAction]. Any other error is passed on.
     */
    override fun refreshMfaCookieAndExecute(sendCodeAction: Completable): Completable {
        // sendCodeAction is subscribed only after the token-less login completes or its
        // TwoFactorAuthException is swallowed; any other error skips the action.
        return authHelper
            .logIn(username = username, password = password, tfaToken = null, sendDefaultMfaCode = false)
            .onErrorResumeNext { if (it is TwoFactorAuthException) Completable.complete() else Completable.error(it) }
            .andThen(sendCodeAction)
    }
}
