/*
 * Coordinates cloud single sign-on, password, multi-factor, JWT, login-token, shared-account and
 * local console sign-in, and the matching sign-out. Most cloud paths pass an SsoUser Single
 * through mapSsoUser and then processUcoreUser, which saves the account and copies its ids into
 * ucoreStorage. handleUcoreSignedIn then requires an auth token and publishes LOGGED_IN_SSO. Most
 * sign-in paths call logOut first, which runs cloud, local and console teardown together and then
 * wipes preferences, caches and the database. Cloud login state lives in
 * appPreference.isUserLogin, local login state and the local user only in memory, and
 * loginStateChanges broadcasts the current state.
 */
package com.privovio.basebusiness.unifi

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.ui.core.ui.sso.UiSSO
import com.ui.rxcache.RxCache
import com.ui.sso.auth.UiAuth
import com.ui.sso.auth.UiCookieAuth
import com.ui.sso.auth.UiPKCEAuth
import com.ui.sso.auth.UiSsoPasswordAuth
import com.ui.unifi.core.base.Environment
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.http.exceptions.LoginFailedException
import com.ui.unifi.core.http.exceptions.UnauthorisedException
import com.ui.unifi.core.sso.exceptions.TwoFaRequiredException
import com.ui.unifi.core.sso.models.LoginTokenApprovalResult
import com.ui.unifi.core.sso.models.SsoUser
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.extensions.toV3Completable
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.notification.NotificationSubscribeImpl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.UserSessionPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.account.SharedAccountHelper
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import com.privovio.basebusiness.unifi.controller.connector.ConnectionOptions
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.basebusiness.unifi.utils.andThenSingle
import com.privovio.basebusiness.unifi.utils.forEachCompletable
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.unifi.LocalUserInfo
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.data.models.unifi.UserData
import com.privovio.router.utils.SingletonPool
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import retrofit2.HttpException
import timber.log.Timber

/**
 * ssoUserSingle reads uniFiCore.ssoClient.user during construction; appController is a dagger.Lazy
 * and is resolved only inside logOut's teardown.
 */
class AuthHelper(
    private val context: Context,
    private val securedDataStreamManager: SecuredDataStreamManager,
    private val uniFiCore: UniFiCore,
    private val appPreference: AppPreference,
    private val connectionManager: ConnectionManager,
    private val sharedAccountHelper: SharedAccountHelper,
    private val localConsolesInfoRepo: LocalConsolesInfoRepoImpl,
    private val notificationSubscribeImpl: NotificationSubscribeImpl,
    private val userSessionPreference: UserSessionPreference,
    private val appConsoleDataSource: IAppConsoleDataSource,
    private val appController: dagger.Lazy<AppController>
) {

    /**
     * Held only in memory: cacheLocalUser sets it, onLocalUserLoggedOut clears it, and logOutLocal
     * skips all local teardown while it is false.
     */
    private var isLoggedInLocally = false
    private var localUser: LocalUserInfo? = null

    /**
     * A BehaviorSubject, so each new subscriber at once receives the latest state, which is
     * LOGGED_OUT until a sign-in completes.
     */
    private val loginStateChanges = BehaviorSubject.createDefault(LoginState.LOGGED_OUT)
    /**
     * Captured once; ssoUser() hands out this same Single, and handleSharedAccount subscribes to
     * it only after writing the new token and cookies.
     */
    private val ssoUserSingle = uniFiCore.ssoClient.user

    /**
     * An error counts as an auth failure in two ways. If a LoginFailedException is anywhere in the
     * cause chain, its own cause is tested for HTTP 401 or 403. It is only found when it is the
     * error itself, its direct cause, or inside an RxJava 2 or RxJava 3 CompositeException; deeper
     * down the test sees null. Without one, the error itself is tested. Otherwise any
     * UnauthorisedException or SharedAuthException in the chain counts. Example:
     * LoginFailedException with cause HttpException 403 gives true, while a bare HttpException 500
     * gives false.
     */
    fun isAuthError(throwable: Throwable): Boolean {
        // Cause of the login failure if there is one, otherwise the error itself
        val failureCause =
            if (generateSequence(throwable) { it.cause }.any { it is LoginFailedException }) {
                (throwable as? LoginFailedException
                    ?: throwable.cause as? LoginFailedException
                    ?: (throwable as? CompositeException)?.exceptions
                        ?.filterIsInstance<LoginFailedException>()?.firstOrNull()
                    ?: (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                        ?.filterIsInstance<LoginFailedException>()?.firstOrNull())
                    ?.cause
            } else {
                throwable
            }
        val exceptionStatusCode = (failureCause as? HttpException)?.code()
        return if (exceptionStatusCode == 401 || exceptionStatusCode == 403) {
            true
        } else {
            (generateSequence(throwable) { it.cause }
                .any {
                    it is UnauthorisedException
                }) ||
                    (generateSequence(throwable) { it.cause }
                        .any { it is SharedAuthException })
        }
    }

    /**
     * Exposed as an Observable so callers cannot push states; emissions come only from logOut,
     * handleUcoreSignedIn and onLocalUserSignIn.
     */
    fun loginStateChanges(): Observable<LoginState> {
        return loginStateChanges
    }

    /**
     * logOut(false) is invoked when this method is called, so LOGGED_OUT is published and the
     * cloud flag cleared before subscription, while the stored shared account is kept. The
     * response's user becomes the SsoUser directly and no password is stored.
     */
    fun onSharedSsoLogin(result: UiSSO.AuthResponse): Completable {
        return handleUcoreSignedIn(
            processUcoreUser(
                mapSsoUser(
                    logOut(false).andThen(Completable.create { emitter ->
                        // validation
                        if (result is UiSSO.AuthResponse.PKCECookie) {
                            // Only S256 is accepted here, whereas handleSharedAccount also accepts
                            // SHA-256; any other method fails the sign-in before anything is
                            // stored.
                            if (result.method != "S256") {
                                emitter.onError(Throwable("Invalid PKCE method ${result.method}"))
                                return@create
                            }
                            // Only want to store PKCE verifier if PKCE scheme.
                            uniFiCore.ucoreStorage.pkceCodeVerifier = result.verifier
                        }
                        // Device identifiers, session cookie and OAuth token are all written
                        // before result.user is emitted, so mapSsoUser and handleUcoreSignedIn
                        // read the new token.
                        val deviceIdentifiers = result.deviceIdentifiers
                        storeDeviceIdentifiers(
                            deviceIdentifiers.deviceId,
                            deviceIdentifiers.deviceName,
                            deviceIdentifiers.deviceModel
                        )
                        uniFiCore.ucoreStorage.sessionCookies = result.ubicCookie
                        uniFiCore.ucoreStorage.uiAuthToken = result.oAuthToken
                        emitter.onComplete()
                    }).andThenSingle { Single.just(result.user) },
                    null /* in this case we don't want to store any password */
                )
            )
        )
    }

    /**
     * Saves the account, marks it as the logged-in SSO account, copies uuid, username and email
     * into ucoreStorage, then stores the current auth for sharing. A TwoFaRequiredException from
     * the source arrives as TwoFactorAuthException. A storeCurrentAuth failure is swallowed, so
     * sign-in still succeeds without a shared copy; failures of the two account writes are not.
     */
    private fun processUcoreUser(accounts: Single<SSOAccount>): Completable {
        return accounts.mapUCoreTfaError().forEachCompletable { ssoUser ->
            securedDataStreamManager.addSSOAccount(
                ssoUser
            ).andThen(
                securedDataStreamManager.setLoggedInSSOAccount(
                    ssoUser.email
                )
            ).toV3Completable()
        }.doOnSuccess { res ->
            Timber.d("Logged in UCore cloud")
            uniFiCore.ucoreStorage.ssoId = res.uuid
            uniFiCore.ucoreStorage.ssoUsername = res.userName
            uniFiCore.ucoreStorage.ssoEmail = res.email
        }.flatMapCompletable {
            sharedAccountHelper.storeCurrentAuth().onErrorComplete().toV3Completable()
        }
    }

    // Turns a required second factor into a TwoFactorAuthException
    private fun <T : Any> Single<T>.mapUCoreTfaError(): Single<T> =
        onErrorResumeNext { throwable ->
            Single.error<T>(
                if (throwable is TwoFaRequiredException) {
                    // Keeps the original exception as cause and passes its response along, so
                    // callers can continue the second-factor step; other errors pass through
                    // unchanged.
                    TwoFactorAuthException(throwable, throwable.response)
                } else {
                    throwable
                }
            )
        }

    /**
     * Completes only if signedIn completes and ssoClient.uiAuthToken is non-null afterwards; a
     * null token becomes UnauthorisedException, which isAuthError reports as an auth failure. On
     * success, notifications are registered before LOGGED_IN_SSO is published.
     */
    private fun handleUcoreSignedIn(signedIn: Completable): Completable = signedIn
        .andThen(
            Maybe.fromCallable { uniFiCore.ssoClient.uiAuthToken }
                .switchIfEmpty(Maybe.error(UnauthorisedException()))
                .ignoreElement()
        )
        .doOnError { e -> Timber.d(e, "zip error") }
        .doOnComplete {
            notificationSubscribeImpl.registerSubscribe()
            loginStateChanges.onNext(LoginState.LOGGED_IN_SSO)
        }

    /**
     * LOGGED_OUT is published and logOutCloud and logOutLocal are built at call time, not at
     * subscription, so their login checks and their isUserLogin and local console mac resets
     * happen at once. The three parts then run concurrently with errors delayed, and
     * onErrorComplete turns any failure into completion, so doOnComplete's cleanup runs whenever
     * the result is subscribed.
     */
    fun logOut(removeSharedAccount: Boolean = true): Completable {
        loginStateChanges.onNext(LoginState.LOGGED_OUT)
        val logout =
            Completable.mergeArrayDelayError(
                Completable.fromCallable {
                    // Unlike the eager checks above, unsetting the console, disconnecting and
                    // cancelling every notification happen only on subscription.
                    appController.get().unsetConsole()
                    connectionManager.disconnectAll()
                    // 取消通知
                    NotificationManagerCompat.from(context).cancelAll()
                },
                logOutCloud(removeSharedAccount),
                logOutLocal(),
            ).onErrorComplete()
                .doOnError { Timber.d(it, "logOut error") }
                .doOnComplete {
                    // Wipes SingletonPool, the selected console, the session preference, the
                    // default RxCache and every table of the console database, after all three
                    // parts finish, whatever their outcome.
                    Timber.d("logout success")
                    SingletonPool.clear()
                    appPreference.selectedDeviceConsole = null
                    userSessionPreference.clean()
                    RxCache.getDefault().clear()
                    appConsoleDataSource.database.clearAllTables()
                }

        return logout
    }

    /**
     * Does nothing when isUserLogin is already false; otherwise clears it at call time, then logs
     * out of notifications, ignoring errors. With removeSharedAccount, logOutUCore, errors
     * ignored, is followed by removing the shared account and forgetting the logged-in SSO
     * account, and errors in those two steps do propagate. Without it only the SSO and cloud
     * access sessions are cleared, leaving the shared account stored.
     */
    private fun logOutCloud(removeSharedAccount: Boolean): Completable {
        if (!isLoggedIn()) {
            return Completable.complete()
        }
        appPreference.isUserLogin = false

        val clearSSOAccount = if (removeSharedAccount) {
            logOutUCore()
                .onErrorComplete()
                .andThen(sharedAccountHelper.removeCurrentSharedAccount().toV3Completable())
                .andThen(securedDataStreamManager.forgetLoggedInSSOAccount().toV3Completable())
        } else {
            Completable.fromCallable {
                uniFiCore.ssoClient.clearSession()
                uniFiCore.cloudAccess.invalidateSession()
            }
        }

        return notificationSubscribeImpl.logout().toV3Completable().onErrorComplete()
            .andThen(clearSSOAccount)
    }

    /**
     * Logs the outcome but does not swallow errors; logOutCloud adds onErrorComplete around it.
     */
    private fun logOutUCore(): Completable {
        return uniFiCore.signOut()
            .doOnSubscribe { appPreference.isUserLogin = false }
            .doOnComplete { Timber.d("Signed out from UCore") }
            .doOnError { Timber.w(it, "Failed to sign out from UCore") }
    }

    /**
     * Skipped unless isLoggedInLocally is set. The local console mac is cleared at call time,
     * while the in-memory user reset and disconnection of local connections happen on
     * subscription, before handleLogout and signOut run in parallel. signOut errors are ignored,
     * but a handleLogout error fails this Completable; logOut absorbs it, handleSharedAccount does
     * not.
     */
    private fun logOutLocal(): Completable {
        if (!isLoggedInLocally) {
            return Completable.complete()
        }

        userSessionPreference.setLocalConsoleMac(null)

        return Completable.mergeArray(
            localConsolesInfoRepo.handleLogout(),
            uniFiCore.signOut().onErrorComplete()
        )
            .doOnSubscribe {
                onLocalUserLoggedOut()
                connectionManager.disconnectLocalConnections()
            }
            .doOnComplete { Timber.d("Logged out locally") }
            .doOnError { Timber.w(it, "Failed to sign out locally") }
    }

    /**
     * Resets both in-memory local fields together so isLoggedInLocally and getLocalUser stay
     * consistent.
     */
    private fun onLocalUserLoggedOut() {
        localUser = null
        isLoggedInLocally = false
    }

    /**
     * Reads the persisted cloud flag, which this class only ever sets to false.
     */
    fun isLoggedIn(): Boolean = appPreference.isUserLogin

    fun isLoggedInLocally(): Boolean = isLoggedInLocally

    fun getLocalUser(): LocalUserInfo? = localUser

    /**
     * Reads ssoClient.uiAuthToken when the source emits, so the token must already be written by
     * then; a null token or password is stored as an empty string. Only the password paths keep a
     * password, which logInRecovery later replays.
     */
    private fun mapSsoUser(source: Single<SsoUser>, password: String?): Single<SSOAccount> {
        return source.map {
            val authToken = uniFiCore.ssoClient.uiAuthToken
            SSOAccount(
                it.email,
                authToken ?: "",
                it.username,
                password ?: "",
                it.uuid,
                it.firstName,
                it.lastName,
                it.picture
            )
        }
    }

    /**
     * deviceModel may be null and is written as given, replacing any earlier value.
     */
    private fun storeDeviceIdentifiers(deviceId: String, deviceName: String, deviceModel: String?) {
        uniFiCore.ucoreStorage.deviceId = deviceId
        uniFiCore.ucoreStorage.deviceName = deviceName
        uniFiCore.ucoreStorage.deviceModel = deviceModel
    }

    /**
     * Completes a pending multi-factor sign-in by polling with the password, which is also stored
     * in the account; unlike logIn, no logout runs first.
     */
    fun mfaPollLogin(username: String, password: String): Completable {
        return handleUcoreSignedIn(
            processUcoreUser(
                mapSsoUser(
                    uniFiCore.ssoClient.mfaPollLogin(password),
                    password
                )
            )
        )
    }

    /**
     * logOut() with its default removes the stored shared account, and the defer builds logInUCore
     * and its signIn call only after logout finishes. A missing second factor surfaces as
     * TwoFactorAuthException, so callers can retry with tfaToken.
     */
    fun logIn(
        username: String,
        password: String,
        tfaToken: String? = null,
        sendDefaultMfaCode: Boolean = true
    ): Completable {
        return logOut().andThen(Completable.defer {
            handleUcoreSignedIn(
                logInUCore(
                    username,
                    password,
                    tfaToken,
                    sendDefaultMfaCode
                )
            )
        })
    }

    private fun logInUCore(
        username: String,
        password: String,
        totp: String?,
        isSendDefaultMfaCode: Boolean
    ): Completable {
        return processUcoreUser(
            mapSsoUser(
                uniFiCore.ssoClient.signIn(
                    username,
                    password,
                    totp,
                    isSendDefaultMfaCode
                ),
                password,
            )
        )
    }

    fun ssoUser(): Single<SsoUser> = ssoUserSingle

    /**
     * Marks the session as locally logged in even when localUser is null, in which case
     * getUserData without a cloud login fails with No user data.
     */
    fun cacheLocalUser(localUser: LocalUserInfo?) {
        Timber.i("cache local user")
        this.localUser = localUser
        isLoggedInLocally = true
    }

    /**
     * Connects with the credentials, takes the first connection result or error, and maps a
     * required second factor to TwoFactorAuthException. The first liveAccessConfig element
     * supplies the username and avatar cached as the local user; if that stream completes empty,
     * nothing is cached but onLocalUserSignIn still runs.
     */
    fun logInLocal(
        device: WiredControllerDevice,
        username: String,
        password: String,
        tfaToken: String?,
        sendDefaultMfaCode: Boolean = true
    ): Completable {
        // Connecting with these options also calls logOutCloud(false) through onLocalUserSignIn,
        // which is built only after the connection succeeds, so isUserLogin is cleared only then.
        val connectionOptions =
            ControllerInfo.of(device).let { controllerInfo ->
                ConnectionOptions(
                    controllerInfo,
                    controllerInfo.ip,
                    username = username,
                    password = password,
                    twoFaToken = tfaToken,
                    sendDefaultMfa = sendDefaultMfaCode
                )
            }

        return connectionManager.startConnectionSequence(connectionOptions)
            .firstOrError()
            .toV3Single()
            .mapUCoreTfaError()
            .flatMapMaybe { it.liveAccessConfig.firstElement() }
            .doOnSuccess {
                val user = it.user
                val localUserInfo =
                    LocalUserInfo(
                        user?.username,
                        user?.avatar
                    )
                cacheLocalUser(localUserInfo)
            }
            .ignoreElement()
            .andThen(Completable.defer { onLocalUserSignIn(device, username, password) })
    }

    /**
     * Ends any cloud session while keeping the shared account, ignoring errors, then saves the
     * console details, including the password and the cached localUser, to localConsolesInfoRepo
     * and publishes LOGGED_IN_LOCAL.
     */
    fun onLocalUserSignIn(
        device: WiredControllerDevice,
        username: String,
        password: String
    ): Completable =
        logOutCloud(false)
            .onErrorComplete()
            .andThenSingle {
                Single.just(
                    LocalConsoleInfo(
                        macAddress = device.macAddress,
                        username = username,
                        password = password,
                        name = device.hostname,
                        platform = device.platform,
                        ipAddress = device.ipAddress,
                        isDiscoveryDevice = device.isDiscoveryDevice,
                        userInfo = localUser,
                    )
                )
            }
            .flatMapCompletable { localConsoleInfo ->
                userSessionPreference.setLocalConsoleMac(
                    localConsoleInfo.macAddress.toString())
                // setLocalConsoleMac runs before save is subscribed, so the mac is recorded even
                // if saving fails.
                localConsolesInfoRepo.save(localConsoleInfo)
            }
            .doOnComplete {
                Timber.d("Logged in locally")
                loginStateChanges.onNext(LoginState.LOGGED_IN_LOCAL)
            }

    /**
     * Logs in again with the email and password of the last logged-in SSO account
     * stored by the secured data stream manager.
     */
    fun logInRecovery(
        tfaToken: String?,
        sendDefaultMfaCode: Boolean = true
    ): Completable =
        securedDataStreamManager.loggedInSSOAccount
            .toV3Single()
            .flatMapCompletable { securedAccount ->
                Timber.d("Attempting recovery login")
                // logIn is called only once the stored account arrives, so its logout, which
                // removes the shared account, happens then, before signing in again with the
                // stored password.
                logIn(
                    securedAccount.email,
                    securedAccount.password,
                    tfaToken,
                    sendDefaultMfaCode,
                )
            }

    /**
     * Logs out while keeping the shared account, then creates a login token whose name depends on
     * the build flavor; the defer keeps createLoginToken from being called before logout finishes.
     */
    fun generateLoginToken(): Single<String> {
        val name = if (FlavorsUtils.isMobileFlavors()) {
            ""
        } else {
            "UniFi Talk Phone"
        }
        return logOut(removeSharedAccount = false).andThen(Single.defer {
            uniFiCore.ssoClient.createLoginToken(name)
        })
    }

    /**
     * Error fails with its own cause, while Canceled and Expired both fail with the same Login
     * token expired message; this only polls and does not sign in.
     */
    fun pollLoginTokenApproval(token: String): Single<String> =
        uniFiCore.ssoClient.pollLoginTokenApproval(token)
            .flatMap { result ->
                when (result) {
                    is LoginTokenApprovalResult.Approved -> Single.just(result.token)
                    is LoginTokenApprovalResult.Error -> Single.error<String>(result.cause)
                    is LoginTokenApprovalResult.Canceled,
                    is LoginTokenApprovalResult.Expired -> Single.error<String>(Exception("Login token expired"))
                }
            }

    /**
     * logOut(false) runs at call time and keeps the shared account; jwtLogin's Single is created
     * here but subscribed only after logout completes, and no password is stored.
     */
    fun logInUsingJwtToken(token: String): Completable {
        return logOut(false).andThen(
            handleUcoreSignedIn(
                processUcoreUser(
                    mapSsoUser(
                        uniFiCore.ssoClient.jwtLogin(token),
                        null,
                    )
                )
            )
        )
    }

    /**
     * Logs out keeping stored shared accounts, reads this device's identifiers, then signs in with
     * auth through handleSharedAccount.
     */
    fun switchSharedAccount(
        auth: UiAuth
    ): Completable {
        return logOut(removeSharedAccount = false)
            .andThen(sharedAccountHelper.getDeviceIdentifiers().toV3Single())
            .flatMapCompletable { identifiers ->
                handleSharedAccount(auth, identifiers)
            }
    }

    /**
     * Runs only a local logout, not logOut, so switchSharedAccount logs out before calling this.
     * The auth is written into ucoreStorage and the user is then fetched with the new token
     * through ssoUser(). A blank token or a PKCE method other than S256 or SHA-256 fails with
     * SharedAuthException, which isAuthError reports as an auth failure.
     */
    fun handleSharedAccount(
        auth: UiAuth,
        deviceIdentifiers: SharedAccountHelper.DeviceIdentifiers
    ): Completable {
        return handleUcoreSignedIn(
            processUcoreUser(
                logOutLocal()
                    .andThen(Completable.create { emitter ->
                        val sessionCookie = String.format(
                            "%s=%s",
                            (if (appPreference.stgEnv) Environment.STAGING else Environment.PRODUCTION)
                                .ssoConfig.ubicAuthCookieName,
                            auth.token
                        )
                        // The cookie is name=token, with the name taken from the staging or
                        // production SSO config chosen by appPreference.stgEnv; token abc gives
                        // ubicAuthCookieName=abc. A blank token is rejected before anything is
                        // written to ucoreStorage.
                        if (auth.token.isBlank()) {
                            emitter.onError(SharedAuthException("Invalid data stored"))
                            return@create
                        }
                        when (auth) {
                            is UiSsoPasswordAuth -> {
                                // nothing extra to store for password auth
                            }
                            is UiPKCEAuth -> {
                                // PKCE stores its verifier plus its own device id and name but
                                // takes the model from the stored identifiers; cookie auth uses
                                // all stored identifiers; password auth writes no identifiers.
                                if (!setOf(
                                        "S256", "SHA-256"
                                    ).contains(auth.data.method)
                                ) {
                                    emitter.tryOnError(SharedAuthException("Invalid PKCE method ${auth.data.method}"))
                                    return@create
                                }
                                uniFiCore.ucoreStorage.pkceCodeVerifier = auth.data.codeVerifier
                                storeDeviceIdentifiers(
                                    auth.data.deviceId,
                                    auth.data.deviceName,
                                    deviceIdentifiers.model
                                )
                            }
                            is UiCookieAuth -> {
                                storeDeviceIdentifiers(
                                    deviceIdentifiers.id,
                                    deviceIdentifiers.name,
                                    deviceIdentifiers.model
                                )
                            }
                        }
                        // Written last, so a rejected method or blank token leaves the earlier
                        // cookies and token untouched.
                        uniFiCore.ucoreStorage.sessionCookies = sessionCookie
                        uniFiCore.ucoreStorage.uiAuthToken = auth.token

                        emitter.onComplete()
                    })
                    .andThenSingle { mapSsoUser(ssoUser(), null) }
            )
        )
    }

    /**
     * An entry without an auth token is forgotten, and whatever loggedInSSOAccount yields after
     * that is returned instead.
     */
    fun getSsoAccount(): Single<SSOAccount> {
        return securedDataStreamManager.loggedInSSOAccount
            .toV3Single()
            .flatMap { loggedInAccount ->
                if (!loggedInAccount.authToken.isNullOrEmpty()) {
                    Single.just(loggedInAccount)
                } else {
                    securedDataStreamManager.forgetLoggedInSSOAccount().andThen(
                        securedDataStreamManager.loggedInSSOAccount
                    ).toV3Single()
                }
            }
    }

    /**
     * Cloud login takes priority over local login; the return inside let exits with the cached
     * local user, and a local session without one, or no session at all, fails with No user data.
     */
    fun getUserData(): Single<out UserData> {
        return if (isLoggedIn()) {
            getSsoAccount()
        } else if (isLoggedInLocally()) {
            getLocalUser()?.let {
                return Single.just(it)
            }
            Single.error(Throwable("No user data"))
        } else {
            Single.error(Throwable("No user data"))
        }
    }
}
