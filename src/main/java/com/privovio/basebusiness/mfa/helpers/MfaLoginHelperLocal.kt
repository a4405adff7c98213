/*
 * Runs the multi-factor login steps against a locally reachable controller. Code delivery and push
 * requests go straight to a controller client obtained once at construction. Polling, token entry
 * and the cookie refresh go through AuthHelper with the stored device and credentials. A
 * successful poll first caches the returned user details, then signs the user in. The refresh logs
 * in without a token, treats a TwoFactorAuthException as expected, and then runs the given send
 * action.
 */
package com.privovio.basebusiness.mfa.helpers

import com.ui.unifi.core.base.net.client.http.models.MfaPollResponse
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.data.models.unifi.LocalUserInfo
import io.reactivex.rxjava3.core.Completable

/**
 * Implementation of [MfaLoginHelper] for local login
 */
class MfaLoginHelperLocal(
    private val authHelper: AuthHelper,
    private val username: String,
    private val password: String,
    private val device: WiredControllerDevice,
    connectionManager: ConnectionManager
) : MfaLoginHelper {
    /**
     * The client is resolved from the device once, when the helper is built, so every delegated
     * call afterwards uses that same connection.
     */
    private val client: UCoreControllerClient = connectionManager.getConnection(ControllerInfo.of(device))

    override fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Email): Completable = client.sendOneTimePassword(authenticator)

    override fun sendOneTimePassword(authenticator: TwoFaAuthenticator.Sms): Completable = client.sendOneTimePassword(authenticator)

    override fun sendMfaPushNotification(): Completable = client.sendMfaPushNotification()

    override fun pollMfaLogin(): Completable = client
        .pollMfaLogin()
        .doOnSuccess { response: MfaPollResponse ->
            val localUser = LocalUserInfo(name = response.fullName, profileImg = response.imageUrl)
            // The full name and image URL are cached before sign-in begins; if polling fails,
            // nothing is cached and no sign-in is attempted.
            authHelper.cacheLocalUser(localUser)
        }
        .flatMapCompletable {
            // Sign-in runs only after a successful poll and reuses the credentials given at
            // construction; its completion or error becomes the result of pollMfaLogin.
            authHelper.onLocalUserSignIn(device, username, password)
        }

    /**
     * The token typed by the user becomes the MFA token of a local login with the stored device,
     * username and password.
     */
    override fun onTokenEntered(token: String): Completable = authHelper.logInLocal(device, username, password, token)

    /**
     * Refreshes the MFA cookie by logging in locally with a null auth token, ignoring a
     * [TwoFactorAuthException], then runs [sendCodeAction]. Any other error is passed on.
     */
    override fun refreshMfaCookieAndExecute(sendCodeAction: Completable): Completable {
        // andThen subscribes to sendCodeAction only after this login completes or its
        // TwoFactorAuthException is swallowed, so the code is never requested before the refresh
        // has finished.
        return authHelper
            .logInLocal(device = device, username = username, password = password, tfaToken = null, sendDefaultMfaCode = false)
            .onErrorResumeNext { if (it is TwoFactorAuthException) Completable.complete() else Completable.error(it) }
            .andThen(sendCodeAction)
    }
}
