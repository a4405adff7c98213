/*
 * Keeps one selected controller console connected and publishes how far the connection has got.
 * setController picks the console and its cached client from the connection manager. start or
 * startWithAutoRetry then begins connecting: it either waits for the network stream to report a
 * connected state or connects at once. connectToController chooses between a direct login with the
 * stored account credentials and the regular connect sequence. Every state change goes through the
 * synchronized setState, which replaces the immutable State and emits it on a behavior processor,
 * while two more processors carry the current client and the selected console. Failures map to
 * error states and start a cool-down timer that stops and restarts the whole sequence.
 */
package com.privovio.basebusiness.unifi.controller.connector

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.privovio.basebusiness.App
import com.privovio.basebusiness.data.TwoFactorAuthException
import com.privovio.basebusiness.extensions.isAuthError
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.notification.NotificationSubscribeImpl
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.CloudClientRepository
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.connect.ConnectController
import com.privovio.basebusiness.unifi.connect.LocalConnectionOptionsProvider
import com.privovio.basebusiness.unifi.connect.NetworkState
import com.privovio.basebusiness.unifi.connect.NetworkStreamProviderImpl
import com.privovio.basebusiness.unifi.connect.isInternetError
import com.privovio.basebusiness.unifi.connect.isSocketException
import com.privovio.basebusiness.unifi.controller.model.Controller
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.basebusiness.unifi.error.InvalidNcaTokenException
import com.privovio.basebusiness.unifi.utils.NetworkUtils
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.Some
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.FlavorsUtils
import com.privovio.data.models.unifi.SSOAccount
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.LoggerManager
import com.privovio.router.utils.SingletonPool
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.exceptions.CompositeException
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min
import timber.log.Timber

/**
 * Loads the selected controller from preference or from the cloud.
 * It also handles connection initialization and start.
 */
class SmartConnector(private val networkStreamProvider: NetworkStreamProviderImpl,
                     private val localConnectionOptionsProvider: LocalConnectionOptionsProvider.Impl) : DefaultLifecycleObserver {

    companion object {
        private const val MAX_RETRY = 3
        /**
         * Wait before each automatic retry, indexed by autoRetriesUsed: 0 gives 1 second, 1 gives
         * 5 and 2 gives 10; any index outside the list reuses the last value, 10 seconds.
         */
        val COOL_DOWN_SECONDS = listOf(1L, 5L, 10L)
    }

    internal val logger = LoggerManager.get().getLogger("ui", "SmartConnector")
    /**
     * Cached client for the selected console, taken from the connection manager in setController
     * and cleared in reset; start uses it to decide whether a connection attempt is needed at all.
     */
    private var controllerClient: UCoreControllerClient? = null
    /**
     * Both disposables start out already disposed, so the unconditional dispose calls in
     * observeInternet, retry and stopInternal do nothing before the first subscription.
     */
    private var networkDisposable: Disposable = Disposables.disposed()
    /**
     * Holds the pending cool-down timer; disposing it cancels a retry that has been scheduled but
     * has not yet run.
     */
    private var retryDisposable: Disposable = Disposables.disposed()

    /** Store connected controller deviceId */
    private val connectedControllers = mutableSetOf<String>()

    /**
     * These dependencies must be assigned before setController, start or any connect call; reading
     * one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appPreference: AppPreference

    lateinit var deviceScanner: DeviceScanner

    lateinit var connectionManager: ConnectionManager

    lateinit var cloudClientRepository: CloudClientRepository

    lateinit var securedDataStreamManager: SecuredDataStreamManager

    lateinit var notificationSubscribeImpl: NotificationSubscribeImpl

    /**
     * Only mobile flavors register with the process lifecycle, so the foreground reconnect in
     * onStart and the drop in onStop apply to them alone.
     */
    init {
        if (FlavorsUtils.isMobileFlavors()) {
            runCatching {
                // Registration is posted to the main looper because lifecycle observers must be
                // added on the main thread; the registry replays the current lifecycle state, so
                // onStart may run as soon as registration happens. A failure is only logged and
                // construction continues.
                Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
            }.onFailure { Timber.e(it) }
        }
    }

    /**
     * Current snapshot, replaced only through setState and read directly by callbacks running on
     * io and computation threads.
     */
    private var state = ConnectController.State()
    /**
     * The behavior processor replays the latest state to each new subscriber, so states() and
     * ensureConnections see the current connection state right away.
     */
    private val states: BehaviorProcessor<ConnectController.State> = BehaviorProcessor.createDefault(state)
    /**
     * Starts as none, so getClient fails and ensureClients waits until setController publishes a
     * client.
     */
    private val clients: BehaviorProcessor<Optional<UCoreControllerClient>> = BehaviorProcessor.createDefault(Optional.none())
    /**
     * Has no default value, so controllerInfo and consoleChanges emit nothing until setController
     * first publishes a console; reset does not clear it.
     */
    private val consoleInfo: BehaviorProcessor<Optional<ControllerInfo>> = BehaviorProcessor.create()


    /**
     * Subscription of the connection attempt in progress; each new attempt disposes the previous
     * one, so at most one runs at a time.
     */
    private var connectDisposable: Disposable = Disposables.disposed()

    private fun connectToController() {
        connectDisposable.dispose()

        // With no selected console the method returns silently and leaves the state unchanged.
        val controller = appPreference.selectedDeviceConsole ?: return

		// Local direct accounts log in with the stored account's user name and password, with
		// two-factor errors handled; other accounts run the regular connect sequence against the
		// controller's addresses.
		val observable = if (appPreference.isLocalAccountDirect) {
            getAccountOb()
                .flatMapObservable {
                    directConnect(
                        controller,
                        it.userName,
                        it.password,
                        dealWith2FaException = true
                    )
                }
		} else {
            connect(controller)
        }
        connectDisposable = observable
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Connecting is shown only when there is no client or it is not connected, so
                // reconnecting a live client does not flash a Connecting state.
                if (null == controllerClient || controllerClient?.isConnected != true) {
                    setState {
                        copy(connectionState = ConnectController.ConnectionState.Connecting)
                    }
                }
                logger.i("Start connected to controller ${controller.name}")
            }
            .subscribe({
                // Emissions whose client is not connected are ignored. A connected one sets
                // Connected, copies the direct and local flags, and resets autoRetriesUsed so the
                // next failure starts again with the 1-second cool-down.
                if (it.isConnected) {
                    logger.i("connected to controller step =>success ${it.isDirect}")
                    setState {
                        copy(
                            connectionState = ConnectController.ConnectionState.Connected,
                            isDirect = it.isDirect,
                            isLocal = it.isLocal,
                            autoRetriesUsed = 0
                        )
                    }
                    connectedControllers.add(controller.deviceId)
                }
            }, {
                // Every error from the chain, including the delayed rethrow after an auth error,
                // goes through error mapping, which schedules a retry.
                onControllerConnectionError(it)
            })
    }

    fun isControllerInfoSet() = state.controllerInfo != null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Reconnects on foreground only if start was called and nothing has cleared isStarted
        // since; stop and setController both clear it.
        if (state.isStarted) {
            connectToController()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Going to the background drops the attempt in progress but leaves isStarted set, so the
        // next onStart reconnects.
        connectDisposable.dispose()
    }

    /**
     * Check internet in an RX way
     */
    private fun observeInternet() {
        networkDisposable.dispose()
        networkDisposable = networkStreamProvider
            .provideNetworkStream()
            .toV2Observable()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // Update connection state
                setState {
                    copy(connectionState = ConnectController.ConnectionState.WaitingForInternet)
                }
            }
            .filter { it == NetworkState.CONNECTED }
            .firstOrError()
            .subscribe({ onNetworkStateChanged(true) }, {
                Timber.w(it, "Error while observing connectivity!")
                // A failed watch counts as no network: onNetworkStateChanged cancels the attempt
                // and reports NoNetworkException, which still goes through error mapping and the
                // retry timer.
                onNetworkStateChanged(false)
            })
    }

    private fun onNetworkStateChanged(isNetworkAvailable: Boolean) {
        logger.i("onNetworkStateChanged $isNetworkAvailable")
        if (isNetworkAvailable) {
            connectToController()
        } else {
            connectDisposable.dispose()
            onControllerConnectionError(ConnectController.NoNetworkException())
        }
    }

    /**
     * Returns a client for the controller with the given mac address, connecting to it if needed.
     * @param macAddress The mac address of the client that needs to be obtained
     */
    fun getConnectClient(macAddress: String?): Single<UCoreControllerClient> {
        val time = System.currentTimeMillis()
        logger.i("getConnectClient enter->")
        // local direct account: wait for the current client
        return if (appPreference.isLocalAccountDirect) {
            ensureConnections()
        } else {
            if (macAddress.isNullOrEmpty()) {
                ensureConnections()
            } else {
                // Searches the first emitted controller list. If macAddress matches "B" in a list
                // holding "A" and "B", B's cached connection is returned when it is connected;
                // otherwise a new connect sequence starts and the first client it emits is
                // returned.
                return App.baseComponent.uniFiRepository.getControllers()
                    .firstOrError()
                    .flatMap { result ->
                        logger.i("list get ${AppUtils.getTimePrint(time)}")
                        result.find { it.mac == macAddress }
                            ?.let { controller ->
                                val connection = connectionManager.getConnection(controller)
                                (if (connection.isConnected) {
                                    Observable.just(connection)
                                } else {
                                    connect(controller)
                                }).firstOrError()
                            }
                            ?: throw Exception("controller not found")
                    }
            }
        }
    }

    /**
     * An account without an auth token is forgotten and the stored account is read again, so the
     * caller gets whatever getLoggedInSSOAccount returns after forgetting.
     */
    private fun getAccountOb(): Single<SSOAccount> {
        return securedDataStreamManager.getLoggedInSSOAccount()
            .flatMap { sso ->
                if (!sso.authToken.isNullOrEmpty()) {
                    Single.just(sso)
                } else {
                    securedDataStreamManager.forgetLoggedInSSOAccount()
                        .andThen(securedDataStreamManager.getLoggedInSSOAccount())
                }
            }
    }

    /**
     * switchMap to never() keeps subscribers waiting while no client is set and moves them to each
     * newly published client; the stream never completes.
     */
    fun ensureClients(): Flowable<UCoreControllerClient> {
        return clients()
            .switchMap {
                if (it.isEmpty) {
                    Flowable.never()
                } else {
                    Flowable.just(it.get())
                }
            }
    }

    /**
     * Reads only the current value, without waiting; fails with IllegalStateException while no
     * client is set.
     */
    fun getClient(): Single<UCoreControllerClient> {
        return clients.firstOrError()
            .map {
                if (it.isEmpty) {
                    throw IllegalStateException("Client not found!")
                } else {
                    it.get()
                }
            }
    }

    fun states(): Flowable<ConnectController.State> {
        // Buffering lets a slow subscriber receive every state in order, where the bare processor
        // would signal MissingBackpressureException.
        return states.onBackpressureBuffer()
    }

    fun connectionStates(): Flowable<ConnectController.ConnectionState> {
        // May repeat the same value, because every setState emits the whole state even when only
        // other fields changed.
        return states()
            .map { it.connectionState }
    }

    /**
     * Emits the client once its connection state is connected.
     */
    fun ensureConnections(): Single<UCoreControllerClient> {
        // If a different client is published before Connected is seen, waiting restarts for the
        // new one. The Connected check reads the shared state, so a state already Connected at
        // subscription resolves at once; otherwise the Single stays pending.
        return ensureClients()
            .switchMap { client ->
            connectionStates()
                .filter { it == ConnectController.ConnectionState.Connected }
                .map { client }
        }
            .firstOrError()
    }

    fun clients(): Flowable<Optional<UCoreControllerClient>> {
        // Repeated publishes of an equal Optional are dropped, so ensureClients does not restart
        // its wait when setController republishes the same client.
        return clients.distinctUntilChanged()
    }

    /**
     * Set controller on client local cache
     */
    fun setController(controller: Controller) = setController(controller.toControllerInfo())

    fun setController(controller: ControllerInfo) {
        val currentConnection = connectionManager.getConnection(controller)
        controllerClient = currentConnection
        // Derived from the cached connection: Connected if it reports connected, otherwise Idle,
        // which includes the case of no cached connection.
        val connectionState = if (currentConnection?.isConnected == true) {
            ConnectController.ConnectionState.Connected
        } else {
            ConnectController.ConnectionState.Idle
        }
        controllerClient = connectionManager.getConnection(controller)

        // Previously selected controller
        val lastController = appPreference.selectedDeviceConsole

        // A change is decided by mac address alone. Reselecting the same console counts as
        // unchanged; with no previous console, any non-null mac counts as a change.
        val isControllerChanged = controller.macAddress != lastController?.macAddress
        // Always clears isStarted and cancels the retry timer and network wait, so the caller must
        // call start again; the attempt in progress is cancelled only when the console changes.
        stopInternal(isControllerChanged)
        if (isControllerChanged) {
            // Disconnect last controller
            val deviceId = lastController?.deviceId.orEmpty()
            connectionManager.disconnectController(deviceId)
            release(lastController)
        }

        // Saved before the state is emitted, so connectToController, which reads the preference,
        // targets the new console.
        appPreference.selectedDeviceConsole = controller

        setState {
            copy(
                controllerInfo = controller,
                connectionState = connectionState,
                isDirect = controllerClient?.isDirect == true,
                isLocal = if (controller.isLocalDevice) {
                    true
                } else {
                    controllerClient?.isLocal == true
                }
            )
        }

        // The client is published after the state, so an ensureConnections subscriber switching to
        // it reads the already updated connection state.
        clients.onNext(Optional.of(controllerClient))
        consoleInfo.onNext(Optional.of(controller))
    }

    fun consoleChanges(): Flowable<ControllerInfo> {
        // A none value would end the stream with an error; each new console replaces the previous
        // inner flowable.
        return consoleInfo.switchMap {
            when (it) {
                is Some -> {
                    Flowable.just(it.value)
                }
                else -> {
                    Flowable.error(IllegalStateException("Console not selected"))
                }
            }
        }
    }

    fun controllerInfo(): Flowable<ControllerInfo> {
        // Throwing on none terminates the stream for that subscriber.
        return consoleInfo.map {
            when (it) {
                is Some -> {
                    it.value
                }
                else -> {
                    throw IllegalStateException("Console not selected")
                }
            }
        }
    }

    fun observeClient(): Flowable<UCoreControllerClient> {
        // Changing console cancels observation of the previous console's client stream; LATEST
        // keeps only the newest client when the subscriber is slow.
        return controllerInfo().switchMap { console ->
            connectionManager.observeControllerClient(console.deviceId)
                .toFlowable(BackpressureStrategy.LATEST)
        }
    }

    fun start() {
        // Idempotent while started; a caller wanting a fresh attempt must stop first, as
        // retryImmediately does.
        if (state.isStarted) {
            // Already started
            return
        }
        setState {
            copy(isStarted = true)
        }
        // If controller client is set, try to start connection or update its flags if it is already connected
        val client = controllerClient
        if (client == null) {
            Timber.d("No Controller client to start connection view model")
        } else {
            // An already connected client only has its flags refreshed; the connection state stays
            // as setController set it.
            if (client.isConnected) {
                // Already connected - refresh direct/local flags
                setState {
                    copy(
                        isDirect = client.isDirect,
                        isLocal = client.isLocal
                    )
                }
            } else if (NetworkUtils.isNetworkConnected()) {
                // With the network reported connected, observeInternet sets WaitingForInternet and
                // connects once the network stream reports CONNECTED.
                observeInternet()
            } else {
                // Otherwise the state is set to WaitingForInternet and a connection attempt starts
                // at once; a failure goes through the usual error mapping and retry.
                setState {
                    copy(connectionState = ConnectController.ConnectionState.WaitingForInternet)
                }
                connectToController()
            }
        }
    }

    private fun stopInternal(disposeConnect: Boolean) {
        // isStarted is always cleared, while the connection attempt is disposed only when
        // disposeConnect is true.
        setState { copy(isStarted = false) }
        retryDisposable.dispose()
        networkDisposable.dispose()
        if (disposeConnect) {
            connectDisposable.dispose()
        }
    }

    /**
     * Return found in cache ConnectionOptions
     */
    private fun getLocalConnectionOptions(controller: ControllerInfo): Maybe<ConnectionOptions> {
        // The cached lookup is limited to 1 second on the computation scheduler; any error,
        // including the timeout, becomes an empty completion, meaning nothing was found.
        return RxUtilsK.toV2Maybe(localConnectionOptionsProvider.getLocalConnectionOptions(controller))
            .timeout(1, TimeUnit.SECONDS, Schedulers.computation())
            .onErrorComplete()
    }

    /**
     * Starts connection sequence for controller
     */
    fun connect(controller: ControllerInfo): Observable<UCoreControllerClient> {
        // Options carry the controller's primary ip plus its address list; consoleConnectTime is
        // started before the connection sequence begins.
        return Single.just(ConnectionOptions(controller, controller.ip, controller.ipAddresses))
            .flatMapObservable { options ->
                options.consoleConnectTime.onStart()
                return@flatMapObservable connectionManager.startConnectionSequence(options)
                    .onErrorResumeNext { throwable: Throwable ->
                        val isAuthError = throwable.isAuthError()
                        logger.i("connected to controller step =>error isAuthError=$isAuthError")

                        // On an auth error the account is flagged at once, but the original error
                        // reaches the subscriber only 5 seconds later, which also delays the retry
                        // timer.
                        if (isAuthError) {
                            // Set auth error if we got auth error
                            securedDataStreamManager.onAuthError()
                            // Wait 5 seconds before re-throwing exception
                            return@onErrorResumeNext Observable.just(Unit)
                                .delay(5, TimeUnit.SECONDS)
                                .flatMap { throw throwable }
                        }
                        // An invalid NCA token error may arrive alone or wrapped inside a
                        // CompositeException.
                        if (throwable is InvalidNcaTokenException || throwable is CompositeException && throwable.exceptions.any { it is InvalidNcaTokenException }) {
                            Timber.e("invalid NCA token - refresh token and retry")
                            // Fetches the controller again from the cloud and runs the sequence
                            // once more with the fresh data. Errors from that second run, or from
                            // the fetch, bypass this handler, so there is no loop.
                            return@onErrorResumeNext cloudClientRepository.getController(controller.deviceId).map { it.toControllerInfo() }
                                .flatMapObservable { freshController ->
                                    if (appPreference.getSelectedDeviceConsoleId() == controller.deviceId) {
                                        // keep the selected console in sync with the refreshed controller
                                        appPreference.selectedDeviceConsole = freshController
                                    }
                                    Timber.e("invalid NCA token - ncaToken ${freshController.id}")
                                    connectionManager.startConnectionSequence(options.copy(controllerInfo = freshController))
                                }
                        }
                        // Any other error is passed on unchanged.
                        return@onErrorResumeNext Observable.error(throwable)
                    }
            }
    }

    /**
     * Starts direct connection sequence for controller
     */
    fun directConnect(controller: ControllerInfo,
                      username: String,
                      password: String,
                      token: String? = null,
                      lastController: ControllerInfo? = null,
                      dealWith2FaException: Boolean = false): Observable<UCoreControllerClient> {

        // Wrapping in flatMap delays building the options and starting the sequence until
        // subscription, so each subscriber starts its own attempt.
        return Observable.just(Unit)
            .flatMap {
                val options = ConnectionOptions(
                    controllerInfo = controller,
                    host = controller.ip,
                    // Specify username and password for this connection method!
                    username = username,
                    password = password,
                    twoFaToken = token,
                    isLocal = true)
                connectionManager.startConnectionSequence(options)
            }.onErrorResumeNext { throwable: Throwable ->
                val isAuthError = throwable.isAuthError()
                logger.i("Start directConnect to controller error isAuthError=$isAuthError")

                // Walks the whole cause chain, so a TwoFactorAuthException wrapped at any depth is
                // found.
                val is2FaException = generateSequence(throwable, Throwable::cause)
                    .any { it is TwoFactorAuthException }

                // With dealWith2FaException true and a logged-in user, a two-factor error is
                // treated like an auth error; with dealWith2FaException false, a two-factor error
                // that is not an auth error is rethrown at once.
                if (!isAuthError && !(is2FaException && dealWith2FaException && appPreference.isUserLogin)) {
                    // Rethrow non-auth errors
                    return@onErrorResumeNext Observable.error { throwable }
                }

                // Set auth error if we got auth error
                securedDataStreamManager.onAuthError()
                // Wait 5 seconds before re-throwing exception
                Observable.just(Unit)
                    .delay(5, TimeUnit.SECONDS)
                    .flatMap { throw throwable }
            }
    }

    /**
     * Handle connection error
     */
    private fun onControllerConnectionError(error: Throwable) {
        // Branches are tested in order. A socket exception while the state is Connected becomes
        // ConnectionClosed; the same exception while Connecting falls through to the internet
        // check, then to UnableToConnect.
        Timber.e(error, "Controller connection error")
        val errorState = when {
            error.isSocketException() && state.connectionState == ConnectController.ConnectionState.Connected -> ConnectController.ConnectionState.Error.ConnectionClosed
            error.isInternetError() -> ConnectController.ConnectionState.Error.NoInternet
            else -> ConnectController.ConnectionState.Error.UnableToConnect
        }
        // The retry is scheduled before the error state is set; its timer waits at least 1 second,
        // so the error state is visible first.
        if (errorState is ConnectController.ConnectionState.Error) {
            retry()
        }
        setState {
            copy(connectionState = errorState)
        }
    }

    private fun retry() {
        networkDisposable.dispose()
        retryDisposable.dispose()
        // Worked example: with autoRetriesUsed 1 the wait is 5 seconds; with 3, or any value
        // outside 0 to 2, it is 10 seconds.
        val coolDownSeconds = COOL_DOWN_SECONDS.let { seconds ->
            if (state.autoRetriesUsed in 0..seconds.lastIndex) {
                // By default start by the zero element
                seconds[state.autoRetriesUsed]
            } else {
                // By default repeat with max delay
                seconds.last()
            }
        }
        // When the timer fires, the counter rises but is capped at maxAutoRetries, then the whole
        // sequence stops and restarts. With a limit of 2 and a counter at 0: wait 1s and the
        // counter becomes 1; wait 5s and it becomes 2; wait 10s and it stays at min(2, 3) = 2.
        // Only the counter is capped, and a timer is scheduled on every error.
        retryDisposable = Single.timer(coolDownSeconds, TimeUnit.SECONDS, Schedulers.computation())
            .subscribe({
                setState {
                    copy(
                        connectionState = ConnectController.ConnectionState.WaitingForInternet,
                        autoRetriesUsed = min(maxAutoRetries, state.autoRetriesUsed + 1)
                    )
                }
                retryImmediately()
            }, {
                Timber.w(it, "Error cooldown timer")
            })
    }

    fun stop() {
        // Cancels everything, including the attempt in progress; onStart will not reconnect
        // afterwards because isStarted is now false.
        stopInternal(true)
    }

    /**
     * The counter reset and limit are applied even when already started, because setState runs
     * before start returns early.
     */
    fun startWithAutoRetry(maxRetryTimes: Int = 2) {
        setState {
            copy(
                autoRetriesUsed = 0,
                maxAutoRetries = maxRetryTimes
            )
        }
        start()
    }

    /**
     * Callers run on main, io and computation threads; updating and emitting under one lock means
     * no update is lost and states are emitted in update order.
     */
    @Synchronized
    private fun setState(update: ConnectController.State.() -> ConnectController.State) {
        state = update.invoke(state)
        states.onNext(state)
    }

    private fun retryImmediately() {
        // stop clears isStarted first; without it start would return without doing anything.
        stop()
        start()
    }

    /**
     * Clears the selected console and the client. The positional copy arguments that follow must
     * match the parameter order of State's constructor. consoleInfo keeps the last console.
     */
    fun reset() {
        stop()
        appPreference.selectedDeviceConsole = null
        controllerClient = null
        clients.onNext(Optional.none())
        // Clear state, keeping only the local flag and the retry limit
        setState { copy(false, false, isLocal, 0, maxAutoRetries, ConnectController.ConnectionState.Idle, null, null) }
    }

    private fun release(lastController: ControllerInfo? = null) {
        // Clears the shared singleton pool whenever a console is released.
        SingletonPool.clear()
        if (!FlavorsUtils.isMobileFlavors()) {
            // Non-mobile flavors unregister the notification subscription for the previous
            // console's mac, ignoring both the result and any error.
            notificationSubscribeImpl.unregisterSubscribe(lastController?.mac)
                .subscribe({

                }, {

                })
        }
        // With no previous console, a null device id is passed to remove.
        connectedControllers.remove(lastController?.deviceId)
    }
}
