/*
 * Drives a sign-in screen for consoles on the local network by merging consoles found by a device
 * scanner with saved consoles, and signs in to either kind or to a typed IP and port. User input
 * and results live in RxJava processors for target, credentials, login progress and discovered
 * devices, which are combined into one LocalAuthScreen.State exposed as a StateFlow. Picking a
 * console sets the login target, which shows the sheet. A login resolves the target to a device
 * and calls AuthHelper; a two-factor demand hands off to an MFA screen whose result returns
 * through onMfaResult. Events are queued while paused and flushed on resume, and scanning runs
 * only between onResume and onPause.
 */
package com.ui.app.ui.authentication.local

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ui.access.app.R
import com.ui.app.ui.login.local.LocalAuthScreen
import com.ui.app.ui.login.local.LocalAuthScreen.DialogEvent
import com.ui.unifi.core.base.net.utils.mapNotNull
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.ui.savedState
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl
import com.privovio.basebusiness.unifi.controller.Controller
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.controller.scanner.Text
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Implements LocalAuthScreen.VM and observes a lifecycle. onResume and onPause arrive only once a
 * caller registers it as an observer, and until the first onResume every event is held in
 * eventQueue.
 */
class LocalAuthViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val deviceScanner: DeviceScanner,
    private val connectionManager: ConnectionManager,
    private val authHelper: AuthHelper,
    private val consoleSystemInfoClient: ConsoleSystemInfoClient,
    private val localConsolesInfoRepo: LocalConsolesInfoRepoImpl,
    private val appController: AppController
) : ViewModel(), LifecycleObserver, LocalAuthScreen.VM, DefaultLifecycleObserver {
    /**
     * Delete confirmations are sent here. A PublishProcessor keeps nothing, so a dialog event
     * offered while nobody collects is lost.
     */
    private val dialogEvents = PublishProcessor.create<DialogEvent>()
    /**
     * Starts as Loading with the sheet hidden. Init replaces it with each combined state, and the
     * sheet mappers copy from its current sheetState.
     */
    private val state = MutableStateFlow(
        LocalAuthScreen.State(
            screenState = LocalAuthScreen.ScreenState.Loading,
            sheetState = LocalAuthScreen.LoginSheetState(isVisible = false)
        )
    )
    /**
     * Has no replay, so an event reaches only current subscribers; sendEvent therefore queues
     * events while paused.
     */
    private val _events = PublishSubject.create<LocalAuthEvent>()

    private val disposables = CompositeDisposable()
    /**
     * Each per-operation disposable starts already disposed, so calling dispose() before the first
     * reassignment has no effect.
     */
    private var localDeviceDisposable = Disposable.disposed()
    private var loginDisposable = Disposable.disposed()
    private var openConsoleDisposable = Disposable.disposed()
    private var deleteConsoleDisposable = Disposable.disposed()
    /**
     * Set by onResume and cleared by onPause; sendEvent checks it to choose between emitting and
     * queuing.
     */
    private var canAcceptEvents = false
    private val eventQueue = mutableListOf<LocalAuthEvent>()
    /**
     * NotSet keeps the sheet hidden, while DiscoveryDevice or ManualInput makes
     * mapToLoginSheetState show it.
     */
    private val loginTarget = BehaviorProcessor.createDefault<LoginTarget>(LoginTarget.NotSet)
    /**
     * Stays Loading until observeLocalDevices passes on the first accepted scanner result.
     */
    private val discoveredDevices = BehaviorProcessor
        .createDefault<DiscoveredDevicesState>(DiscoveredDevicesState.Loading)

    /**
     * Current sheet text. getCredentialsAndLogin takes a snapshot of these and of loginTarget when
     * a login starts.
     */
    private val usernameInput = BehaviorProcessor.createDefault("")
    private val passwordInput = BehaviorProcessor.createDefault("")

    // region Manual input fields as a target
    private val ipAddress = BehaviorProcessor.createDefault("")
    /**
     * Defaults to 443, and onManuallySetupClicked resets it to that value.
     */
    private val port = BehaviorProcessor.createDefault("443")
    // endregion

    private val loginState = BehaviorProcessor.createDefault<LoginState>(LoginState.Idle)
    /**
     * Credentials of the latest login attempt. They are written when that login subscribes and
     * read by setAppConsoleInfo, and stay null until a login starts.
     */
    private var localUserName: String? by savedState(
        savedStateHandle, "localUserName",
        null
    )
    private var localUserPsw: String? by savedState(
        savedStateHandle, "localUserPsw",
        null
    )
    /**
     * Last list reported by the scanner, written on the main thread in observeLocalDevices.
     * onDiscoveredConsoleClicked looks consoles up here by MAC address.
     */
    private var localControllers: List<WiredControllerDevice> by savedState(
        savedStateHandle, "localControllers",
        emptyList<WiredControllerDevice>()
    )
    /**
     * Device resolved by the latest login. It is set on success and cleared when the sheet closes,
     * and a later MFA success uses it to open the console.
     */
    private var selectedLocalController: WiredControllerDevice? by savedState(
        savedStateHandle, "selectedLocalController",
        null
    )

    init {
        // Both sources emit at once, because every processor they combine has a default and
        // manualDevices starts with an empty list. So state is replaced right after construction.
        Flowable.combineLatest(screenStateFlowable(), loginSheetStateFlowable(), combineStates)
            .subscribeBy(
                onNext = { newState -> state.value = newState },
                onError = { error -> Timber.w(error, "Error observing state") }
            )
            .addTo(disposables)

        // Rebuilds a manual target from each IP or port edit. withLatestFrom only reads
        // loginTarget, so offering the result back into it does not loop, and an edit made while
        // the target is discovered or unset is dropped. Example: with target ManualInput("",
        // "443"), typing "h" in the IP field yields ManualInput("h", "443").
        Flowable.combineLatest(ipAddress, port, combineIpAndPort)
            .withLatestFrom(loginTarget, pairWithTarget)
            .mapNotNull { (ip, port, target) ->
                when (target) {
                    is LoginTarget.ManualInput -> LoginTarget.ManualInput(ip, port)
                    is LoginTarget.DiscoveryDevice,
                    is LoginTarget.NotSet -> null
                }
            }
            .subscribeBy(
                onNext = loginTarget::offer,
                onError = { error -> Timber.w(error, "failed to update manual input target") }
            )
            .addTo(disposables)
    }

    /**
     * Navigation and dialog events for the host screen, delivered at once while resumed or else on
     * the next resume.
     */
    val events: Observable<LocalAuthEvent>
        get() = _events

    /**
     * Exposes the delete-confirmation processor to the screen as a Flow.
     */
    override fun dialogEvents(): Flow<DialogEvent> = dialogEvents.asFlow()

    override fun state(): StateFlow<LocalAuthScreen.State> = state

    override fun onCloseClicked() {
        sendEvent(LocalAuthEvent.CloseScreen)
    }

    /**
     * Cancels a pending lookup from an earlier click, so only the latest click sets the target.
     */
    override fun onConsoleClicked(macAddress: MacAddress, isDiscovered: Boolean) {
        openConsoleDisposable.dispose()
        if (isDiscovered) onDiscoveredConsoleClicked(macAddress)
        else onManualConsoleClicked(macAddress)
    }

    private fun onManualConsoleClicked(macAddress: MacAddress) {
        // Loads the saved console and sets the IP and port fields before the target, so the edit
        // stream and the sheet start from the saved values. A saved null port becomes "", which
        // keeps the login button disabled until a port is typed.
        openConsoleDisposable = localConsolesInfoRepo.get(macAddress)
            .map(toManualInput)
            .subscribeBy(
                onSuccess = { manualInput ->
                    ipAddress.offer(manualInput.ip)
                    port.offer(manualInput.port)
                    loginTarget.offer(manualInput)
                },
                onError = { error -> Timber.w(error, "Error mapping console data") }
            )
    }

    private fun onDiscoveredConsoleClicked(macAddress: MacAddress) {
        // Looks the console up in the last scan result. If it is no longer listed, the click does
        // nothing.
        localControllers.find { it.macAddress == macAddress }
            ?.let { device -> loginTarget.offer(LoginTarget.DiscoveryDevice(device)) }
    }

    override fun onSetupNewConsoleClicked() {
        sendEvent(LocalAuthEvent.OpenControllerDiscovery)
    }

    override fun onManuallySetupClicked() {
        // Opens the sheet with an empty IP and port 443. The ipAddress and port processors are
        // reset first, so later edits build on these values.
        ipAddress.offer("")
        port.offer("443")
        loginTarget.offer(LoginTarget.ManualInput("", "443"))
    }

    /**
     * Recomputes the sheet whenever the target, login progress, username or password changes.
     */
    private fun loginSheetStateFlowable(): Flowable<LocalAuthScreen.LoginSheetState> {
        return Flowable.combineLatest(
            loginTarget,
            loginState,
            Flowable.combineLatest(usernameInput, passwordInput, pairInputs),
            Function3<LoginTarget, LoginState, Pair<String, String>, LocalAuthScreen.LoginSheetState> { selectedDevice, loginState, (usernameInput, passwordInput) ->
                mapToLoginSheetState(selectedDevice, loginState, usernameInput, passwordInput)
            }
        )
    }

    /**
     * Chooses between Loading, Empty and Loaded. One saved console while scanning gives Loaded
     * with no discovered consoles and one saved console. No saved consoles and a finished scan
     * with no devices gives Empty. No saved consoles while scanning gives Loading.
     */
    private fun screenStateFlowable(): Flowable<LocalAuthScreen.ScreenState> {
        val discoveredDevices: Flowable<DiscoveredDevicesState> = discoveredDevices
        val manualDevices: Flowable<PersistentList<LocalAuthScreen.ConsoleData>> = manualDevices()
        return Flowable.combineLatest(
            discoveredDevices,
            manualDevices,
            BiFunction<DiscoveredDevicesState, PersistentList<LocalAuthScreen.ConsoleData>, LocalAuthScreen.ScreenState> { devicesState, manualDevices ->
                when {
                    manualDevices.isNotEmpty() -> {
                        // With manual consoles present, discovered consoles are shown as an empty list
                        // while they are still loading.
                        val discoveredDevices = when (devicesState) {
                            is DiscoveredDevicesState.Loaded -> toConsoleDataList(devicesState.devices)
                            DiscoveredDevicesState.Loading -> persistentListOf()
                        }
                        LocalAuthScreen.ScreenState.Loaded(
                            discoveredConsoles = discoveredDevices,
                            manuallyAddedConsoles = manualDevices
                        )
                    }

                    else -> when (devicesState) {
                        is DiscoveredDevicesState.Loaded -> {
                            // With no saved consoles, manualDevices is empty here, so Loaded
                            // carries only discovered consoles.
                            if (devicesState.devices.isEmpty()) LocalAuthScreen.ScreenState.Empty
                            else LocalAuthScreen.ScreenState.Loaded(
                                discoveredConsoles = toConsoleDataList(devicesState.devices),
                                manuallyAddedConsoles = manualDevices
                            )
                        }
                        DiscoveredDevicesState.Loading -> LocalAuthScreen.ScreenState.Loading
                    }
                }
            }
        )
    }

    /**
     * The empty first item lets the screen state emit before the repository produces its list.
     */
    private fun manualDevices(): Flowable<PersistentList<LocalAuthScreen.ConsoleData>> {
        return localConsolesInfoRepo.getAll()
            .map(toConsoleData)
            .startWithItem(persistentListOf())
    }

    /**
     * Replays queued events in order. canAcceptEvents is already true, so sendEvent emits them
     * directly and never appends to the list being iterated. Scanning then restarts.
     */
    override fun onResume(owner: LifecycleOwner) {
        canAcceptEvents = true
        eventQueue.forEach(::sendEvent)
        eventQueue.clear()
        observeLocalDevices()
    }

    /**
     * Events raised from now on are queued, and scanning stops until the next resume.
     */
    override fun onPause(owner: LifecycleOwner) {
        canAcceptEvents = false
        localDeviceDisposable.dispose()
    }

    /**
     * The open, login and delete disposables are disposed separately because they are never added
     * to the composite.
     */
    override fun onCleared() {
        disposables.clear()
        openConsoleDisposable.dispose()
        loginDisposable.dispose()
        deleteConsoleDisposable.dispose()
        super.onCleared()
    }

    /**
     * Closes the sheet by stopping any login, forgetting the resolved device and clearing errors.
     * Setting the target to NotSet then hides the sheet.
     */
    override fun onCloseSheetClicked() {
        loginDisposable.dispose() // Ensure to stop any ongoing operation
        selectedLocalController = null
        loginState.offer(LoginState.Idle)
        loginTarget.offer(LoginTarget.NotSet)
    }

    override fun onUsernameChanged(text: String) {
        usernameInput.offer(text)
    }

    override fun onPasswordChanged(text: String) {
        passwordInput.offer(text)
    }

    /**
     * Edits reach loginTarget through the init stream only while a manual target is set.
     */
    override fun onIpAddressChanged(text: String) {
        ipAddress.offer(text)
    }

    override fun onPortChanged(text: String) {
        port.offer(text)
    }

    override fun onLoginClicked() {
        getCredentialsAndLogin()
    }

    /**
     * Repeats the login with the current fields and target, this time passing the token to
     * AuthHelper.
     */
    fun onMultiFactorAuthTokenEntered(token: String) {
        getCredentialsAndLogin(token)
    }

    /**
     * Reads the saved console only to get its name for the confirmation dialog. It shares
     * deleteConsoleDisposable with onDeleteConfirmed, so starting one cancels the other if it is
     * pending.
     */
    override fun onDeleteClicked(macAddress: MacAddress) {
        deleteConsoleDisposable.dispose()
        deleteConsoleDisposable = localConsolesInfoRepo.get(macAddress)
            .subscribeBy(
                onSuccess = { consoleInfo: LocalConsoleInfo ->
                    dialogEvents.offer(
                        DialogEvent.ShowDeleteConfirmation(
                            consoleInfo.macAddress,
                            consoleInfo.name
                        )
                    )
                },
                onError = { error -> Timber.w(error, "Error finding console data, already deleted?") }
            )
    }

    override fun onDeleteConfirmed(macAddress: MacAddress) {
        deleteConsoleDisposable.dispose()
        // Removes the saved console; nothing else is updated here when it completes.
        deleteConsoleDisposable = localConsolesInfoRepo.delete(macAddress)
            .subscribeBy(
                onComplete = { },
                onError = { error -> Timber.w(error, "Error finding console data, already deleted?") }
            )
    }

    /**
     * Each processor replays its latest value to a new subscriber, so the first zipped triple is a
     * snapshot of the fields and the target. firstOrError then ends the subscription.
     */
    private fun getCredentialsAndLogin(tfaToken: String? = null) {
        Flowable.zip(usernameInput, passwordInput, loginTarget, zipCredentials)
            .firstOrError()
            .subscribeBy(
                onSuccess = { (username, password, target) ->
                    onLocalLogIn(username, password, target, tfaToken)
                },
                onError = this::handleOtherErrors
            ).addTo(disposables)
    }

    private fun onLocalLogIn(username: String, password: String, loginTarget: LoginTarget, tfaToken: String?) {
        // A discovered target is used directly, and a manual one is built from the console's
        // system info. NotSet fails with TargetNotSetException, which handleOtherErrors turns into
        // closing the sheet.
        val controllerDeviceSingle: Single<WiredControllerDevice> = when (loginTarget) {
            is LoginTarget.DiscoveryDevice -> Single.just(loginTarget.device)
            is LoginTarget.ManualInput -> {
                // Example: IP "host" and port "8443" give the base URL "host:8443".
                val baseUrl = "${loginTarget.ip}:${loginTarget.port}"
                consoleSystemInfoClient.getConsoleSystemInfo(baseUrl)
                    .map { systemInfo -> systemInfo.toWiredControllerDevice(baseUrl) }
            }
            is LoginTarget.NotSet -> Single.error(TargetNotSetException())
        }
        // Dispose any previous (e.g. failed) login so its result doesn't flow into the new login.
        loginDisposable.dispose()
        // The credentials are stored at subscribe time so setAppConsoleInfo can save them after a
        // direct login or a later MFA success. They are kept in saved state.
        loginDisposable = controllerDeviceSingle.doOnSubscribe {
            localUserName = username
            localUserPsw = password
            loginState.offer(LoginState.LoggingIn)
        }.doOnSuccess { localDevice ->
            selectedLocalController = localDevice
        }.flatMapCompletable { localDevice ->
            authHelper.logInLocal(localDevice, username, password, tfaToken)
        }.subscribeBy(
            onComplete = {
                selectedLocalController?.let { selectedController ->
                    setAppConsoleInfo(selectedController)
                    // The open event is queued if the screen is paused, and the direct connect
                    // message follows it.
                    sendEvent(LocalAuthEvent.OpenController(ControllerInfo.of(selectedController)))
                    sendEvent(LocalAuthEvent.ShowDirectConnectMessage)
                }
                loginState.offer(LoginState.Idle)
            },
            onError = { throwable ->
                onLocalAuthError(
                    throwable = throwable,
                    username = username,
                    password = password,
                    localDevice = selectedLocalController
                )
            }
        )
    }

    /**
     * Routes two-factor demands to the MFA flow and every other error to handleOtherErrors.
     */
    private fun onLocalAuthError(
        throwable: Throwable,
        username: String?,
        password: String?,
        localDevice: WiredControllerDevice?
    ) {
        // The TwoFactorAuthException may be the error itself, its cause, or one of the exceptions
        // inside an RxJava 2 or RxJava 3 CompositeException. The first match in that order is
        // used.
        val tfaException: TwoFactorAuthException = when {
            throwable is TwoFactorAuthException -> throwable
            throwable.cause is TwoFactorAuthException -> throwable.cause as TwoFactorAuthException
            throwable is CompositeException -> throwable.exceptions
                .filterIsInstance<TwoFactorAuthException>()
                .firstOrNull()

            throwable is io.reactivex.rxjava3.exceptions.CompositeException -> throwable.exceptions
                .filterIsInstance<TwoFactorAuthException>()
                .firstOrNull()

            else -> null
        } ?: return handleOtherErrors(throwable)
        handleTfaException(tfaException, username, password, localDevice)
    }

    /**
     * Maps the error to a message on either the console fields or the credential fields, and ends
     * LoggingIn. hasException also looks inside composites, so a timeout bundled with another
     * error still counts as a network error.
     */
    private fun handleOtherErrors(throwable: Throwable) {
        Timber.w(throwable, "Error while signing in")
        val credentialsError: Text?
        val consoleError: Text?
        when {
            // Network failures such as an unknown host, a refused connection or a timeout point at
            // the IP or port.
            throwable.hasException<SocketTimeoutException>() || throwable.hasException<ConnectException>()
                    || throwable.hasException<UnknownHostException>() -> {
                credentialsError = null
                consoleError = Text.Resource(R.string.enter_valid_ip)
            }
            // A system info response that cannot be parsed points at the console firmware.
            throwable.hasException<UnparseableConsoleInfoException>() -> {
                credentialsError = null
                consoleError = Text.Resource(R.string.check_console_fw)
            }
            // Without a target the sheet is closed, and the Error state that follows carries no
            // message.
            throwable.hasException<TargetNotSetException>() -> {
                onCloseSheetClicked()
                credentialsError = null
                consoleError = null
            }
            else -> {
                // Any other failure, such as rejected credentials, is shown on the credential
                // fields.
                credentialsError = Text.Resource(
                    R.string.signin_generic_error_short
                )
                consoleError = null
            }
        }
        loginState.offer(
            LoginState.Error(
                credentialsError = credentialsError,
                consoleDataError = consoleError
            )
        )
    }

    /**
     * Opens the MFA screen when the response carries authenticators and all login details are
     * known. Otherwise it falls back to the plain two-factor dialog.
     */
    private fun handleTfaException(
        twoFaAuthException: TwoFactorAuthException,
        username: String?,
        password: String?,
        localDevice: WiredControllerDevice?
    ) {
        val extras = createMfaActivityExtras(
            twoFaAuthException.response?.defaultAuthenticator,
            twoFaAuthException.response?.authenticators,
            username,
            password,
            localDevice
        )
        if (extras != null) {
            sendEvent(LocalAuthEvent.ShowMfaActivity(extras))
        } else {
            sendEvent(LocalAuthEvent.ShowTfaDialog)
        }
    }

    /**
     * Returns null when any of the five inputs is null. An error from onMfaResult passes null
     * credentials and device, so it always ends in ShowTfaDialog.
     */
    private fun createMfaActivityExtras(
        defaultAuthenticator: TwoFaAuthenticator?,
        authenticators: List<TwoFaAuthenticator>?,
        username: String?,
        password: String?,
        device: WiredControllerDevice?
    ): MfaActivityExtras? {
        defaultAuthenticator ?: return null
        authenticators ?: return null
        username ?: return null
        password ?: return null
        device ?: return null
        return MfaActivityExtras(
            username,
            password,
            defaultAuthenticator,
            authenticators,
            device
        )
    }

    /**
     * Disposes any earlier scan before subscribing again. concatWith subscribes to the scanner a
     * second time once the five second window ends. localControllers is written on the main
     * thread, while the processor update runs on io. retryWhen resubscribes the whole chain,
     * window included, after each error.
     */
    private fun observeLocalDevices() {
        val observable = deviceScanner.observeManagedControllers()
        localDeviceDisposable.dispose()
        localDeviceDisposable = observable
            // only non-empty results pass during the first 5 seconds, afterwards every result does
            .filter { devices -> devices.isNotEmpty() }
            .take(5, TimeUnit.SECONDS, Schedulers.io())
            .concatWith(observable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { controllers ->
                localControllers = controllers
            }
            .observeOn(Schedulers.io())
            .retryWhen(retryOnError)
            .subscribe(
                { devices ->
                    discoveredDevices.offer(DiscoveredDevicesState.Loaded(devices))
                },
                logDeviceError
            ).also { disposables += it }
    }

    /**
     * Emits while resumed and otherwise appends to eventQueue for onResume, so no event is dropped
     * here.
     */
    private fun sendEvent(event: LocalAuthEvent) {
        if (canAcceptEvents) _events.onNext(event)
        else eventQueue.add(event)
    }

    /**
     * Canceled clears the spinner, and Error goes through the same classification as a failed
     * login. Success saves and opens the console resolved by the last login. The direct connect
     * message is sent even when no console was resolved.
     */
    fun onMfaResult(mfaResult: MfaResult) {
        when (mfaResult) {
            MfaResult.Canceled -> loginState.offer(LoginState.Idle)
            is MfaResult.Error -> onLocalAuthError(mfaResult.throwable, null, null, null)
            is MfaResult.Success -> {
                selectedLocalController?.let { selectedController ->
                    setAppConsoleInfo(selectedController)
                    sendEvent(LocalAuthEvent.OpenController(ControllerInfo.of(selectedController)))
                }
                sendEvent(LocalAuthEvent.ShowDirectConnectMessage)
                loginState.offer(LoginState.Idle)
            }
        }
    }

    /**
     * Saves the console and credentials with AppController. The last LocalConsoleInfo argument is
     * passed as null.
     */
    private fun setAppConsoleInfo(wiredControllerDevice: WiredControllerDevice) {
        val controllerInfo = ControllerInfo.of(wiredControllerDevice)
        // If no login has subscribed, the stored credentials are empty strings.
        appController.setConsoleInfo(
            controllerInfo,
            wiredControllerDevice,
            LocalConsoleInfo(
                wiredControllerDevice.macAddress,
                localUserName ?: "",
                localUserPsw ?: "",
                wiredControllerDevice.hostname,
                wiredControllerDevice.platform,
                wiredControllerDevice.ipAddress,
                wiredControllerDevice.isDiscoveryDevice,
                null
            )
        )
    }

    /**
     * Manual targets need all four fields non-blank, while discovered ones need only username and
     * password. For example, user "a", password "b" and IP "" keep a manual login disabled.
     */
    private fun mapToLoginSheetState(
        loginTarget: LoginTarget,
        loginState: LoginState,
        username: String,
        password: String
    ): LocalAuthScreen.LoginSheetState {
        val loginEnabled: Boolean
        val consoleFieldsState: LocalAuthScreen.LoginSheetState.ConsoleFieldsState
        when (loginTarget) {
            is LoginTarget.ManualInput -> {
                val ip = loginTarget.ip
                val port = loginTarget.port
                loginEnabled = username.isNotBlank() && password.isNotBlank() &&
                    ip.isNotBlank() && port.isNotBlank()
                consoleFieldsState = LocalAuthScreen.LoginSheetState.ConsoleFieldsState.Shown(
                    ipAddress = ip,
                    port = port
                )
            }
            is LoginTarget.DiscoveryDevice -> {
                loginEnabled = username.isNotBlank() && password.isNotBlank()
                consoleFieldsState = LocalAuthScreen.LoginSheetState.ConsoleFieldsState.Hidden
            }
            // NotSet hides the sheet but keeps the rest of the previous sheet state, such as
            // errors, unchanged.
            LoginTarget.NotSet -> {
                loginEnabled = false
                return state.value.sheetState.copy(isVisible = loginEnabled)
            }
        }
        return getLoginSheetState(loginEnabled, loginState, consoleFieldsState)

    }

    /**
     * Turns login progress into error messages and the button flag. The button stays disabled
     * while logging in, even when every field is filled.
     */
    private fun getLoginSheetState(
        loginEnabled: Boolean,
        loginState: LoginState,
        consoleFieldsState: LocalAuthScreen.LoginSheetState.ConsoleFieldsState
    ): LocalAuthScreen.LoginSheetState {
        val credentialsError: Text?
        val consoleDataError: Text?
        val isLoggingIn: Boolean
        when (loginState) {
            is LoginState.Error -> {
                isLoggingIn = false
                credentialsError = loginState.credentialsError
                consoleDataError = loginState.consoleDataError
            }
            LoginState.Idle -> {
                credentialsError = null
                consoleDataError = null
                isLoggingIn = false
            }
            LoginState.LoggingIn -> {
                credentialsError = null
                consoleDataError = null
                isLoggingIn = true
            }
        }
        // Copies from the current sheet state, so any field not set here keeps its value.
        return state.value.sheetState.copy(
            isVisible = true, // by default show the sheet when the state gets mapped
            consoleFieldsState = consoleFieldsState,
            isButtonEnabled = loginEnabled && !isLoggingIn,
            credentialsError = credentialsError,
            consoleDataError = consoleDataError
        )
    }

    /**
     * The hostname becomes the name, and the platform picks the image.
     */
    private fun toConsoleDataList(devices: List<WiredControllerDevice>): PersistentList<LocalAuthScreen.ConsoleData> {
        return devices.map {
            LocalAuthScreen.ConsoleData(
                macAddress = it.macAddress,
                name = it.hostname,
                ipAddress = it.ipAddress,
                image = Controller.getImage(it.platform)
            )
        }.toPersistentList()
    }

    /**
     * Declared after init, so its initializer runs after the init block. Only
     * getCredentialsAndLogin uses it, which happens after construction.
     */
    private val zipCredentials = Function3<String, String, LoginTarget, Triple<String, String, LoginTarget>>
    { username, psw, target -> Triple(username, psw, target) }

    /**
     * Creates an instance for the given SavedStateHandle.
     */
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): LocalAuthViewModel
    }

    /**
     * Records whether the scanner has reported yet; Loaded may hold an empty list.
     */
    sealed interface DiscoveredDevicesState {

        data object Loading : DiscoveredDevicesState

        data class Loaded(val devices: List<WiredControllerDevice>) : DiscoveredDevicesState
    }

    /**
     * Progress of the current login. Error holds separate messages for the credential fields and
     * the console fields, and either may be null.
     */
    sealed interface LoginState {

        data object Idle : LoginState

        data object LoggingIn : LoginState

        data class Error(val credentialsError: Text?, val consoleDataError: Text?) : LoginState
    }

    /**
     * What the sheet signs in to: nothing, a scanned device, or an IP and port that were typed or
     * loaded from a saved console.
     */
    sealed interface LoginTarget {

        data object NotSet : LoginTarget

        data class DiscoveryDevice(val device: WiredControllerDevice) : LoginTarget

        data class ManualInput(val ip: String, val port: String) : LoginTarget
    }

    private companion object {
        /** Retries on error with a 3 second backoff, indefinitely, Timber logs the error. */
        private val retryOnError = { attempts: Observable<Throwable> ->
            attempts.observeOn(AndroidSchedulers.mainThread())
                .map { error ->
                    Timber.d(error)
                    // Each error becomes a Unit, and its delayed emission is what makes retryWhen
                    // resubscribe.
                    Unit
                }
                .delay(3, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
        }

        /**
         * Error handler for the scan subscriber. Because of the retry handler, it runs only if
         * that handler itself fails.
         */
        private val logDeviceError = { throwable: Throwable? ->
            Timber.d(throwable)
        }

        /**
         * Pairs the manual IP and port for the init edit stream.
         */
        private val combineIpAndPort = BiFunction<String, String, Pair<String, String>> { ip, port -> ip to port }

        // True when the throwable, or one of the exceptions wrapped by a composite, is a T
        inline fun <reified T : Throwable> Throwable.hasException(): Boolean = when (this) {
            is T -> true
            is CompositeException -> exceptions.any { it is T }
            is io.reactivex.rxjava3.exceptions.CompositeException -> exceptions.any { it is T }
            else -> false
        }

        private val pairInputs = BiFunction<String, String, Pair<String, String>> { input1, input2 ->
            input1 to input2
        }
        /**
         * Adds the current target, so the init stream can check whether the manual fields apply.
         */
        private val pairWithTarget = BiFunction<Pair<String, String>, LoginTarget, Triple<String, String, LoginTarget>> { (ip, port), target ->
            Triple(ip, port, target)
        }
        /**
         * A missing saved port becomes an empty string.
         */
        private val toManualInput = { consoleInfo: LocalConsoleInfo ->
            LoginTarget.ManualInput(consoleInfo.ip, consoleInfo.port.orEmpty())
        }

        /**
         * Saved consoles use their saved name and IP, and the platform picks the image.
         */
        private val toConsoleData = { consoles: List<LocalConsoleInfo> ->
            consoles.map { remembered ->
                LocalAuthScreen.ConsoleData(
                    remembered.macAddress,
                    remembered.name,
                    remembered.ip,
                    Controller.getImage(remembered.platform)
                )
            }.toPersistentList()
        }

        /**
         * Joins the latest screen state and sheet state into the single state the screen observes.
         */
        private val combineStates = BiFunction<LocalAuthScreen.ScreenState, LocalAuthScreen.LoginSheetState, LocalAuthScreen.State> { screen, sheet ->
            LocalAuthScreen.State(
                screenState = screen,
                sheetState = sheet
            )
        }
    }
}
