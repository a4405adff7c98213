/*
 * Decides how the user signs in once the app starts and reports that choice either as
 * `authenticationState` or as one-shot `UiEffect` requests such as opening one console or the
 * console list. After a keystore check, `handleLogInState` picks one of several routes: forced
 * SSO, an existing SSO session validated as a shared account, a saved local console, the
 * shared-account chooser, or plain SSO. Each route is an Rx chain that ends in `setState` or
 * `launchUiEffect`. Its failures feed the two-factor, recovery or SSO fallbacks, which public
 * callbacks then resume. The fields `forceAuth`, `deepLinkData`, `localConsoleInfo` and
 * `localDevice` are shared between these chains and the callbacks. The view model also observes
 * the process lifecycle, so on non-mobile flavors going to background returns the screen to SSO
 * token login.
 */
package com.ui.app.ui.authentication

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.ui.access.app.R
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.ui.app.secure.SecuredStorageProvider
import com.ui.app.secure.unlock.KeystoreResult
import com.ui.app.ui.authentication.AuthenticationState.ShowAccountChooser
import com.ui.app.ui.authentication.AuthenticationState.ShowLocalAuth
import com.ui.app.ui.authentication.AuthenticationState.ShowSsoSharedAuth
import com.ui.app.ui.authentication.AuthenticationState.ShowSsoTokenLogin
import com.ui.app.ui.authentication.UiEffect.OpenConsole
import com.ui.app.ui.authentication.UiEffect.OpenConsoleList
import com.ui.app.ui.authentication.UiEffect.ShowMfaActivity
import com.ui.app.ui.authentication.UiEffect.ShowTfaDialogForLocal
import com.ui.app.ui.authentication.UiEffect.ShowTfaDialogForRecovery
import com.ui.app.ui.authentication.UiEffect.ShowToastMessage
import com.ui.app.ui.authentication.local.UnparseableConsoleInfoException
import com.ui.app.utils.DeepLinkHelper
import com.ui.app.utils.DeepLinkHelperImpl
import com.ui.core.ui.sso.UiSSO
import com.ui.sso.auth.UiAuth
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.extensions.toV3Completable
import com.privovio.basebusiness.extensions.toV3Flowable
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.UserSessionPreference
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl
import com.privovio.basebusiness.unifi.account.SharedAccountHelper
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient
import com.privovio.basebusiness.unifi.utils.andThenSingle
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.log.LoggerManager
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

class AuthenticationViewModel(
    state: AuthenticationViewState,
    private val context: Context,
    internal val authHelper: AuthHelper,
    private val securedStorageProvider: SecuredStorageProvider,
    private val sharedAccountHelper: SharedAccountHelper,
    private val deepLinkHelper: DeepLinkHelperImpl,
    private val cloudControllerRepository: CloudControllerRepository,
    private val appPreference: AppPreference,
    private val appController: AppController,
    private val userSessionPreference: UserSessionPreference,
    private val localConsolesInfoRepo: LocalConsolesInfoRepoImpl,
    private val deviceScanner: DeviceScanner,
    private val consoleSystemInfoClient: ConsoleSystemInfoClient
) : MvRxViewModel<AuthenticationViewState>(state), DefaultLifecycleObserver {

    /**
     * Set by `securedIntercept`, `onSharedAccountSelected` and `onSsoRequired`. When true,
     * `handleLogInState` ignores any stored session, and `openAuth` shows an expiry toast and goes
     * to SSO instead of retrying the local and shared checks.
     */
    private var forceAuth = false
    /**
     * Only `securedIntercept` assigns this. When non-null, `handleUserIsLoggedIn` may switch to
     * the link's user, and `loadOrConnectController` fetches the link's console ahead of the
     * selected one.
     */
    private var deepLinkData: DeepLinkHelper.Data? = null
    /**
     * Written only by `doOnSuccess` in `authenticateLocalController`, so an empty lookup keeps its
     * earlier value, which is null at first. The `onComplete` branch reads it to tell "no saved
     * console" from "saved console not reached", and a local MFA success reuses it.
     */
    private var localConsoleInfo: LocalConsoleInfo? = null

    init {
        // Observe the app process lifecycle to react when the app goes to background
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    private val logger = LoggerManager.get().getLogger("ui", "AuthenticationViewModel")
    /**
     * Assigned in `authenticateLocalController` just before `logInLocal`. Errors from earlier
     * steps are turned into completion, so that chain's `onError` only runs after this assignment.
     * `handleMfaSuccess` reads it for the "mfa_local_connection" tag.
     */
    lateinit var localDevice: WiredControllerDevice

    fun getContext(): Context = context

    fun getForceAuth(): Boolean = forceAuth

    /**
     * Entry point once the app is launched: runs the keystore check of [SecuredStorageProvider],
     * then reads the deep link and continues with the login state.
     */
    fun securedIntercept(uri: Uri?, forceAuth: Boolean) {
        this.forceAuth = forceAuth
        // `DISABLING_SUCCESS` and `ENABLING_SUCCESS` lead to the same path. `ENABLING_FAILED`
        // terminates the whole process with status 0, and this `when` takes no action for any
        // other result.
        securedStorageProvider.certificationSecurityForSplash { result ->
            when (result) {
                KeystoreResult.DISABLING_SUCCESS, KeystoreResult.ENABLING_SUCCESS -> {
                    // A null or unparseable URI leaves `deepLinkData` null and overwrites any
                    // value from an earlier call.
                    deepLinkData = DeepLinkHelper.Uri.fromAndroidUri(uri)?.let { deepLinkHelper.getDataFromUri(it) }
                    handleLogInState()
                }
                KeystoreResult.ENABLING_FAILED -> {
                    exitProcess(0)
                }
            }
        }
    }

    private fun handleLogInState() {
        // The order matters: `forceAuth` is tested before `isLoggedIn`, so a forced start goes to
        // SSO even when a session already exists.
        when {
            forceAuth -> {
                logger.i("forceAuth = true, showing SSO auth")
                onSsoAuthRequired()
            }
            authHelper.isLoggedIn() -> {
                checkCurrentSharedAccount()
            }
            else -> {
                checkLocalOrSharedAccount()
            }
        }
    }

    private fun checkCurrentSharedAccount() {
        // Copies the current SSO account into shared-account storage. `onErrorComplete` makes a
        // failure here skip the copy instead of stopping the flow. The current auth is then read
        // back and validated with `loadConsoles` left true.
        val checkCurrentAccount = authHelper.getSsoAccount()
            .flatMapCompletable { sharedAccountHelper.storeCurrentAuth().toV3Completable() }
            .onErrorComplete()
        checkSharedAccount(checkCurrentAccount.andThenSingle { sharedAccountHelper.getCurrentAuth().toV3Single() })
    }

    /**
     * Starts out already disposed, so the first `dispose` call is a no-op. Later calls cancel the
     * previous zip, which matters because `openAuth` can re-enter this method.
     */
    private var sharedAccountsDisposable: Disposable = Disposable.disposed()

    private fun checkLocalOrSharedAccount() {
        sharedAccountsDisposable.dispose()
        // A missing saved MAC becomes the `EMPTY_MAC_ADDRESS` string, so the zip always has a
        // value. The comparison below treats that string as "no local console".
        val getLocalConsoleMac =
            Single.just(userSessionPreference.getLocalConsoleMac() ?: MacAddress.EMPTY_MAC_ADDRESS.toString())
        // Only the first emission of the shared-account map is used, and a failure degrades to an
        // empty map, which means "no shared accounts".
        val getSharedAccounts = sharedAccountHelper.fetchSharedAccounts()
            .toV3Flowable()
            .firstOrError()
            .onErrorReturn { mapOf() }
        sharedAccountsDisposable = Singles.zip(getLocalConsoleMac, getSharedAccounts)
            .subscribeBy(onError = {
                Timber.w(it, "Error getting shared accounts")
                onSsoAuthRequired()
            }, onSuccess = { (consoleMac, sharedAccounts) ->
                when {
                    consoleMac != MacAddress.EMPTY_MAC_ADDRESS.toString() -> {
                        checkLocalController()
                    }

                    sharedAccounts.isNotEmpty() -> {
                        setState { copy(authenticationState = ShowAccountChooser) }
                    }
                    else -> {
                        onSsoAuthRequired()
                    }
                }
            })
    }

    private fun checkLocalController() {
        authenticateLocalController(null)
    }

    private fun authenticateLocalController(
        tfaToken: String?,
    ) {
        // for MFA
        var username: String? = null
        // `username` and `password` are captured inside the chain so the error path can build MFA
        // extras with them.
        var password: String? = null

        // If parsing the stored MAC yields null, the lookup falls back to `EMPTY_MAC_ADDRESS`.
        this.localConsolesInfoRepo.get(userSessionPreference.getLocalConsoleMac().let { MacAddress.fromStringOrNull(it) }
            ?: MacAddress.EMPTY_MAC_ADDRESS)
            .doOnSuccess { localConsoleInfo = it }
            .flatMapSingle { info ->
                getWiredControllerDevice(info).map { Pair(info, it) }
            }
            .timeout(1500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .onErrorComplete()
            .flatMap { (info, device) ->
                username = info.username
                password = info.password
                localDevice = device
                // `tfaToken` is null on the first attempt. It is non-null when
                // `onTfaTokenGivenForLocal` retries with a user-entered code.
                authHelper.logInLocal(device, info.username, info.password, tfaToken)
                    .andThen(Maybe.just(info to device))
            }.subscribeBy(onError = {
                onLocalConnectionError(it, username, password, localDevice)
            }, onSuccess = { (info, device) ->
                onLocalUserAuthenticated(device, info)
            }, onComplete = {
                if (localConsoleInfo == null) {
                    onSsoAuthRequired()
                } else {
                    authHelper.cacheLocalUser(localUser = localConsoleInfo?.userInfo)
                    launchUiEffect(OpenConsoleList)
                }
            }).disposeOnClear()
    }

    private fun onLocalConnectionError(
        throwable: Throwable,
        username: String?,
        password: String?,
        localDevice: WiredControllerDevice?
    ) {
        // Look for a TwoFactorAuthException directly, in the cause, or inside an Rx2/Rx3 CompositeException
        val twoFactorException = throwable as? TwoFactorAuthException
            ?: throwable.cause as? TwoFactorAuthException
            ?: (throwable as? CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
            ?: (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
        // When any credential or authenticator field is missing, `createMfaActivityExtras` returns
        // null and the simpler `ShowTfaDialogForLocal` is shown. This is always the case for calls
        // from `handleMfaError`, which pass null credentials.
        if (twoFactorException != null) {
            Timber.i("TFA required for local controller")
            // The tag "mfa_local_connection" is what `handleMfaSuccess` later matches to finish
            // the local login.
            val extras = createMfaActivityExtras(
                twoFactorException.response?.defaultAuthenticator,
                twoFactorException.response?.authenticators,
                username,
                password,
                localDevice,
                true,
                "mfa_local_connection"
            )
            launchUiEffect(extras?.let { ShowMfaActivity(it) } ?: ShowTfaDialogForLocal)
        } else {
            Timber.i("Error while authenticating with local controller, redirecting to SSO auth")
            // Non-TFA errors go straight to the shared SSO screen on every flavor, unlike
            // `onSsoAuthRequired`, which picks the screen by flavor.
            openSsoAuth()
        }
    }

    private fun onLocalUserAuthenticated(
        device: WiredControllerDevice,
        localConsoleInfo: LocalConsoleInfo?
    ) {
        Timber.i("Logged in local controller")
        // Registers the console with `appController` using the device and the saved local info,
        // and only then asks the UI to open it.
        val localControllerInfo = ControllerInfo.of(device)
        appController.setConsoleInfo(localControllerInfo, device, localConsoleInfo)
        launchUiEffect(OpenConsole(localControllerInfo))
    }

    private fun createMfaActivityExtras(
        defaultAuthenticator: TwoFaAuthenticator?,
        authenticators: List<TwoFaAuthenticator>?,
        username: String?,
        password: String?,
        device: WiredControllerDevice? = null,
        isLocalConnection: Boolean = false,
        tag: String
    ): MfaActivityExtras? {
        // Returns null when any of the four inputs is null, or when a local connection has no
        // device. Recovery callers omit `device`, so for them a null device is accepted.
        defaultAuthenticator ?: return null
        authenticators ?: return null
        username ?: return null
        password ?: return null
        if (isLocalConnection && device == null) return null

        return MfaActivityExtras(username, password, defaultAuthenticator, authenticators, device, tag)
    }

    private fun getWiredControllerDevice(info: LocalConsoleInfo): Single<WiredControllerDevice> =
        if (info.isDiscoveryDevice) {
            deviceScanner.observeDevices()
                .map { devices ->
                    devices.mapNotNull {
                        it as? WiredControllerDevice
                    }
                }.flatMap {
                    // A scan result without the wanted MAC emits nothing, so `firstOrError` waits
                    // for later scans. It fails only if the scan stream ends without a match, and
                    // here it is bounded by the caller's 1500 ms timeout.
                    val device = it.firstOrNull { device ->
                        device.macAddress == info.macAddress
                    }
                    if (device == null) {
                        Observable.empty()
                    } else {
                        Observable.just(device)
                    }
                }.firstOrError()
        } else {
            // A response that cannot be turned into a device raises
            // `UnparseableConsoleInfoException`, which the caller's `onErrorComplete` turns into
            // completion.
            consoleSystemInfoClient.getConsoleSystemInfo(info.ipAddress)
                .map { systemInfo ->
                    WiredControllerDevice.from(systemInfo, info.ipAddress) ?: throw UnparseableConsoleInfoException()
                }
        }

    fun onSharedSsoLogin(auth: UiSSO.AuthResponse) {
        // Only `Cookie` and `PKCECookie` responses are handled; any other response type is
        // ignored. A failure is only logged, and the screen stays as it is.
        if (auth is UiSSO.AuthResponse.Cookie || auth is UiSSO.AuthResponse.PKCECookie) {
            authHelper.onSharedSsoLogin(auth).subscribe({
                Timber.i("success login ")
                launchUiEffect(OpenConsoleList)
            }, {
                Timber.w(it, "Got error while completing shared sso login")
            }).disposeOnClear()
        }
    }

    private fun launchUiEffect(uiEffect: UiEffect) {
        launchUiEffect(uiEffect) { copy(uiEffectRequest = it) }
    }

    fun onBackPressed() {
        // Back acts only while the local auth screen is shown, switching to shared SSO; in every
        // other state it does nothing here.
        withState {
            if (it.authenticationState is ShowLocalAuth) {
                openSsoAuth()
            }
        }
    }

    fun onFindControllersClicked() {
        setState { copy(authenticationState = ShowLocalAuth) }
    }

    fun onSharedAccountSelected(auth: UiAuth, forceAuth: Boolean) {
        this.forceAuth = forceAuth
        // `loadConsoles = false` makes a successful check open the console list rather than go
        // through `handleUserIsLoggedIn`.
        checkSharedAccount(Single.just(auth), loadConsoles = false)
    }

    private fun checkSharedAccount(single: Single<UiAuth>, loadConsoles: Boolean = true) {
        // The auth is paired with the device identifiers before `handleSharedAccount` is called.
        single.flatMap { auth ->
            sharedAccountHelper.getDeviceIdentifiers().toV3Single().map {
                auth to it
            }
        }.flatMapCompletable { (auth, identifiers) -> authHelper.handleSharedAccount(auth, identifiers) }
            .subscribe({
                if (loadConsoles) {
                    handleUserIsLoggedIn()
                } else {
                    onSharedSsoLoggedIn()
                }
            }, {
                // An auth error or a missing account logs out and then calls `openAuth`, whether
                // or not the logout succeeds. Any other error still continues to
                // `handleUserIsLoggedIn`, even when `loadConsoles` is false.
                if (authHelper.isAuthError(it) || it is SharedAccountHelper.AccountNotFoundException) {
                    authHelper.logOut().subscribeBy(onError = { openAuth(this) }, onComplete = { openAuth(this) })
                        .disposeOnClear()
                } else {
                    handleUserIsLoggedIn()
                }
            }).disposeOnClear()
    }

    private fun openAuth(model: AuthenticationViewModel) {
        // With `forceAuth` set, the user sees the session-expired toast and goes to SSO. Otherwise
        // the local and shared account checks run again.
        if (model.getForceAuth()) {
            val message = model.getContext().getString(R.string.shared_account_session_expired)
            model.launchUiEffect(ShowToastMessage(message))
            model.onSsoAuthRequired()
        } else {
            model.checkLocalOrSharedAccount()
        }
    }

    private fun onSsoAuthRequired() {
        // Mobile flavors use the shared SSO screen; the others use SSO token login.
        if (FlavorsUtils.isMobileFlavors()) {
            openSsoAuth()
        } else {
            openSsoTokenLogin()
        }
    }

    fun onSsoRequired(forceAuth: Boolean) {
        this.forceAuth = forceAuth
        onSsoAuthRequired()
    }


    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Fires when the whole process stops, not just this screen. `awaitState` reads the latest
        // state, so an existing token login screen is not set again.
        viewModelScope.launch {
            val authState = awaitState()
            if (authState.authenticationState !is ShowSsoTokenLogin && !FlavorsUtils.isMobileFlavors()) {
                openSsoTokenLogin()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Posted so it runs after the observer is added in init.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.removeObserver(this) }
    }

    private fun openSsoTokenLogin() {
        setState { copy(authenticationState = ShowSsoTokenLogin) }
    }

    private fun openSsoAuth() {
        setState { copy(authenticationState = ShowSsoSharedAuth) }
    }

    private fun loadOrConnectController() {
        // Source order: the deep link's console, then the selected console, then an
        // `IllegalStateException` that goes to the same error branch as a failed fetch.
        val disposable = deepLinkData?.let { cloudControllerRepository.getController(it.consoleId).toV3Single() }
                ?: appPreference.getSelectedDeviceConsole()?.let { Single.just(it) }
                ?: Single.error(IllegalStateException("No selected console"))
        disposable.subscribe({
            connectToController(it)
        }, {
            if (authHelper.isAuthError(it)) {
                // An auth error starts recovery login without a TFA token. Recovery success calls
                // back into this method, so a repeated auth error starts recovery again.
                attemptLogInRecovery(authHelper.logInRecovery(null))
            } else {
                Timber.i("Unable to load cloud controllers")
                launchUiEffect(OpenConsoleList)
            }
        }).disposeOnClear()
    }

    private fun handleUserIsLoggedIn() {
        val deepLinkData = this.deepLinkData
        logger.i("deepLinkData $deepLinkData")
        if (deepLinkData == null) {
            loadOrConnectController()
        } else if (authHelper.getSsoAccount().blockingGet().uuid == deepLinkData.userId.toString()) {
            loadOrConnectController()
        } else {
            // The link belongs to another user, so that shared account is switched in first. If
            // the switch fails, SSO is required.
            sharedAccountHelper.getAuth(deepLinkData.userId)
                .toV3Single()
                .flatMapCompletable { auth -> authHelper.switchSharedAccount(auth) }
                .subscribe({
                    loadOrConnectController()
                }, {
                    onSsoAuthRequired()
                }).disposeOnClear()
        }
    }

    private fun connectToController(controllerInfo: ControllerInfo) {
        appController.setConsoleInfo(controllerInfo)
        launchUiEffect(OpenConsole(controllerInfo))
    }

    private fun onSharedSsoLoggedIn() {
        launchUiEffect(OpenConsoleList)
    }

    private fun attemptLogInRecovery(loginCompletable: Completable) {
        // Login runs on the io scheduler and results come back on the main thread, where the state
        // and effect calls happen.
        loginCompletable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                loadOrConnectController()
            }) {
                Timber.e(it, "Error while doing recovery sign in")
                // Look for a TwoFactorAuthException directly, in the cause, or inside an Rx2/Rx3 CompositeException
                val throwable = it as? TwoFactorAuthException
                    ?: it.cause as? TwoFactorAuthException
                    ?: (it as? CompositeException)?.exceptions
                        ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
                    ?: (it as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                        ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
                if (throwable != null) {
                    handleTwoFaRecoveryError(throwable)
                } else {
                    onRecoveryFailed()
                }
            }.disposeOnClear()
    }

    private fun handleTwoFaRecoveryError(throwable: TwoFactorAuthException) {
        // The authenticators come from the exception's response. The credentials come from the
        // stored SSO account, and if it has none, the "Not stored" error routes to
        // `onRecoveryFailed`.
        val defaultAuthenticator = throwable.response?.defaultAuthenticator
        val authenticators = throwable.response?.authenticators
        authHelper.getSsoAccount()
            .flatMapMaybe { Maybe.just(it.email to it.password) }
            .switchIfEmpty(Maybe.error(Throwable("Not stored")))
            .map { (username, password) ->
                createMfaActivityExtras(defaultAuthenticator, authenticators, username, password, tag = "mfa_recovery")
                    ?.let { ShowMfaActivity(it) }
                    ?: ShowTfaDialogForRecovery
            }.subscribeBy(
                onError = {
                    onRecoveryFailed()
                },
                onSuccess = {
                    launchUiEffect(it)
                }
            ).disposeOnClear()
    }

    private fun onRecoveryFailed() {
        // Always opens the shared SSO screen, regardless of flavor.
        openSsoAuth()
    }

    fun onCancelAuthorization() {
        onSsoAuthRequired()
    }

    fun onRetryAuthorization() {
    }

    fun onMfaResult(mfaResult: MfaResult) {
        // A cancel returns to shared SSO. An error is treated like a local connection error, and a
        // success is routed by its tag.
        when (mfaResult) {
            MfaResult.Canceled -> {
                // user canceled, return back to SSO auth
                openSsoAuth()
            }
            is MfaResult.Error -> {
                handleMfaError(mfaResult)
            }
            is MfaResult.Success -> {
                handleMfaSuccess(mfaResult)
            }
        }
    }

    private fun handleMfaError(mfaResult: MfaResult.Error) {
        // All three credential arguments are null, so a two-factor error here can only lead to
        // `ShowTfaDialogForLocal`. Any other error leads to shared SSO.
        onLocalConnectionError(mfaResult.throwable, null, null, null)
    }

    private fun handleMfaSuccess(mfaResult: MfaResult.Success) {
        // "mfa_local_connection" needs `localDevice` to have been assigned by
        // `authenticateLocalController`. "mfa_recovery" passes an already-complete `Completable`,
        // so it goes straight to `loadOrConnectController`. Any other tag is ignored.
        when (mfaResult.tag) {
            "mfa_local_connection" -> {
                onLocalUserAuthenticated(localDevice, localConsoleInfo)
            }
            "mfa_recovery" -> {
                attemptLogInRecovery(Completable.complete())
            }
        }
    }

    fun openSsoAuthAndCloseTokenAuth() {
        openSsoAuth()
    }

    fun ssoAuthSuccessful() {
        handleUserIsLoggedIn()
    }

    fun onTfaTokenGivenForRecovery(tfaToken: String) {
        Timber.i("TFA token given for recovery auth")
        // Retries recovery login with the entered code; its outcome follows the same paths as the
        // first attempt.
        attemptLogInRecovery(authHelper.logInRecovery(tfaToken))
    }

    fun onTfaTokenGivenForLocal(tfaToken: String) {
        Timber.i("TFA token given for local auth")
        // Reruns the full local flow, including the repository lookup and the 1500 ms limit, this
        // time with the code.
        authenticateLocalController(tfaToken)
    }

    fun onTfaTokenNotGiven() {
        Timber.i("TFA token not given, showing SSO auth")
        openSsoAuth()
    }

    /**
     * Builds instances through the view model factories exposed by `UlpComponent`, which
     * `UlpInjector` resolves from the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<AuthenticationViewModel, AuthenticationViewState>(
        AuthenticationViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )
}
