/*
 * Keeps one selected controller connection alive and reports progress as a stream of immutable
 * State snapshots and one-off ConnectionEvent values. setController takes the controller's client
 * from ConnectionManager and publishes it on the clients processor. start then either connects at
 * once or waits for internet. connectToController builds ConnectionOptions, from local credentials
 * or the cloud address, and runs the connection sequence. Failures go to
 * onControllerConnectionError, which maps the throwable to a ConnectionState, may start recovery
 * sign-in or two-factor prompts, and for Error states schedules a cooled-down stop-and-restart.
 * Every state change passes through the synchronized setState, and the lateinit collaborators must
 * be assigned before setController or start is called.
 */
package com.privovio.basebusiness.unifi.controller.connector

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ui.unifi.core.base.net.client.MissingDataClientException
import com.ui.unifi.core.http.exceptions.LoginFailedException
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.extensions.toV2Completable
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.mfa.model.MfaResult
import com.privovio.basebusiness.notification.NotificationSubscribeImpl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.UserSessionPreference
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.unifi.LocalConsolesInfoRepoImpl
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider
import com.privovio.basebusiness.unifi.connect.NetworkState
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.basebusiness.unifi.error.InvalidNcaTokenException
import com.privovio.basebusiness.unifi.error.MissingCredentialsException
import com.privovio.basebusiness.unifi.error.WrongCredentialsException
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.toOptional
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.data.models.MacAddress
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import com.privovio.router.utils.SingletonPool
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.net.SocketException
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.min
import retrofit2.HttpException
import timber.log.Timber

/**
 * Provides cloud/local/direct connections to the selected controller
 */
class UCoreConnectController constructor(
    private val networkStreamProvider: NetworkStreamProviderImpl,
    private val localConnectionOptionsProvider: LocalConnectionOptionsProvider.Impl,
    private val authHelper: AuthHelper,
) : DefaultLifecycleObserver {

    /**
     * On mobile flavors the instance observes the process lifecycle, so onStart and onStop follow
     * the app moving to and from the foreground. The post to the main looper is needed because
     * lifecycle observers must be added on the main thread. runCatching logs a failure instead of
     * letting construction throw.
     */
    init {
        if (FlavorsUtils.isMobileFlavors()) {
            runCatching {
                Handler(Looper.getMainLooper()).post {
                    ProcessLifecycleOwner.get().lifecycle.addObserver(this@UCoreConnectController)
                }
            }.onFailure { Timber.e(it) }
        }
    }

    /**
     * These lateinit collaborators are assigned from outside after construction. Reading any of
     * them before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var connectionManager: ConnectionManager

    lateinit var cloudControllerRepository: CloudControllerRepository

    lateinit var appPreference: AppPreference

    lateinit var sessionPreference: UserSessionPreference

    lateinit var deviceScanner: DeviceScanner

    lateinit var localConsolesInfoRepo: LocalConsolesInfoRepoImpl

    lateinit var notificationSubscribeImpl: NotificationSubscribeImpl

    lateinit var securedDataStreamManager: SecuredDataStreamManager

    private val logger: Logger = LoggerManager.get().getLogger("ui", "SmartConnector")

    /**
     * Host and stored console credentials for a local device. setController sets this only when it
     * receives both the scanned device and the console info. Otherwise it is null and
     * connectToController asks the connection options provider instead.
     */
    private var localConnectionInfo: LocalConnectionInfo? = null
    /**
     * The client ConnectionManager returned for the current controller. It is null before
     * setController and again after reset.
     */
    private var controllerClient: UCoreControllerClient? = null
    /**
     * Both start out already disposed, so the first dispose call in observeInternet, retry or
     * stopInternal does nothing.
     */
    private var networkDisposable = Disposables.disposed()
    private var retryDisposable = Disposables.disposed()
    /**
     * Device ids that reached Connected at least once; a cloud connect for an id in this set is
     * flagged isReconnect. The set is synchronized because success callbacks add ids from io
     * threads while release removes them elsewhere.
     */
    private val connectedControllers: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * The current snapshot, replaced only through setState. The states processor replays the
     * latest snapshot to each new subscriber.
     */
    private var state = State()
    private val states = BehaviorProcessor.createDefault(state)
    /**
     * The current client wrapped in Optional; none means no controller is selected.
     * BehaviorProcessor hands the current value to late subscribers, which getClient relies on.
     */
    private val clients = BehaviorProcessor.createDefault<Optional<UCoreControllerClient>>(Optional.none())
    /**
     * Uses an RxJava 3 disposable because authHelper.ssoUser is consumed as an RxJava 3 chain,
     * while the other disposables here are RxJava 2.
     */
    private var checkUserSessionDisposable: io.reactivex.rxjava3.disposables.Disposable =
        io.reactivex.rxjava3.disposables.Disposable.disposed()

    val isControllerInfoSet: Boolean
        get() = state.controllerInfo != null

    /**
     * Take care of starting and stopping the connection with the lifecycle,
     * only if is started
     */
    override fun onStart(owner: LifecycleOwner) {
        // Resumes connecting when the app returns to the foreground, but only if start ran and no
        // stop has cleared isStarted since.
        super.onStart(owner)
        if (state.isStarted) {
            connectToController()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Going to the background drops the running attempt but leaves isStarted true, so the next
        // onStart reconnects.
        connectDisposable.dispose()
    }

    /**
     * Waits for the first CONNECTED network state and then connects, showing WaitingForInternet
     * meanwhile. If the stream ends without CONNECTED, firstOrError fails with
     * NoSuchElementException and the error path reports no network.
     */
    private fun observeInternet() {
        networkDisposable.dispose()
        networkDisposable = networkStreamProvider.provideNetworkStream()
            .toV2Observable()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { setState { state -> state.copy(connectionState = ConnectionState.WaitingForInternet) } }
            .filter { networkState -> networkState == NetworkState.CONNECTED }
            .firstOrError()
            .subscribe(
                { onNetworkStateChanged(true) },
                { throwable ->
                    Timber.w(throwable, "Error while observing connectivity!")
                    onNetworkStateChanged(false)
                })
    }

    private fun onNetworkStateChanged(isNetworkAvailable: Boolean) {
        logger.i("onNetworkStateChanged $isNetworkAvailable")
        if (isNetworkAvailable) {
            connectToController()
        } else {
            connectDisposable.dispose()
            // Reported as NoNetworkException so that isInternetError classifies it as NoInternet.
            // Because NoInternet is an Error state, this also schedules a retry.
            onControllerConnectionError(NoNetworkException())
        }
    }

    //region Clients Stream
    fun ensureClients(): Flowable<UCoreControllerClient> {
        // switchMap over distinct clients: an empty Optional switches to never, so subscribers
        // stay silent until a client is set. A new client replaces the previous inner stream.
        return clients().switchMap { client ->
            if (client.isEmpty) {
                Flowable.never()
            } else {
                Flowable.just(client.get())
            }
        }
    }

    fun getClient(): Single<UCoreControllerClient> {
        // Reads only the current value, which BehaviorProcessor emits at once. With no client set
        // the Single fails with IllegalStateException instead of waiting.
        return clients.firstOrError().map {
            if (it.isEmpty) {
                throw IllegalStateException("Client not found!")
            }
            it.get()
        }
    }
    //endregion

    //region State Stream
    fun states(): Flowable<State> {
        // BehaviorProcessor does not honour backpressure, and a subscriber that has not requested
        // items gets MissingBackpressureException. Buffering avoids that when many setState calls
        // arrive quickly.
        return states.onBackpressureBuffer()
    }

    fun connectionStates(): Flowable<ConnectionState> {
        // ConnectionState values are singleton objects, so equality works. State copies that
        // change only other fields emit nothing here.
        return states()
            .map { it.connectionState }
            .distinctUntilChanged()
    }

    /**
     * Ensures a connection to the selected controller for client until it is disconnected.
     *
     * If we are not connected (e.g. no WIFI) the returned Flowable will stay silent.
     * Instead of returning null we just stay silent and not returning a client.
     *
     * The Flowable will not dispose the connection when unsubscribing.
     */
    fun ensureConnections(): Flowable<UCoreControllerClient> {
        // Each new client restarts the inner stream. The same client is emitted again each time
        // the state returns to Connected after a change.
        return ensureClients().switchMap { client ->
            connectionStates()
                .filter { connectionState -> connectionState == ConnectionState.Connected }
                .map { client }
        }
    }
    //endregion

    /**
     * Provides the distinct values of the [clients] BehaviourProcessor.
     */
    fun clients(): Flowable<Optional<UCoreControllerClient>> {
        return clients.distinctUntilChanged()
    }

    /**
     * Set the controller
     * by creating the appropriate [UCoreControllerClient]
     * through [ConnectionManager]
     */
    fun setController(
        controllerInfo: ControllerInfo,
        localDevice: WiredControllerDevice?,
        localConsoleInfo: LocalConsoleInfo?
    ) {
        Timber.d("setController ")
        // Local connection data needs both the scanned device for its IP and the console info for
        // its credentials. If either is missing, none is kept.
        localConnectionInfo = if (localDevice == null || localConsoleInfo == null) null else {
            LocalConnectionInfo(localConsoleInfo, LocalDeviceInfo(localDevice.ipAddress))
        }
        controllerClient = connectionManager.getConnection(controllerInfo)

        // Computed from the client ConnectionManager just returned, so re-selecting an already
        // connected client starts out as Connected with no new attempt.
        val connectionState = if (controllerClient?.isConnected == true) {
            ConnectionState.Connected
        } else {
            ConnectionState.Idle
        }

        controllerClient = connectionManager.getConnection(controllerInfo)
        // Same MAC means the current controller was selected again: its running connection is kept
        // and only timers and recovery are stopped. A different controller also disposes the
        // connection, disconnects the previous device and releases its resources.
        val isSetController = (controllerInfo.macAddress == state.controllerInfo?.macAddress)
        stopInternal(!isSetController)
        if (!isSetController) {
            connectionManager.disconnectController(state.controllerInfo?.deviceId ?: "")
            release(state.controllerInfo)
        }
        // isLocal holds when either the controller info marks a local device or the client itself
        // reports local.
        setState { state ->
            state.copy(
                isDirect = controllerClient?.isDirect == true,
                isLocal =
                controllerInfo.isLocalDevice || controllerClient?.isLocal == true,
                connectionState = connectionState,
                controllerInfo = controllerInfo
            )
        }
        // Published after the state update, so a subscriber reacting to the new client already
        // finds controllerInfo in state.
        clients.onNext(Optional.of(controllerClient))
    }

    /**
     * Does the connection. Either to cloud, or local/direct by
     * observing internet connectivity.
     */
    fun start() {
        // Repeated calls do nothing while started. checkConnectState and retryImmediately clear
        // isStarted first to force a real restart.
        if (state.isStarted) return
        setState { state -> state.copy(isStarted = true) }
        val client = controllerClient

        // Branch order matters. An already connected client reconnects at once, and doOnSubscribe
        // in connectToController keeps it from showing Connecting. When NetworkUtils reports a
        // network, observeInternet waits for the first CONNECTED signal. Otherwise state becomes
        // WaitingForInternet and one attempt is made right away.
        when {
            client == null -> {
                // isStarted is already true here, so a later start call returns early until stop
                // or checkConnectState clears it.
                logger.d("No Controller client to start connection view model")
            }
            client.isConnected -> {
                connectToController()
                setState { state -> state.copy(isDirect = client.isDirect, isLocal = client.isLocal) }
                emitEvent(ConnectionEvent.ControllerClientAlreadyConnected)
            }
            NetworkUtils.isNetworkConnected() -> {
                observeInternet()
            }
            else -> {
                setState { state -> state.copy(connectionState = ConnectionState.WaitingForInternet) }
                connectToController()
            }
        }
    }

    /**
     * Forces a fresh start only when a client exists and reports itself disconnected. A connected
     * client or no client leaves everything as is.
     */
    fun checkConnectState() {
        logger.i("checkConnectState controllerClient=>${controllerClient?.deviceName} isConnected=> ${controllerClient?.isConnected.toString()}")
        controllerClient?.let {
            if (!it.isConnected) {
                setState { state -> state.copy(isStarted = false) }
                start()
            }
        }
    }

    /**
     * Stops every pending timer, network wait, recovery and two-factor subscription. The
     * connection itself is disposed only when disposeConnect is true, which lets setController
     * keep a live connection to the same controller.
     */
    private fun stopInternal(disposeConnect: Boolean) {
        setState { state -> state.copy(isStarted = false) }
        retryDisposable.dispose()
        networkDisposable.dispose()
        if (disposeConnect) {
            connectDisposable.dispose()
        }
        recoveryDisposable.dispose()
        recoveryCredentialsDisposable.dispose()
        twoFaErrorDisposable.dispose()
    }

    private var connectDisposable = Disposables.disposed()

    /**
     * Determines the connection options from local saved credentials,
     * fetched from [localConsolesInfoRepo] if they exist.
     *
     * Then connects to each controller.
     */
    private fun connectToController() {
        // Refuses to connect while recovery sign-in is running; signInRecovery calls this again
        // once recovery completes.
        if (state.connectionState == ConnectionState.Authenticating) return

        // Only one attempt runs at a time, so the previous subscription is disposed before a new
        // one starts.
        connectDisposable.dispose()
        val controllerInfo = state.controllerInfo ?: return
        // Options are rebuilt on every call, so a two-factor token already entered is carried into
        // the new options here.
        val currentToken = state.connectionOptions?.twoFaToken

        // Local credentials come from localConnectionInfo when setController had them. Otherwise
        // the provider looks up options and fillLocalAuthCredentials adds credentials, and only
        // that lookup chain is bounded by the 5-second timeout. A timeout, an error or an empty
        // provider Maybe (which flatMapSingle turns into NoSuchElementException) becomes
        // LocalDeviceNotFoundException.
        val connectionOptions = if (controllerInfo.isLocalDevice) {
            localConnectionInfo?.let {
                Single.just(
                    ConnectionOptions(
                        controllerInfo = controllerInfo,
                        host = it.localDevice.host,
                        username = it.consoleInfo.username,
                        password = it.consoleInfo.password,
                        twoFaToken = currentToken,
                        isLocal = true
                    )
                )
            } ?: RxUtilsK.toV2Maybe(localConnectionOptionsProvider.getLocalConnectionOptions(controllerInfo))
                .flatMapSingle { options ->
                    fillLocalAuthCredentials(options, currentToken)
                }
                .timeout(5L, TimeUnit.SECONDS, Schedulers.computation())
                .onErrorResumeNext { _: Throwable -> Single.error(LocalDeviceNotFoundException()) }
        } else {
            // Cloud controllers connect through the controller's own IP and address list with no
            // username or password. isReconnect is true when this device reached Connected earlier
            // in this instance.
            Single.just(
                ConnectionOptions(
                    controllerInfo = controllerInfo,
                    host = controllerInfo.ip,
                    ipAddresses = controllerInfo.ipAddresses,
                    twoFaToken = currentToken,
                    isReconnect = connectedControllers.contains(controllerInfo.deviceId)
                )
            )
        }

        connectDisposable = connectionOptions
            .flatMapObservable {
                connect(it)
            }
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // A client that is still connected keeps its Connected state during a reconnect
                // instead of flashing Connecting.
                if (controllerClient?.isConnected != true) {
                    setState { state -> state.copy(connectionState = ConnectionState.Connecting) }
                }
                logger.i("Start connected to controller ${controllerInfo.name}")
            }
            .subscribe(
                { client ->
                    if (client.isConnected) {
                        logger.i("connected to controller step =>success ${client.isDirect}")
                        setState { state ->
                            state.copy(
                                isDirect = client.isDirect,
                                isLocal = client.isLocal,
                                autoRetriesUsed = 0,
                                connectionState = ConnectionState.Connected
                            )
                        }
                        connectedControllers.add(controllerInfo.deviceId)
                    }
                },
                { throwable ->
                    onControllerConnectionError(throwable)
                }
            )
        // Runs alongside the connection attempt rather than after it, since the subscription above
        // returns immediately.
        checkUserSession()
    }

    /**
     * Checks the SSO user only when logged in. An auth error triggers a silent recovery sign-in,
     * and any other error is turned into completion.
     */
    private fun checkUserSession() {
        if (!authHelper.isLoggedIn()) {
            return
        }
        checkUserSessionDisposable.dispose()
        // Disposes the previous check first, so repeated connects never run overlapping session
        // checks. Recovery errors that are not two-factor still reach onRecoveryFailed, which
        // stops the connection and emits GoToAuthentication.
        checkUserSessionDisposable = authHelper.ssoUser()
            .ignoreElement()
            .onErrorResumeNext { error ->
                if (authHelper.isAuthError(error)) {
                    authHelper.logInRecovery(null, false)
                } else {
                    Completable.complete()
                }
            }
            .subscribeBy(
                onError = { error ->
                    Timber.w(error, "Error while doing recovery sign in")
                    handleRecoveryError(error) {
                        // Two-factor errors are ignored here
                    }
                },
                onComplete = {
                    Timber.d("checkUserSession success")
                }
            )
    }

    /**
     * Connects to a cloud controller.
     */
    fun connectCloudController(controllerInfo: ControllerInfo): Observable<UCoreControllerClient> {
        // Unlike connectToController, this leaves connectDisposable and connectionState alone and
        // the caller owns the subscription. connect still stores these options in state.
        val connectionOptions = ConnectionOptions(
            controllerInfo = controllerInfo,
            ipAddresses = controllerInfo.ipAddresses,
            host = controllerInfo.ip,
            isReconnect = connectedControllers.contains(controllerInfo.deviceId)
        )

        return connect(connectionOptions)
    }

    /**
     * Looks up credentials by the console MAC stored in the session preference, not by the
     * options' controller. Without a stored console, the options keep controller and host but get
     * no username, password or two-factor token.
     */
    private fun fillLocalAuthCredentials(
        connectionOptions: ConnectionOptions,
        twoFaToken: String?
    ): Single<ConnectionOptions> {
        return RxUtilsK.toV2Maybe(localConsolesInfoRepo.get(MacAddress.fromStringOrEmpty(sessionPreference.getLocalConsoleMac())))
            .map { consoleInfo ->
                ConnectionOptions(
                    controllerInfo = connectionOptions.controllerInfo,
                    host = connectionOptions.host,
                    username = consoleInfo.username,
                    password = consoleInfo.password,
                    twoFaToken = twoFaToken,
                    isLocal = true
                )
            }
            .defaultIfEmpty(
                ConnectionOptions(
                    controllerInfo = connectionOptions.controllerInfo,
                    host = connectionOptions.host,
                    isLocal = true
                )
            )
            .toSingle()
    }

    fun connect(options: ConnectionOptions): Observable<UCoreControllerClient> {
        setState { state -> state.copy(connectionOptions = options) }
        options.consoleConnectTime.onStart()
        return connectionManager.startConnectionSequence(options)
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is InvalidNcaTokenException
                    || (throwable as? CompositeException)?.exceptions
                        ?.any { it is InvalidNcaTokenException } == true
                    || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                        ?.any { it is InvalidNcaTokenException } == true
                ) {
                    logger.e("invalid NCA token - refresh token and retry")
                    cloudControllerRepository.getController(options.controllerInfo.deviceId)
                        .flatMapObservable { controllerInfo ->
                            logger.e("invalid NCA token - ncaToken refreshed for ${controllerInfo.id}")
                            val newOptions = options.copy(controllerInfo = controllerInfo)
                            setState { state -> state.copy(connectionOptions = newOptions) }
                            connectionManager.startConnectionSequence(newOptions)
                        }
                } else {
                    Observable.error(throwable)
                }
            }
    }

    private var twoFaErrorDisposable = Disposables.disposed()
    private fun handleTwoFaError(twoFaError: TwoFactorAuthException) {
        // The MFA extras are discarded and only ShowTfaDialog is emitted. If the SSO account
        // lookup fails, the login is cancelled into MissingCredentials.
        twoFaErrorDisposable = createMfaExtras(twoFaError)
            .map { ConnectionEvent.ShowTfaDialog }
            .subscribe(
                { emitEvent(it) },
                { cancelLogin() }
            )
    }

    /**
     * Ends in an Error state without calling retry, so nothing reconnects until the user acts.
     */
    fun cancelLogin() {
        setState { state -> state.copy(connectionState = ConnectionState.Error.MissingCredentials) }
    }

    /**
     * The token is stored in the options so connectToController's currentToken picks it up. When
     * no options exist yet, the copy yields null and the connect runs without a token.
     */
    fun setTwoFactorAuthToken(token: String) {
        setState { state ->
            state.copy(connectionOptions = state.connectionOptions?.copy(twoFaToken = token))
        }
        connectToController()
    }

    /**
     * Success first leaves any Authenticating state, which would make connectToController return
     * early, then connects again with the current options.
     */
    fun handleMfaResult(result: MfaResult) {
        when (result) {
            is MfaResult.Success -> {
                setState { state ->
                    state.copy(connectionState = ConnectionState.WaitingForConnect)
                }
                connectToController()
            }
            is MfaResult.Error,
            MfaResult.Canceled -> {
                cancelLogin()
            }
        }
    }

    /**
     * Unlike handleMfaResult, failure here ends recovery through onRecoveryFailed. A cancel passes
     * a bare Exception as the throwable.
     */
    fun handleRecoveryMfaResult(result: MfaResult) {
        when (result) {
            is MfaResult.Success -> {
                setState { state ->
                    state.copy(connectionState = ConnectionState.WaitingForConnect)
                }
                connectToController()
            }
            is MfaResult.Error -> {
                onRecoveryFailed(result.throwable)
            }
            MfaResult.Canceled -> {
                onRecoveryFailed(Exception())
            }
        }
    }

    private var recoveryDisposable = Disposables.disposed()

    /**
     * Authenticating is set before subscribing, so connect calls from the lifecycle or network
     * callbacks return early until recovery finishes.
     */
    fun signInRecovery(twoFaToken: String? = null) {
        setState { state -> state.copy(connectionState = ConnectionState.Authenticating) }
        recoveryDisposable.dispose()
        recoveryDisposable = authHelper.logInRecovery(twoFaToken)
            .toV2Completable()
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    setState { state ->
                        state.copy(connectionState = ConnectionState.WaitingForConnect)
                    }
                    connectToController()
                },
                { throwable ->
                    Timber.w(throwable, "Error while doing recovery sign in")
                    // A two-factor error opens the recovery MFA flow; any other error stops the
                    // connection and sends the user to authentication.
                    handleRecoveryError(throwable, ::handleRecoveryTwoFaError)
                })
    }

    private var recoveryCredentialsDisposable = Disposables.disposed()
    /**
     * stop clears isStarted and every pending subscription before GoToAuthentication is emitted,
     * so no retry or network wait fires afterwards.
     */
    private fun onRecoveryFailed(throwable: Throwable) {
        stop()
        emitEvent(ConnectionEvent.GoToAuthentication("recovery-failed", throwable))
    }

    /**
     * With complete extras the MFA screen receives them. When any part is missing the plain
     * recovery two-factor dialog is shown, and an account lookup error ends recovery.
     */
    internal fun handleRecoveryTwoFaError(twoFaError: TwoFactorAuthException) {
        recoveryCredentialsDisposable = createMfaExtras(twoFaError)
            .map { extras ->
                extras.orNull?.let {
                    ConnectionEvent.ShowMfaRecovery(it)
                } ?: ConnectionEvent.ShowTfaDialogRecovery
            }
            .subscribe(
                { emitEvent(it) },
                { onRecoveryFailed(it) }
            )
    }

    /**
     * Combines the authenticators from the two-factor error response with the stored SSO account's
     * username and password. A missing response leaves both authenticator values null.
     */
    private fun createMfaExtras(twoFaError: TwoFactorAuthException): Single<Optional<MfaActivityExtras>> {
        val mfaResponse = twoFaError.response
        val defaultAuthenticator = mfaResponse?.defaultAuthenticator
        val authenticators = mfaResponse?.authenticators

        return authHelper.getSsoAccount()
            .map { account ->
                createMfaExtras(
                    defaultAuthenticator,
                    authenticators,
                    account.userName,
                    account.password
                ).toOptional()
            }
            .toV2Single()
    }

    /**
     * Returns null when any of the four values is missing. handleRecoveryTwoFaError turns that
     * null into the fallback dialog.
     */
    private fun createMfaExtras(
        defaultAuthenticator: TwoFaAuthenticator?,
        authenticators: List<TwoFaAuthenticator>?,
        username: String?,
        password: String?
    ): MfaActivityExtras? {
        defaultAuthenticator ?: return null
        authenticators ?: return null
        username ?: return null
        password ?: return null

        return MfaActivityExtras(username, password, defaultAuthenticator, authenticators)
    }

    class NoNetworkException : Exception("No network")

    class NoAccessPermissionException : Exception("Has no Access Permission")

    class DeviceNotFoundException : Exception("Device not found")

    class DeviceOfflineException : Exception("Device is offline")

    class DeviceUpdatingException : Exception("Device is updating")

    /**
     * Produced by connectToController when the local options lookup fails, times out or finds
     * nothing.
     */
    class LocalDeviceNotFoundException : Exception("Local device not found")

    /**
     * Error subtypes are exactly the states after which onControllerConnectionError schedules an
     * automatic retry. The other states wait for internet, the user or recovery.
     */
    sealed class ConnectionState {
        object WaitingForInternet : ConnectionState()
        object Connecting : ConnectionState()
        object Authenticating : ConnectionState()
        object WaitingForUserInput : ConnectionState()
        object WaitingForConnect : ConnectionState()
        object Connected : ConnectionState()
        object Idle : ConnectionState()

        sealed class Error : ConnectionState() {
            object ControllerUpdating : Error()
            object ControllerOffline : Error()
            object UnableToConnectToCloud : Error()
            object ConnectionClosed : Error()
            object NoInternet : Error()
            object NoPermission : Error()
            object MissingCredentials : Error()
            object UnableToConnect : Error()
        }
    }

    private fun emitEvent(connectionEvent: ConnectionEvent) {
        connectionEvents.onNext(connectionEvent)
    }

    /**
     * A PublishProcessor does not replay: subscribers only see events emitted after they
     * subscribe. A subscriber that has not requested items gets MissingBackpressureException.
     */
    private val connectionEvents = PublishProcessor.create<ConnectionEvent>()

    fun connectionEvents(): Flowable<ConnectionEvent> = connectionEvents

    /**
     * The delay is picked by autoRetriesUsed as an index into COOL_DOWN_SECONDS: 0 waits 1 s, 1
     * waits 5 s, 2 waits 10 s, and 3 or more, or a negative count, waits 10 s. Pending network
     * waits and earlier timers are cancelled first, so only one retry is ever pending.
     */
    private fun retry() {
        networkDisposable.dispose()
        retryDisposable.dispose()

        val autoRetriesUsed = state.autoRetriesUsed
        val delay =
            if (autoRetriesUsed < 0 || autoRetriesUsed >= COOL_DOWN_SECONDS.size) {
                COOL_DOWN_SECONDS.last()
            } else {
                COOL_DOWN_SECONDS[autoRetriesUsed]
            }

        retryDisposable = Single.timer(
            delay, TimeUnit.SECONDS, Schedulers.computation()
        )
            .subscribe({
                // Reads state when the timer fires instead of capturing it earlier, because other
                // updates may happen during the delay. The count is capped at maxAutoRetries: with
                // startWithAutoRetry(2), failures wait 1, 5, 10, 10 s and the counter goes 1, 2,
                // 2.
                val updatedRetryTimes = min(
                    state.maxAutoRetries,
                    state.autoRetriesUsed + 1
                )
                setState { state ->
                    state.copy(
                        autoRetriesUsed = updatedRetryTimes,
                        connectionState = ConnectionState.WaitingForInternet
                    )
                }
                retryImmediately()
            }, { throwable -> Timber.w(throwable, "Error cooldown timer") })
    }

    /**
     * stop clears isStarted, so the guard in start lets the connection begin again.
     */
    private fun retryImmediately() {
        stop()
        start()
    }

    fun stop() {
        stopInternal(true)
    }

    /**
     * Resets the retry counter and sets its cap before starting. The cap limits only the counter
     * and delay index, not how many retries happen.
     */
    fun startWithAutoRetry(maxRetryTimes: Int = 2) {
        setState { state ->
            state.copy(
                maxAutoRetries = maxRetryTimes,
                autoRetriesUsed = 0
            )
        }
        start()
    }

    val isStarted: Boolean
        get() = state.isStarted

    /**
     * Synchronized so the read-modify-write and the emission happen as one step across io,
     * computation and main threads. Subscribers therefore receive snapshots in the order they were
     * made.
     */
    @Synchronized
    private fun setState(update: (State) -> State) {
        state = update(state)
        states.onNext(state)
    }

    /**
     * Unlike stop, this also forgets the client and controller, so ensureClients subscribers fall
     * silent and connectToController returns early until setController runs again.
     */
    fun reset() {
        stop()
        controllerClient = null
        clients.onNext(Optional.none())
        setState { state ->
            state.copy(
                isStarted = false,
                isDirect = false,
                autoRetriesUsed = 0,
                connectionState = ConnectionState.Idle,
                controllerInfo = null,
                connectionOptions = null
            )
        }
    }

    /**
     * Clears SingletonPool for the previous controller. On non-mobile flavors it also unregisters
     * notifications for that controller's MAC, ignoring both result and error.
     */
    private fun release(lastControllerInfo: ControllerInfo? = null) {
        SingletonPool.clear()
        if (!FlavorsUtils.isMobileFlavors()) {
            notificationSubscribeImpl.unregisterSubscribe(lastControllerInfo?.mac)
                .subscribe({}, {})
        }
        connectedControllers.remove(lastControllerInfo?.deviceId)
    }

    /**
     * Checks the throwable itself and the direct children of an RxJava 2 or RxJava 3
     * CompositeException, but not causes. The checks below follow the same pattern for their
     * exception types.
     */
    private fun isInternetError(throwable: Throwable): Boolean {
        return throwable is UnknownHostException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is UnknownHostException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is UnknownHostException } == true
                || throwable is NoNetworkException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is NoNetworkException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is NoNetworkException } == true
    }

    private fun isLoginFailedError(throwable: Throwable): Boolean {
        return throwable is LoginFailedException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is LoginFailedException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is LoginFailedException } == true
    }

    private fun isMissingCredentialsError(throwable: Throwable): Boolean {
        return throwable is MissingCredentialsException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is MissingCredentialsException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is MissingCredentialsException } == true
    }

    private fun isMissingDataClientError(throwable: Throwable): Boolean {
        return throwable is MissingDataClientException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is MissingDataClientException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is MissingDataClientException } == true
    }

    private fun isWrongCredentialsError(throwable: Throwable): Boolean {
        return throwable is WrongCredentialsException
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is WrongCredentialsException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is WrongCredentialsException } == true
    }

    /**
     * Unlike the other checks, this walks the whole cause chain of the throwable, plus the
     * composite children without their causes.
     */
    private fun isSocketException(throwable: Throwable): Boolean {
        return generateSequence(throwable) { it.cause }.any { it is SocketException }
                || (throwable as? CompositeException)?.exceptions
            ?.any { it is SocketException } == true
                || (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
            ?.any { it is SocketException } == true
    }

    /**
     * Takes the first HttpException among composite children, or along the cause chain otherwise;
     * only status 500 counts. For example, a composite of an IOException and an HttpException with
     * 500 gives true, and an HttpException with 401 gives false.
     */
    private fun isInvalidCredentialsError(throwable: Throwable): Boolean {
        val firstException = when (throwable) {
            is CompositeException -> throwable.exceptions.firstOrNull { it is HttpException }
            is io.reactivex.rxjava3.exceptions.CompositeException ->
                throwable.exceptions.firstOrNull { it is HttpException }
            else -> generateSequence(throwable) { it.cause }.firstOrNull { it is HttpException }
        } as? HttpException

        return firstException?.code() == 500
    }

    /**
     * Looks for a two-factor error on the throwable, then its direct cause, then the composite
     * children, and hands the first match to the callback. With no match, recovery fails.
     */
    private fun handleRecoveryError(
        throwable: Throwable,
        handleTwoFaError: (TwoFactorAuthException) -> Unit
    ) {
        val twoFaError = throwable as? TwoFactorAuthException
            ?: throwable.cause as? TwoFactorAuthException
            ?: (throwable as? CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
            ?: (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
        twoFaError?.let {
            handleTwoFaError(it)
        } ?: run {
            onRecoveryFailed(throwable)
        }
    }

    /**
     * Cases are checked in order, so an auth error goes to recovery sign-in even when a two-factor
     * error is also present. Likewise, a wrapped LoginFailedException sends the user to the
     * controller list before two-factor handling is considered.
     */
    private fun onControllerConnectionError(throwable: Throwable) {
        val twoFaError = throwable as? TwoFactorAuthException
            ?: throwable.cause as? TwoFactorAuthException
            ?: (throwable as? CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()
            ?: (throwable as? io.reactivex.rxjava3.exceptions.CompositeException)?.exceptions
                ?.filterIsInstance<TwoFactorAuthException>()?.firstOrNull()

        val error = when {
            authHelper.isAuthError(throwable) -> {
                // signInRecovery sets Authenticating itself, and the final setState below writes
                // the same value again.
                signInRecovery()
                ConnectionState.Authenticating
            }
            isLoginFailedError(throwable) -> {
                emitEvent(ConnectionEvent.GoToControllers(false))
                ConnectionState.Idle
            }
            // Waits for user input without retrying. The two-factor dialog flow resumes through
            // setTwoFactorAuthToken or handleMfaResult.
            twoFaError != null -> {
                handleTwoFaError(twoFaError)
                ConnectionState.WaitingForUserInput
            }
            isWrongCredentialsError(throwable) -> {
                // the console refused the sign-in, its code too: the one with the credentials asked again starts without it
                setState { state -> state.copy(connectionOptions = state.connectionOptions?.copy(twoFaToken = null)) }
                emitEvent(ConnectionEvent.ShowLogin)
                ConnectionState.WaitingForUserInput
            }
            // An HTTP 500 found in the chain is treated like missing credentials.
            isInvalidCredentialsError(throwable) ->
                ConnectionState.Error.MissingCredentials
            isMissingCredentialsError(throwable) ->
                ConnectionState.Error.MissingCredentials
            isMissingDataClientError(throwable) ->
                ConnectionState.Error.NoPermission
            // A socket failure counts as ConnectionClosed only when the state was Connected.
            // Otherwise it falls through to the internet check or to UnableToConnect.
            isSocketException(throwable) && state.connectionState == ConnectionState.Connected ->
                ConnectionState.Error.ConnectionClosed
            isInternetError(throwable) ->
                ConnectionState.Error.NoInternet
            else ->
                ConnectionState.Error.UnableToConnect
        }

        // retry is scheduled before the state update. When its timer fires, it overwrites this
        // Error with WaitingForInternet and restarts.
        if (error is ConnectionState.Error) {
            retry()
        }
        setState { state -> state.copy(connectionState = error) }
    }

    private data class LocalConnectionInfo(
        val consoleInfo: LocalConsoleInfo,
        val localDevice: LocalDeviceInfo
    )

    private data class LocalDeviceInfo(val host: String)

    /**
     * Immutable; every change goes through copy in setState. maxAutoRetries defaults to
     * Int.MAX_VALUE, so the retry counter is effectively uncapped unless startWithAutoRetry sets
     * it.
     */
    data class State(
        val isStarted: Boolean = false,
        val isDirect: Boolean = false,
        val isLocal: Boolean = false,
        val autoRetriesUsed: Int = 0,
        val maxAutoRetries: Int = Int.MAX_VALUE,
        val connectionState: ConnectionState = ConnectionState.Idle,
        val controllerInfo: ControllerInfo? = null,
        val connectionOptions: ConnectionOptions? = null
    ) {
        /**
         * True while the counter is below the cap. With a cap of 2, counts 0 and 1 give true and 2
         * gives false.
         */
        fun silentAutoRetry(): Boolean = autoRetriesUsed < maxAutoRetries
    }

    sealed class ConnectionEvent {
        data object ControllerClientConnected : ConnectionEvent()
        data object ControllerClientAlreadyConnected : ConnectionEvent()
        data class GoToControllers(val resetSelectedController: Boolean = false) : ConnectionEvent()
        data class GoToAuthentication(val reason: String, val throwable: Throwable) : ConnectionEvent()
        data object IPv6Error : ConnectionEvent()
        data object ShowTfaDialogRecovery : ConnectionEvent()
        data class ShowMfaRecovery(val extras: MfaActivityExtras) : ConnectionEvent()
        data object ShowTfaDialog : ConnectionEvent()
        data object ShowLogin : ConnectionEvent()
        data class ShowMfa(val extras: MfaActivityExtras) : ConnectionEvent()
    }

    interface ErrorReporter {
        fun report(throwable: Throwable)
    }

    /**
     * Sends the throwable to Firebase Crashlytics as a non-fatal exception.
     */
    class ErrorReporterImpl : ErrorReporter {
        override fun report(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    interface NetworkUtilsFacade {
        fun isVpn(): Boolean
        fun isLocalNetwork(): Boolean

        @Throws(SocketException::class)
        fun isIpV6Only(): Boolean
    }

    class NetworkUtilsFacadeImpl : NetworkUtilsFacade {
        override fun isVpn(): Boolean = NetworkUtils.isVpn()

        override fun isLocalNetwork(): Boolean = NetworkUtils.isLocalNetwork()

        @Throws(SocketException::class)
        override fun isIpV6Only(): Boolean = NetworkUtils.isIPv6Only()
    }

    companion object {

        private const val MAX_RETRY = 3

        /**
         * Indexed by autoRetriesUsed in retry. Counts past the end reuse the last entry, 10
         * seconds.
         */
        val COOL_DOWN_SECONDS = listOf<Long>(
            1, 5, 10
        )
    }
}
