/*
 * Runs the login screen's logic as an MvRx view model over a shared LoginState. It supports SSO
 * sign-in, sign-in to a saved or scanned local console, sign-in by a typed console address, and
 * sign-in by approving a generated login token. Each request is started with execute, which writes
 * its Loading, Success or Fail value into a state field, and a Loading check at the top of each
 * entry point drops repeated taps. A failed login records its route in curError, and that value
 * later decides where a typed two-factor code or a push approval is sent. The subscriptions for
 * scanning, the scan countdown, push polling and token login are held in fields so they can be
 * cancelled or replaced.
 */
package com.ui.app.ui.login

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.ui.unifi.core.sso.models.TwoFaRequiredResponse
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.FinishRemoteCallEvent
import com.privovio.basebusiness.exception.ConsoleNotFoundException
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.LoginAuthenticator
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.controller.connector.SmartConnector
import com.privovio.basebusiness.unifi.controller.model.Controller
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class LoginViewModel(
    state: LoginState,
    private val securedDataStreamManager: SecuredDataStreamManager,
    private val uniFiRepository: UniFiRepository,
    private val appPreference: AppPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val deviceScanner: DeviceScanner,
    private val smartConnector: SmartConnector
) : MvRxViewModel<LoginState>(state) {
    /**
     * Holds the scan subscription so stopLocalControllers can cancel it along with the scanner.
     */
    private var deviceScanDisposable: Disposable? = null
    private var ssoTokenDisposable: Disposable? = null
    /**
     * Holds the five-second scan countdown so a new scan can cancel the old one.
     */
    private var timeDisposable: Disposable? = null
    private val logger: Logger = LoggerManager.get().getLogger("ui", "LoginViewModel")
    /**
     * Starts already disposed, so the poll methods and onCleared can call dispose() before any
     * poll has run, with no null check.
     */
    private var pollingDisposable: Disposable = Disposables.disposed()

    /**
     * The saved console is restored before the cache is cleared and FinishRemoteCallEvent is
     * posted, because initSelectedConsole runs to completion inside runBlocking.
     */
    init {
        logStateChanges()
        runBlocking {
            initSelectedConsole()
        }
        clearAppCache()
        EventBus.getDefault().post(FinishRemoteCallEvent())
    }

    // Restores the previously selected console into the login state.
    private fun initSelectedConsole() {
        // With no saved console the state is left as it is; for a direct local account the typed
        // IP and name fields are also filled, with null values becoming empty strings.
        appPreference.getSelectedDeviceConsole()?.let {
            if (appPreference.isLocalAccountDirect) {
                setState { copy(controllerIp = it.ip ?: "", controllerName = it.name ?: "") }
            }
            setState { copy(localController = it) }
        }
    }

    fun refreshEmailAndPsw(email: String, password: String) = setState { copy(email = email, password = password) }

    fun refreshControllerInfo(email: String, password: String, ip: String) =
        setState { copy(email = email, password = password, controllerIp = ip) }

    fun refreshControllerName(name: String) = setState { copy(controllerName = name) }

    /**
     * Sends the two-factor code back to the route that last failed: after a failed localLogin, for
     * example, curError is LOCAL_CONTROLLER and the code goes to localLogin with the NCA token.
     * Any other curError value does nothing.
     */
    fun loginWithMfa(token: String, ncaToken: String? = null) = withState {
        when (it.curError) {
            LoginType.SSO -> ssoLogin(token)
            LoginType.LOCAL_CONTROLLER -> localLogin(token, ncaToken)
            LoginType.DIRECT -> connectManually(token, ncaToken)
            else -> {
            }
        }
    }

    fun connectManually(
        token2FA: String? = null,
        ncaToken: String? = null
    ) = withState { loginState ->
        logger.d("LoginViewModel connectManually")
        if (loginState.directLoginRequest is Loading) {
            return@withState
        }
        // A typed value wins; when the field is empty the saved account's value is used, and ""
        // when there is no account.
        val email = loginState.email.ifEmpty { loginState.account?.email ?: "" }
        val password = loginState.password.ifEmpty { loginState.account?.password ?: "" }

        // The console is built only when the Single is subscribed: the typed IP fills publicName,
        // host and ip, and the typed name fills name and hostname. It is saved to preferences and
        // to state before the login call, so it stays selected even if the login fails.
        val obtainController = Single.create<ControllerInfo> {
            val controller = Controller(
                type = Controller.Type.forModelCode(null),
                connection = Controller.Connection.LOCAL,
                state = Controller.State.ONLINE,
                publicName = loginState.controllerIp,
                name = loginState.controllerName,
                host = loginState.controllerIp,
                hostname = loginState.controllerName,
                ip = loginState.controllerIp,
                ncaToken = ncaToken
            ).toControllerInfo()

            appPreference.setSelectedDeviceConsole(controller)
            setState { copy(localController = controller) }
            it.onSuccess(controller)
        }

        // On success, controller access is checked next; on failure curError becomes DIRECT, so a
        // following two-factor code is sent back here.
        val disposable = obtainController.flatMapCompletable { controller ->
            uniFiRepository.loginDirect(controller, email, password, token2FA)
        }
            .doOnComplete(::checkControllerAccessInfo)
            .doOnError { setState { copy(curError = LoginType.DIRECT) } }
            .subscribeOn(Schedulers.io())
        disposable.execute { copy(directLoginRequest = it) }
    }


    fun localLogin(token2FA: String? = null, ncaToken: String? = null) = withState { loginState ->
        logger.d("LoginViewModel localLogin")
        if (loginState.localLoginRequest is Loading) {
            return@withState
        }
        val email = loginState.email.ifEmpty { loginState.account?.email ?: "" }
        val password = loginState.password.ifEmpty { loginState.account?.password ?: "" }
        // Without a selected local console nothing runs and no state changes.
        loginState.localController?.let { controller ->
            val request = controller.copy(nvrToken = ncaToken)
            uniFiRepository.loginDirect(request, email, password, token2FA)
                .doOnSubscribe { appPreference.setSelectedDeviceConsole(request) }
                .doOnComplete(::checkControllerAccessInfo)
                .subscribeOn(Schedulers.io())
                .doOnError { setState { copy(curError = LoginType.LOCAL_CONTROLLER) } }
                .execute { copy(localLoginRequest = it) }

        }
    }

    /**
     * Runs after a successful direct or local login.
     */
    private fun checkControllerAccessInfo() = withState {
        if (it.checkControllerAccessRequest is Loading) {
            return@withState
        }
        // Without the scope, the result is Success(false) with no network call, and
        // hasAccessControllerSetup keeps its previous value.
        if (!uniFiScopesValidator.canViewControllerAccess()) {
            setState { copy(checkControllerAccessRequest = Success(false)) }
            return@withState
        }

        // Access counts as set up when the returned info is not empty. Because it() gives a value
        // only on Success, hasAccessControllerSetup is false while loading, on error and on the
        // 30-second timeout.
        uniFiRepository.getAccessControllerInfo()
            .doOnSubscribe { setState { copy(checkControllerAccessRequest = Loading()) } }
            .map { info -> info.isNotEmpty() }
            .doOnNext { hasAccess -> logger.d("checkControllerAccessInfo $hasAccess") }
            .doOnError { error -> error.printStackTrace() }
            .timeout(30, TimeUnit.SECONDS)
            .scheduler()
            .execute { copy(checkControllerAccessRequest = it, hasAccessControllerSetup = it() == true) }
    }

    fun ssoLogin(token2FA: String?) = withState { loginState ->
        logger.d("LoginViewModel ssoLogin")
        if (loginState.loginRequest is Loading) {
            return@withState
        }
        val email = loginState.email.ifEmpty { loginState.account?.email ?: "" }
        val password = loginState.password.ifEmpty { loginState.account?.password ?: "" }
        // The Firebase token is registered on the io thread after login completes; any error marks
        // SSO as the failed route.
        uniFiRepository.loginSso(email, password, token2FA)
            .observeOn(Schedulers.io())
            .doOnComplete {
                uniFiRepository.registerFirebaseToken()
            }
            .doOnError { setState { copy(curError = LoginType.SSO) } }
            .observeOn(AndroidSchedulers.mainThread())
            .execute { copy(loginRequest = it) }
    }

    fun scanLocalControllers() = withState {
        if (it.controllersRequest is Loading) {
            return@withState
        }
        // Each emission of managed devices replaces the local console list. Subscribing starts
        // both the scanner and the countdown that ends the scan.
        deviceScanDisposable = deviceScanner.observeManagedControllers()
            .toV2Observable()
            .map { devices -> devices.map { ControllerInfo.of(it) } }
            .doOnSubscribe {
                deviceScanner.start()
                startCountDown()
            }
            .doOnNext { controllers -> setState { copy(localControllers = controllers) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .execute { copy(controllersRequest = it) }
    }

    // Ends the local console scan after five seconds.
    private fun startCountDown() {
        // Cancels an earlier countdown so that a repeated scan gets a full five seconds.
        stopCountDown()
        val countDownObservable = Observable.timer(5, TimeUnit.SECONDS).doOnComplete {
            // Resetting to Uninitialized lets the Loading check in scanLocalControllers allow a
            // new scan.
            setState { copy(controllersRequest = Uninitialized) }
            stopLocalControllers()
        }
        // execute with an unchanged state only subscribes the timer.
        timeDisposable = countDownObservable.execute { this }
    }

    private fun stopCountDown() {
        timeDisposable?.dispose()
    }

    fun stopLocalControllers() {
        // The subscription is disposed before the scanner itself is stopped.
        deviceScanDisposable?.dispose()
        deviceScanner.stop()
    }

    fun setSelectedController(controller: ControllerInfo) = setState { copy(localController = controller) }

    fun refreshLoginAuthenticator(loginAuthenticator: LoginAuthenticator?) =
        setState { copy(loginAuthenticator = loginAuthenticator) }

    // The account's default step is shown first; the others are offered by "use another".
    fun refreshTwoFaRequired(response: TwoFaRequiredResponse?) = setState {
        // For example, authenticators [Push, Sms, Backup] with Push as the default leave [Sms,
        // Backup] as the other choices.
        val default = response?.defaultAuthenticator
        copy(twoFaRequiredResponse = response, defaultAuthenticator = default, curAuthenticator = default,
            otherAuthenticators = response?.authenticators.orEmpty().filter { it != default })
    }

    private fun getNcaToken(controllers: List<ControllerInfo>, state: LoginState): String? {
        // After a local login failure the MAC comes from the saved console; otherwise it comes
        // from the scanned console whose IP matches the typed IP.
        val mac =
            if (state.curError == LoginType.LOCAL_CONTROLLER) {
                state.localController?.mac
            } else {
                state.localControllers.firstOrNull { it.ip == state.controllerIp }?.mac
            }

        // If no console has that MAC, ConsoleNotFoundException ends the polling stream that called
        // this.
        val controller: ControllerInfo = controllers.firstOrNull {
            it.mac == mac
        } ?: throw ConsoleNotFoundException()

        return controller.ncaToken
    }

    fun onUseRecoveryClicked() = setState {
        // Searches only the non-default authenticators, so curAuthenticator becomes null when the
        // Backup authenticator is the default or is not offered.
        copy(useRecoveryCode = true, curAuthenticator = otherAuthenticators.firstOrNull { it is TwoFaAuthenticator.Backup })
    }

    fun onAuthenticatorClicked(authenticatorsId: String) {
        setState { copy(selectedAuthenticatorId = authenticatorsId, curAuthenticator = otherAuthenticators.firstOrNull { it.id == authenticatorsId }) }
        // Choosing another authenticator sends it a new code right away.
        reSendCode()
    }

    fun onAuthenticatorsSheetDismissed() = setState { copy(showAuthenticatorsSheet = false) }

    fun pollMfaLogin(enterManually: Boolean) {
        // A curError of SSO polls the SSO login; every other value, including null, takes the
        // console route.
        withState { loginState ->
            if (loginState.curError == LoginType.SSO) {
                pollMfaLoginSso(enterManually)
            } else {
                pollMfaLoginDirect(enterManually)
            }
        }
    }

    private fun pollMfaLoginSso(enterManually: Boolean) = withState { loginState ->
        pollingDisposable.dispose()
        if (enterManually) {
            return@withState
        }
        if (loginState.curAuthenticator is TwoFaAuthenticator.Push) {
            val password = loginState.password.ifEmpty { loginState.account?.password ?: "" }
            // The poll result goes to loginRequest, so an approved push completes the SSO login in
            // the same way a typed code does.
            pollingDisposable = uniFiRepository.mfaPollLogin(password)
                .doOnComplete {
                    uniFiRepository.registerFirebaseToken()
                }
                .doOnError { error -> error.printStackTrace() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .execute { copy(loginRequest = it) }
        }
    }

    private fun pollMfaLoginDirect(enterManually: Boolean) = withState { loginState ->
        pollingDisposable.dispose()
        if (enterManually) {
            return@withState
        }
        if (loginState.curAuthenticator is TwoFaAuthenticator.Push) {
            val password = loginState.password.ifEmpty { loginState.account?.password ?: "" }
            // Once the push is approved, the console list is fetched and its NCA token is found,
            // and the failed console login is retried with that token and no code. getNcaToken
            // reads the state captured when polling began, while the retry route is read from the
            // current state.
            pollingDisposable = uniFiRepository.mfaPollLogin(password)
                .andThen(uniFiRepository.getControllers(false, true))
                .map { controllers -> getNcaToken(controllers, loginState) }
                .doOnNext { ncaToken ->
                    withState {
                        if (it.curError == LoginType.LOCAL_CONTROLLER) {
                            localLogin(ncaToken = ncaToken)
                        } else {
                            connectManually(ncaToken = ncaToken)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .execute { this }
        }
    }

    private fun stopPollMfaLogin() {
        pollingDisposable.dispose()
    }

    fun reSendCode() = withState {
        // Codes are resent through the SSO calls whatever the login route.
        reSendCodeSso()
    }

    private fun reSendCodeSso() = withState { loginState ->
        if (loginState.reSendCodeRequest is Loading) {
            return@withState
        }
        // Only SMS, email and push authenticators can be resent; any other kind, or none, does
        // nothing.
        val operation = when (loginState.curAuthenticator) {
            is TwoFaAuthenticator.Sms -> uniFiRepository.sendSmsOneTimePassword(loginState.curAuthenticator)
            is TwoFaAuthenticator.Email -> uniFiRepository.sendEmailOneTimePassword(loginState.curAuthenticator)
            is TwoFaAuthenticator.Push -> uniFiRepository.sendMfaPushNotification()
            else -> return@withState
        }
        operation.subscribeOn(Schedulers.io())
            .doOnComplete {
                // After a successful send a push poll is started; for SMS or email the poll
                // methods only cancel the previous poll.
                pollMfaLogin(false)
            }
            .execute { copy(reSendCodeRequest = it) }
    }

    fun stopAuthenticate() {
        // Cancels the token login and resets its state so authenticate can start over.
        ssoTokenDisposable?.dispose()
        setState { copy(ssoTokenAuthState = SsoTokenAuthState.Uninitialized) }
    }

    fun authenticate() = withState { state ->
        if (state.ssoTokenAuthState is SsoTokenAuthState.GeneratingToken) {
            return@withState
        }
        ssoTokenDisposable?.dispose()
        logger.i("authenticate")
        ssoTokenDisposable = generateSsoAuthTokenAndLogin()
            .doOnSubscribe { logger.d("authenticate subscribed") }
            .execute { this }
    }

    /**
     * On the normal path the state moves from GeneratingToken to PollingAuthTokenApproval, then
     * Authenticating, then AuthSuccessful. A generation error sets GeneratingTokenFail and the
     * Completable fails.
     */
    private fun generateSsoAuthTokenAndLogin(): Completable =
        uniFiRepository.generateLoginToken()
            .doOnError { e ->
                e.printStackTrace()
                logger.i("generateLoginToken error ${e.message}")
                setState { copy(ssoTokenAuthState = SsoTokenAuthState.GeneratingTokenFail) }
            }
            .doOnSubscribe { setState { copy(ssoTokenAuthState = SsoTokenAuthState.GeneratingToken) } }
            .flatMapCompletable { pollSsoAuthTokenLogin(it) }
            .doOnComplete { setState { copy(ssoTokenAuthState = SsoTokenAuthState.AuthSuccessful) } }

    // Waits for the token to be approved; on failure a new token is generated.
    private fun pollSsoAuthTokenLogin(loginToken: String): Completable =
        uniFiRepository.pollLoginTokenApproval(loginToken)
            .doOnSubscribe { setState { copy(ssoTokenAuthState = SsoTokenAuthState.PollingAuthTokenApproval(loginToken)) } }
            .flatMapCompletable { jwtToken -> logInUsingJwtToken(jwtToken) }
            .onErrorResumeNext { regenerateSsoAuthTokenAndLogin(loginToken) }

    /**
     * Together with pollSsoAuthTokenLogin this forms a loop with no retry limit: each failed
     * approval or JWT login starts a new token, until generation itself fails or the subscription
     * is disposed.
     */
    private fun regenerateSsoAuthTokenAndLogin(oldLoginToken: String): Completable =
        generateSsoAuthTokenAndLogin()
            .doOnSubscribe { setState { copy(ssoTokenAuthState = SsoTokenAuthState.RegeneratingToken(oldLoginToken)) } }

    private fun logInUsingJwtToken(refreshToken: String): Completable =
        uniFiRepository.logInUsingJwtToken(refreshToken)
            .doOnSubscribe { setState { copy(ssoTokenAuthState = SsoTokenAuthState.Authenticating) } }

    /**
     * Switches the screen from token login back to email and password sign-in.
     */
    fun loginWithAccountClicked() = setState { copy(showSsoTokenLogin = false) }

    fun showSsoTokenLogin() = setState { copy(showSsoTokenLogin = true) }

    fun clearAppCache() {
        uniFiRepository.clearAppCache()
    }

    fun refreshSSOAccount(ssoAccount: SSOAccount?) = setState { copy(account = ssoAccount) }

    /**
     * Stops the scan countdown, push polling and console scanning before the view model is
     * released.
     */
    override fun onCleared() {
        stopCountDown()
        stopPollMfaLogin()
        stopLocalControllers()
        super.onCleared()
    }

    /**
     * Builds the view model through the view model factories of the UlpComponent, looked up with
     * UlpInjector.
     */
    companion object :
        DaggerMvRxViewModelFactory<LoginViewModel, LoginState>(LoginViewModel::class.java, { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() })
}
