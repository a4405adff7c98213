/*
 * Manages one console connection for a controller id. It races a cloud route against direct routes
 * to the console's host and other IP addresses, keeps the winning Connection, and obtains the
 * Access data client that Access requests go through. After connecting it loads the Access
 * configuration (user, assets status, Access info), publishes it on relays and caches it through
 * RxCache. System info and the Access client are kept current from the connection's system info
 * stream. Requests wait on clientInitObservable before using the Access data client, so connect
 * must set connectionOptions and run first; disconnect disposes the background work and clears the
 * live config.
 */
package com.privovio.basebusiness.unifi.controller.connector

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jakewharton.rxrelay3.BehaviorRelay
import com.ui.rxcache.RxCache
import com.ui.rxcache.stategy.RxCacheStrategy
import com.ui.unifi.core.base.LocalConnectionInfo
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.client.UntrustedCertificateException
import com.ui.unifi.core.base.net.client.http.HttpConnection
import com.ui.unifi.core.base.net.client.http.models.MfaPollResponse
import com.ui.unifi.core.base.net.client.webrtc.WebRTCConnectionEvent
import com.ui.unifi.core.base.net.message.RequestMethod
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.ui.unifi.core.base.net.utils.mapNotNull
import com.ui.unifi.core.base.utils.HeaderValue
import com.ui.unifi.core.sso.models.TwoFaAuthenticator
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.getConsoleKey
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.extensions.toV3Single
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.unifi.Method
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier
import com.privovio.basebusiness.unifi.controller.model.ConsoleUserPermissions
import com.privovio.basebusiness.unifi.controller.model.ApplicationState
import com.privovio.basebusiness.unifi.controller.model.ControllerSystemInfo
import com.privovio.basebusiness.unifi.error.MissingCredentialsException
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.toOptional
import com.privovio.basebusiness.unifi.utils.andThenSingle
import com.privovio.basebusiness.unifi.utils.forEachCompletable
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.basebusiness.utils.Utils
import com.privovio.data.dao.ConsoleConnectStatDao
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.ConsoleConnectStat
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.AccessPrefetchInfo
import com.privovio.data.models.access.UserAssetsInfo
import com.privovio.data.models.access.UserAssetsStatus
import com.privovio.data.models.controller.ControllerAccessInfo
import com.privovio.data.models.org.OrgManage
import com.privovio.data.models.user.IdentityServiceStatus
import com.privovio.data.models.user.User
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import io.reactivex.exceptions.CompositeException
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.lang.reflect.Type
import java.nio.channels.WritableByteChannel
import java.util.concurrent.TimeUnit
import timber.log.Timber
import com.privovio.basebusiness.unifi.error.InvalidNcaTokenException

private const val DIRECT_CONNECTION_TIMEOUT = 5L

private const val REMOTE_CONNECTION_TIMEOUT = 30L

/**
 * Walks the throwable and its whole cause chain and returns true when any link is the app's
 * UntrustedCertificateException or an InvalidNcaTokenException. A null receiver returns false. For
 * example, a RuntimeException whose cause is an InvalidNcaTokenException is matched on the second
 * step.
 */
internal fun Throwable?.mustThrowEarly(): Boolean {
    val directCause = sequence { var cause: Throwable? = this@mustThrowEarly;  while (cause != null) {  yield(cause); cause = cause.cause } }
            .filterIsInstance<com.privovio.basebusiness.unifi.error.UntrustedCertificateException>()
            .firstOrNull()
    if(directCause != null) return true

    val ncaTokenCause = sequence { var cause: Throwable? = this@mustThrowEarly;  while (cause != null) {  yield(cause); cause = cause.cause } }
            .filterIsInstance<InvalidNcaTokenException>()
            .firstOrNull()
    if(ncaTokenCause != null) return true

    return false
}

/**
 * controllerId keys the cached Access config and identifies direct connections.
 * consoleHostVerifier must approve each non-local direct route before it connects, and
 * consoleConnectStatDao receives timing stats after the initial config load completes.
 */
class UCoreControllerClient(
    private val context: Context,
    private val controllerId: String,
    private val gson: Gson,
    private val uniFiCore: UniFiCore,
    private val appPreference: AppPreference,
    private val consoleHostVerifier: ConsoleHostVerifier,
    private val consoleConnectStatDao: ConsoleConnectStatDao,
) {
    /**
     * Latest config from any source, including the cache restore; set only by
     * onAccessConfigReceived and null until the first config arrives. It supplies supportTouchPass
     * to fallback asset statuses and is the base for copies in the refresh methods.
     */
    internal var _accessConfig: AccessConfig? = null
        private set

    /**
     * Wall-clock milliseconds of the most recent connection emission; null after disconnect.
     */
    var connectedSince: Long? = null
        private set

    /**
     * Assigned in connect for each emitted connection; reading it earlier throws
     * UninitializedPropertyAccessException, which applies to getDateClient for non-Access types.
     */
    lateinit var connection: Connection

    /**
     * Replaced with a fresh subject for every connection in connect. getConsoleUserPermissions
     * reads the latest one, and the initial-load error handler targets it.
     */
    private lateinit var connectionObservable: BehaviorSubject<Connection>

    lateinit var connectionOptions: ConnectionOptions

    /**
     * Every assignment shown is immediately followed by completing clientInitObservable.
     * getDateClient(ACCESS) reads this field directly, so readers must wait on that signal first.
     */
    internal lateinit var dataClient: Connection.DataClient

    var deviceName: String? = null
    var ipAddress: String? = null

    /**
     * True from each connection until an error or disconnect.
     */
    var isConnected = false

    /**
     * True when the emitted connection is an HttpConnection; it feeds the connect stats and the
     * API timing reports.
     */
    var isDirect: Boolean = false
        private set

    var isLocal: Boolean = false
        private set

    var streamManager: Any? = null

    /**
     * Filled on first use by getUserAgent.
     */
    private var userAgent: String? = null

    internal val logger: Logger = LoggerManager.get().getLogger("ui", "UCoreControllerClient")

    /**
     * Completes once the Access data client is stored; request paths chain after it with
     * andThenSingle. It is a val that nothing resets, disconnect included, so it completes at most
     * once per client instance.
     */
    internal val clientInitObservable = CompletableSubject.create()

    /**
     * Config fetched from the console in this session. It is empty at start and after disconnect,
     * and cached configs never reach it. Its value decides in connect whether the retrying initial
     * load starts and in saveLastAccessConfig what is persisted.
     */
    private val liveAccessConfigRelay: BehaviorRelay<Optional<AccessConfig>> =
        BehaviorRelay.createDefault(Optional.none())
    /**
     * Receives every config, cached or live. connect checks hasValue to skip loading when any
     * config is already known.
     */
    private val accessConfigRelay = BehaviorRelay.create<AccessConfig>()

    /**
     * Start disposed so that the first dispose() call before reassignment does nothing.
     */
    private var controllerSystemInfoDisposable = Disposable.disposed()
    private var accessStateDisposable = Disposable.disposed()

    /**
     * Latest system info, fed by observeSystemInfo; observeAccessState derives Access readiness
     * from it.
     */
    private val controllerSystemInfoRelay = BehaviorRelay.create<ControllerSystemInfo>()
    /**
     * Current optional Access client, starting empty; observeAccessClient drops the empty values.
     */
    private val accessClientPublisher: BehaviorProcessor<Optional<Connection.DataClient>> =
        BehaviorProcessor.createDefault(Optional.none())

    /**
     * Holds whichever Access info source answered: prefetch info when that call succeeds,
     * otherwise controller Access info from the fallback call.
     */
    data class AccessInfo(
        val controllerAccessInfo: ControllerAccessInfo? = null,
        val prefetchInfo: AccessPrefetchInfo? = null,
    )

    /**
     * JvmName keeps this function apart from the getter generated for the accessConfig property,
     * which has the same JVM signature.
     */
    @JvmName("accessConfigFlowable")
    fun getAccessConfig(): Flowable<AccessConfig> = accessConfig

    @JvmName("liveAccessConfigFlowable")
    fun getLiveAccessConfig(): Flowable<AccessConfig> = liveAccessConfig

    /**
     * Consecutive equal configs are dropped; LATEST keeps only the newest item when a subscriber
     * is slow.
     */
    val accessConfig: Flowable<AccessConfig> = accessConfigRelay
        .toFlowable(BackpressureStrategy.LATEST)
        .distinctUntilChanged()
    /**
     * mapNotNull drops the empty Optional held at start and pushed by disconnect, so subscribers
     * see only real live configs.
     */
    val liveAccessConfig: Flowable<AccessConfig> = liveAccessConfigRelay
        .toFlowable(BackpressureStrategy.LATEST)
        .mapNotNull { it.getOrNull() }
        .distinctUntilChanged()
    private var initialAccessConfigDisposable = Disposable.disposed()
    private var cacheAccessConfigDisposable = Disposable.disposed()
    private var accessConfigCacheDisposable = Disposable.disposed()
    private var accessInfoDisposable = Disposable.disposed()
    private var identityServiceStatusDisposable = Disposable.disposed()
    private var loadNfcAppKeyDisposable = Disposable.disposed()
    private var loadOrgManageDisposable = Disposable.disposed()

    /**
     * One RxCache key per controller, shared by the restore in init and both save paths.
     */
    private val accessConfigKey = "access_config_$controllerId"

    /**
     * Every Connection object created by the cloud and direct route builders, in creation order;
     * localConnection takes the first HttpConnection from it.
     */
    private val connections = mutableListOf<Connection>()

    /**
     * Default header map used when a request passes no headers; built once during construction
     * from getUserAgent.
     */
    private val userAgentHeader: Map<String, HeaderValue> = mapOf(
        Pair(USER_AGENT_HEADER, HeaderValue.StringHeader(getUserAgent())),
    )

    /**
     * Restores this controller's cached config in the background. It passes through
     * onAccessConfigReceived with cache=true, so it reaches _accessConfig and accessConfigRelay
     * but not the live relay. Load errors are ignored.
     */
    init {
        cacheAccessConfigDisposable = RxUtilsK.toV3Observable(
            RxCache.default.loadAsync<AccessConfig>(accessConfigKey, AccessConfig::class.java)
        )
            .subscribeOn(Schedulers.io())
            .subscribeBy(
            onError = {
            },
            onNext = {
                (it.data as AccessConfig?)?.let { config ->
                    onAccessConfigReceived(config, true)
                }
            }
        )
    }

    private val connectionFlowable: Flowable<Connection> =
        Single.fromCallable {
            connectionOptions
        }.flatMapPublisher { options ->
            Flowable.defer {
                val connectionFlowables = mutableListOf<Flowable<Connection>>()
                if (options.isLocal) {
                    connectionFlowables.add(connectDirectClient(options, options.host))
                } else {
                    connectionFlowables.add(connectCloudClient(options))
                    options.host?.let {
                        connectionFlowables.add(verifyHostAndCreateDirectConnection(it))
                    }
                    options.ipAddresses?.let {
                        val otherIps = it.filter { ip ->
                            ip != options.host
                        }
                        connectionFlowables.addAll(otherIps.map { ip ->
                            verifyHostAndCreateDirectConnection(ip)
                        })
                    }
                }
                // Each state stream starts with Connecting, so combineLatest emits from the start
                // and again on every state change; ConnectedStateSelector picks from that list,
                // and a newer list replaces a pending pick.
                Flowable.combineLatest(connectionFlowables.map(::startConnection), ConnectionStateListMapper)
                    .switchMapMaybe(ConnectedStateSelector)
            }
        }
            .firstOrError()
            .flatMapPublisher {
                // Switches to the shared connection stream held by the chosen Connected state.
                it.connection
            }
            .concatMap {
                // Keeps each connection subscribed for as long as its system info stream runs.
                observeConnectionAndSystemInfo(it)
            }
            .replay().refCount()

    /**
     * Lazy, so the app component is looked up on first use.
     */
    private val uniFiScopesValidator: UniFiScopesValidator by lazy {
        App.baseComponent.uniFiScopesValidator
    }

    /**
     * Pending save started by saveLastAccessConfig; a new save disposes it first.
     */
    private var accessConfigSaveDisposable: Disposable = Disposable.disposed()

    /**
     * Shares the route with replay(1) and a refCount that keeps the upstream alive for one second
     * after the last subscriber leaves. This lets the Connected state hand out the same shared
     * flowable, and a subscriber joining within that second does not reconnect. Every connection
     * becomes Connected(shared) after an initial Connecting, and an error becomes a Failed item,
     * so one failing route does not end the combined race.
     */
    private fun startConnection(flowable: Flowable<Connection>): Flowable<ConnectionState> {
        val ret = flowable.replay(1).refCount(1, TimeUnit.SECONDS, Schedulers.computation())
        return ret.map { connection ->
            ConnectionState.Connected(ret) as ConnectionState
        }.startWithItem(ConnectionState.Connecting)
            .onErrorReturn {
                ConnectionState.Failed(it)
            }
    }

    /**
     * The direct attempt starts only after verifyHost completes for the console MAC and this host;
     * a verification error fails just this route, which startConnection turns into Failed.
     */
    private fun verifyHostAndCreateDirectConnection(host: String): Flowable<Connection> =
        consoleHostVerifier.verifyHost(connectionOptions.controllerInfo.macAddress, host)
            .andThen(connectDirectClient(connectionOptions, host))

    /**
     * Stores the options and runs the shared connection race. For each connection it records
     * timing, restarts system info observation, stores the connection and, when Access is in
     * normal use, fetches the Access data client and completes clientInitObservable. The initial
     * config load may then run per item, and each connection is exposed through a fresh
     * BehaviorSubject. The first item that reaches the subscriber clears reportError, so only
     * earlier errors count as connect failures.
     */
    fun connect(
        connectionOptions: ConnectionOptions
    ): Observable<Connection> {
        this.connectionOptions = connectionOptions
        deviceName = connectionOptions.controllerInfo.name
        ipAddress = connectionOptions.host

        // Starts a new throttled cache saver on each connect, disposing the previous one.
        saveAccessConfigChanges()

        var reportError = true

        val ret = connectionFlowable
            .doOnNext {
                logger.d("onConnected")
                connectionOptions.consoleConnectTime.onConnected()
                // Replaces the previous system info subscription with one for this connection.
                observeSystemInfo(it)
            }
            .flatMapSingle { connection ->
                this.connection = connection
                // Without Access in normal use the pair carries null; dataClient is left unset and
                // clientInitObservable is not completed here.
                if (connectionOptions.controllerInfo.isAccessInNormalUsing) {
                    connection.getDataClient(ControllerType.ACCESS).map<Pair<Connection, Connection.DataClient?>> {
                        connection to it
                    }
                } else {
                    Single.just<Pair<Connection, Connection.DataClient?>>(connection to null)
                }
            }
            .doOnNext { (_, dataClient) ->
                if (dataClient != null) {
                    this.dataClient = dataClient
                    clientInitObservable.onComplete()
                }
            }
            .onErrorReturn {
                // Rethrows the error. A library untrusted-certificate error found inside it is
                // first replaced by the app's exception carrying this host.
                throw it.interceptUntrustedCertificateException(ipAddress ?: "")
            }
            .forEachCompletable {
                // No load is needed when the Access client was never initialized, or when any
                // config, cached or live, is already known; otherwise the initial config load is
                // run for this item.
                if (!clientInitObservable.hasComplete()) {
                    Completable.complete()
                } else if (accessConfigRelay.hasValue()) {
                    Completable.complete()
                } else {
                    loadInitialAccessConfigCompletable()
                }
            }
            .toObservable()
            .concatMap { (connection, _) ->
                connectionObservable = BehaviorSubject.create()
                connectionObservable.onNext(connection)
                isConnected = true
                // Starts deriving the Access client from this connection's system info.
                observeAccessState(connection)
                connectionObservable
            }
            .doOnNext {
                reportError = false
                // Each connection reaching the subscriber updates the route type, the connection
                // time and the success report.
                isDirect = it is HttpConnection
                connectedSince = System.currentTimeMillis()
                // connectionOptions.isLocal is what is reported as a direct connect, whatever
                // route won.
                reportConsoleConnectResult(true, connectionOptions.isLocal, time = connectionOptions.consoleConnectTime)
            }.doOnError {
                isConnected = false
                if (reportError) {
                    // Only errors before the first delivered connection are reported as a failed
                    // connect.
                    onConnectionError(it)
                }
            }.doFinally {
                // doFinally runs on completion, error or disposal; disconnect runs then only when
                // Access is in normal use.
                if (connectionOptions.controllerInfo.isAccessInNormalUsing) {
                    disconnect()
                }
            }

        // Starts the retrying initial load whenever no live config is held. This happens, for
        // example, when only a cached config existed and the per-item load was skipped.
        return ret.doOnNext {
            if (liveAccessConfigRelay.value?.getOrNull() == null) {
                loadInitialAccessConfig()
            }
        }
    }

    /**
     * Converts each system info item from this connection on the io scheduler and pushes it into
     * the relay. An error is only logged and stops updates until the next connection.
     */
    private fun observeSystemInfo(connection: Connection) {
        controllerSystemInfoDisposable.dispose()

        controllerSystemInfoDisposable = connection
            .observeSystemInfo()
            .map { ControllerSystemInfo.of(it) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = controllerSystemInfoRelay::accept,
                onError = {
                    Timber.w(it, "observeSystemInfo failed")
                }
            )
    }

    /**
     * Access counts as ready only when its application is Running and configured. Work happens
     * only when readiness changes, and switchMapSingle abandons a pending fetch if readiness
     * flips. When ready, it fetches the Access data client after a two-second delay, retrying with
     * waits of retryCount squared seconds for at most MAX_RETRY_COUNT retries; when not ready, it
     * publishes an empty Optional. An error reaching subscribeBy is logged and ends observation
     * until the next connection.
     */
    private fun observeAccessState(connection: Connection) {
        accessStateDisposable.dispose()

        accessStateDisposable = controllerSystemInfoRelay
            .map { (it.accessApplication?.state as? ApplicationState.Running)?.configured == true }
            .distinctUntilChanged()
            .switchMapSingle { accessReady ->
                if (accessReady) {
                    // defer rebuilds the getDataClient call and its delay on every retry.
                    Single.defer<Connection.DataClient> {
                        connection
                            .getDataClient(ControllerType.ACCESS)
                            .delay(2, TimeUnit.SECONDS, Schedulers.computation())
                    }
                        .toObservable()
                        .retryWhen { errors ->
                            errors
                                .zipWith(Observable.range(1, MAX_RETRY_COUNT)) { error: Throwable, retryCount: Int ->
                                    Pair(error, retryCount)
                                }
                                .flatMap { (error, retryCount) ->
                                    logger.e("error while loading access client", error)
                                    // Retry waits grow quadratically: the first, second and third
                                    // errors wait 1, 4 and 9 seconds.
                                    val duration = retryCount * retryCount
                                    Observable.timer(duration.toLong(), TimeUnit.SECONDS)
                                }
                        }
                        .firstOrError()
                        .map<Optional<Connection.DataClient>> {
                            it.toOptional()
                        }
                } else {
                    Single.just<Optional<Connection.DataClient>>(Optional.none())
                }
            }
            .subscribeBy(
                onNext = {
                    onAccessClientChanged(it)
                },
                onError = {
                    Timber.w(it, "Error while observing Access state")
                }
            )
    }

    /**
     * synchronized keeps onNext calls serial, as a processor requires, because both
     * observeAccessState and disconnect push values.
     */
    internal fun onAccessClientChanged(optionalClient: Optional<Connection.DataClient>) {
        synchronized(accessClientPublisher) {
            accessClientPublisher.onNext(optionalClient)
        }
    }

    private fun disposeAccessClient() = onAccessClientChanged(Optional.none())

    fun observeControllerSystemInfo(): Flowable<ControllerSystemInfo> =
        controllerSystemInfoRelay.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Emits only present clients; the empty default and the empty value pushed by disconnect are
     * filtered out, and onBackpressureLatest keeps only the newest for slow subscribers.
     */
    fun observeAccessClient(): Flowable<Connection.DataClient> =
        accessClientPublisher.onBackpressureLatest()
            .mapNotNull {
                it.getOrNull()
            }

    /**
     * Stores per-phase durations, each the difference between two milestone timestamps. For
     * example, startTime 1000 and connectedTime 3500 store connectedTime 2500. Called when the
     * retrying initial config load completes.
     */
    private fun saveConsoleConnectStat(
        consoleConnectTime: FirebaseLogHelper.ConsoleConnectTime
    ) {
        val stat = ConsoleConnectStat(
            startTime = consoleConnectTime.startTime,
            mqttClientConnectedTime = consoleConnectTime.mqttClientConnectedTime - consoleConnectTime.webrtcStartTime,
            localSdpSetTime = consoleConnectTime.localSdpSetTime - consoleConnectTime.mqttClientConnectedTime,
            iceGatheringCompleteTime = consoleConnectTime.iceGatheringCompleteTime - consoleConnectTime.remoteSdpSetTime,
            remoteSdpSetTime = consoleConnectTime.remoteSdpSetTime - consoleConnectTime.localSdpSetTime,
            connectedTime = consoleConnectTime.connectedTime - consoleConnectTime.startTime,
            apiTime = consoleConnectTime.apiTime - consoleConnectTime.apiStartTime,
            isDirect = isDirect
        )
        logger.d("saveConsoleConnectStat $stat")
        consoleConnectStatDao.insert(stat)
    }

    private fun reportConsoleConnectResult(
        succeed: Boolean,
        isDirectConnect: Boolean = false,
        err: Throwable? = null,
        time: FirebaseLogHelper.ConsoleConnectTime? = null
    ) {
        FirebaseLogHelper.reportConsoleConnectResult(succeed, isDirectConnect, err, time)
    }

    /**
     * Persists live configs to RxCache, emitting the first at once and then at most the newest of
     * each 30-second window. Results and errors are ignored, but a failed save ends this
     * subscription until the next connect starts a new one.
     */
    private fun saveAccessConfigChanges() {
        accessConfigCacheDisposable.dispose()
        accessConfigCacheDisposable = liveAccessConfig.throttleLatest(
            30,
            TimeUnit.SECONDS,
            Schedulers.io()
        ).flatMapSingle { bootstrap ->
            RxUtilsK.toV3Observable(
                RxCache.default.saveAsync(accessConfigKey, bootstrap)
            ).firstOrError()
        }.subscribeOn(Schedulers.io())
            .subscribe({

            }, {

            })
    }

    /**
     * Retries the initial load 30 seconds after each error, with no limit; completion saves the
     * connect timing stats.
     */
    private fun loadInitialAccessConfig() {
        initialAccessConfigDisposable = loadInitialAccessConfigCompletable()
            .retryWhen {
                it.flatMap {
                    Flowable.timer(30, TimeUnit.SECONDS)
                }
            }
            .subscribeBy(onError = {
                connectionObservable.onError(it)
            }, onComplete = {
                saveConsoleConnectStat(connectionOptions.consoleConnectTime)
            })
    }

    /**
     * Completes at once when Access is not in normal use. Otherwise it zips, on the io scheduler,
     * the user assets status, the current user and one Access info source into an AccessConfig. A
     * failing user call, or a failing fallback after a failed prefetch, fails the whole load. On
     * success it publishes the config and starts the follow-up loads.
     */
    private fun loadInitialAccessConfigCompletable(): Completable {
        if (!connectionOptions.controllerInfo.isAccessInNormalUsing) {
            return Observable.empty<AccessConfig>().ignoreElements()
        }
        val consoleInfoTime = FirebaseLogHelper.ConsoleInfoTime().apply {
            onStart()
        }
        connectionOptions.consoleConnectTime.onApiRequestStart()
        return Single.zip<UserAssetsStatus, User, AccessInfo, AccessConfig>(
            getUserAssetsInfo().onErrorReturn {
                val isActivated = if (it is RetrofitResponseException) {
                    !(it.code == -3 || it.code == -20)
                } else {
                    true
                }
                UserAssetsStatus(
                    isActivated,
                    UserAssetsInfo(
                        supportTouchPass = _accessConfig?.supportTouchPass()
                    )
                )
            },
            loadUserSelf(true).doOnSuccess {
                consoleInfoTime.onUserApiRequested()
            },
            getAccessPrefetchInfo().map {
                AccessInfo(prefetchInfo = it)
            }.doOnSuccess {
                consoleInfoTime.onApiRequested()
            }.onErrorResumeNext {
                getAccessControllerInfo().map {
                    AccessInfo(controllerAccessInfo = it)
                }
            },
            Function3<UserAssetsStatus, User, AccessInfo, AccessConfig> { userAssetsStatus, user, accessInfo ->
                logger.i("loadInitialAccessConfig:$userAssetsStatus")
                AccessConfig(
                    user,
                    accessInfo.controllerAccessInfo,
                    accessInfo.prefetchInfo,
                    userAssetsStatus
                )
            }
        ).subscribeOn(Schedulers.io()).doOnSuccess { accessConfig ->
            connectionOptions.consoleConnectTime.onApiRequested()
            consoleInfoTime.onApiRequested()
            logger.i("loadInitialAccessConfig complete ${consoleInfoTime.consoleOutput}")
            // API timing is reported under the label of whichever source answered.
            if (accessConfig.prefetchInfo != null) {
                FirebaseLogHelper.reportApiTimeResult(
                    "prefetch_info",
                    isDirect,
                    consoleInfoTime
                )
            } else if (accessConfig.controllerAccessInfo != null) {
                FirebaseLogHelper.reportApiTimeResult(
                    "access_info",
                    isDirect,
                    consoleInfoTime
                )
            }
            onAccessConfigReceived(accessConfig)
            // When prefetch answered, Access info is fetched in the background, retried every two
            // seconds with no limit, and merged into the config.
            if (accessConfig.controllerAccessInfo == null) {
                accessInfoDisposable = getAccessControllerInfo()
                    .toObservable()
                    .map {
                        // The copy starts from the latest config, so anything received in
                        // between, such as a user assets refresh, is kept.
                        (_accessConfig ?: accessConfig).copy(controllerAccessInfo = it)
                    }
                    .retryWhen {
                        it.flatMap {
                            Observable.timer(2, TimeUnit.SECONDS)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        onAccessConfigReceived(it)
                    }, {
                        logger.e("error while loading access info", it)
                    })
            }
            // Follow-up loads run only after a successful initial config, each retrying on its
            // own.
            loadNfcAppKey()
            loadOrgManager()
            loadIdentityServiceStatus()
        }.ignoreElement()
    }

    /**
     * Without org manage support the validator gets null and no request is made. Otherwise it
     * fetches the org data, retrying two seconds after each error, and hands the data field to the
     * validator.
     */
    private fun loadOrgManager() {
        if (!uniFiScopesValidator.isSupportOrgManage) {
            uniFiScopesValidator.updateOrgManage(null)
            return
        }
        loadOrgManageDisposable = requestAndParse<JsonResult<OrgManage>>(
            "/ulp-go/api/v2/org", object : TypeToken<JsonResult<OrgManage>>() {}.type, Method.GET
        ).toV2Single()
            .errorCheck().toV3Single()
            .retryWhen {
                it.flatMap {
                    Flowable.timer(2, TimeUnit.SECONDS)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                uniFiScopesValidator.updateOrgManage(it.data)
            }, {
                uniFiScopesValidator.updateOrgManage(null)
            })
    }

    /**
     * Runs only when AppUtils.canRegisterCard allows it; the configs request is retried two
     * seconds after each error.
     */
    private fun loadNfcAppKey() {
        if (!AppUtils.canRegisterCard()) {
            return
        }
        loadNfcAppKeyDisposable =
            requestAndParse<JsonResult<Any>>(
                "/api/v2/configs", object : TypeToken<JsonResult<Any>>() {}.type, Method.GET
            )
                .toV2Single()
                .errorCheck().toV3Single()
                .retryWhen {
                    it.flatMap {
                        Flowable.timer(2, TimeUnit.SECONDS)
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({
                }, {
                    logger.e("error loadNfcAppKey", it)
                })
    }

    /**
     * Fetches the identity service status, retrying two seconds after each error, and hands its
     * data field to the validator.
     */
    private fun loadIdentityServiceStatus() {
        identityServiceStatusDisposable = getIdentityServiceStatus()
            .retryWhen {
                it.flatMap {
                    Flowable.timer(2, TimeUnit.SECONDS)
                }
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                uniFiScopesValidator.updateIdentityServiceStatus(it.data)
            }, {
                logger.e("error while load access info", it)
            })
    }

    /**
     * Single entry point for every config: it stores it, updates the scope validator, saves a
     * present update channel to preferences, then relays it. cache=true marks a config restored
     * from RxCache.
     */
    internal fun onAccessConfigReceived(accessConfig: AccessConfig, cache: Boolean = false) {
        this._accessConfig = accessConfig
        uniFiScopesValidator.update(accessConfig)
        accessConfig.appUpdateChannel()?.let {
            appPreference.appUpdateChannel = it
        }
        updateAccessConfigRelays(accessConfig, cache)
    }

    /**
     * Cached configs skip the live relay, so liveAccessConfig, the throttled saver and
     * saveLastAccessConfig see only configs fetched in this session; accessConfigRelay receives
     * both kinds.
     */
    private fun updateAccessConfigRelays(accessConfig: AccessConfig, cached: Boolean = false) {
        logger.d("updateAccessConfigRelays $cached")
        if (!cached) {
            liveAccessConfigRelay.accept(accessConfig.toOptional())
        }
        accessConfigRelay.accept(accessConfig)
    }

    /**
     * Sends through request and decodes the UTF-8 response with Gson into typeOfT. The explicit
     * Type keeps generic arguments such as JsonResult<User>, which T alone loses to erasure. A
     * parse exception becomes the Single's error.
     */
    protected fun <T : Any> requestAndParse(
        path: String,
        typeOfT: Type,
        method: Method = Method.GET,
        body: Any? = null,
        headers: Map<String, HeaderValue>? = null,
        controllerType: ControllerType = ControllerType.ACCESS,
        usePostWithByteArray: Boolean = false,
        contentType: String = "",
    ): Single<T> {
        return request(path, method, body, headers, usePostWithByteArray, contentType, controllerType)
            .map { bytes ->
                gson.fromJson<T>(String(bytes, Charsets.UTF_8), typeOfT)
            }
    }

    private fun getIdentityServiceStatus(): Single<JsonResult<IdentityServiceStatus>> =
        requestAndParse<JsonResult<IdentityServiceStatus>>(
            "/ulp-go/api/v2/identity/service/status",
            object : TypeToken<JsonResult<IdentityServiceStatus>>() {}.type,
            Method.GET,
            controllerType = ControllerType.ACCESS
        ).errorCheck()

    /**
     * A null data field throws inside map and fails the Single, which the initial load handles
     * like any other prefetch failure.
     */
    private fun getAccessPrefetchInfo(): Single<AccessPrefetchInfo> =
        requestAndParse<JsonResult<AccessPrefetchInfo>>(
            "/api/v2/access/prefetch_info",
            object : TypeToken<JsonResult<AccessPrefetchInfo>>() {}.type,
            Method.GET
        )
            .errorCheck()
            .map {
                it.data!!
            }

    /**
     * When the validator reports that the assets service status cannot be checked, it answers
     * activated, with supportTouchPass from the current config, and makes no request. Otherwise it
     * calls the assets endpoint with an empty header map, which gets the default user-agent and
     * read-timeout headers added.
     */
    private fun getUserAssetsInfo(): Single<UserAssetsStatus> {
        if (!uniFiScopesValidator.supportCheckUserAssetsServiceStatus()) {
            return Single.just(
                UserAssetsStatus(
                    true,
                    UserAssetsInfo(
                        supportTouchPass = _accessConfig?.supportTouchPass()
                    )
                )
            )
        }
        return requestAndParse<JsonResult<UserAssetsInfo>>(
            "/user-assets/api/v1/info",
            object : TypeToken<JsonResult<UserAssetsInfo>>() {}.type,
            Method.GET,
            null,
            emptyMap()
        )
            .errorCheck().map {
                UserAssetsStatus(
                    true, it.data!!
                )
            }
    }

    /**
     * available=false makes no request and records the assets as not activated. Otherwise the
     * fetched status is merged into the current config; on error a fallback status built with the
     * same -3/-20 rule as the initial load is merged instead, and the error still reaches the
     * caller. With no config yet, nothing is merged.
     */
    fun refreshUserAssetsInfo(available: Boolean = true): Single<UserAssetsStatus> {
        return if (available) {
            getUserAssetsInfo().doOnSuccess { userAssetsStatus ->
                _accessConfig?.let { config ->
                    onAccessConfigReceived(config.copy(userAssetsStatus = userAssetsStatus))
                }
            }.doOnError {
                val isActivated = if (it is RetrofitResponseException) {
                    !(it.code == -3 || it.code == -20)
                } else {
                    true
                }

                val userAssets = UserAssetsStatus(
                    isActivated,
                    UserAssetsInfo(supportTouchPass = _accessConfig?.supportTouchPass())
                )

                _accessConfig?.let { config ->
                    onAccessConfigReceived(config.copy(userAssetsStatus = userAssets))
                }
            }
        } else {
            Single.just(
                UserAssetsStatus(
                    false,
                    UserAssetsInfo(supportTouchPass = _accessConfig?.supportTouchPass())
                )
            ).doOnSuccess { userAssetsStatus ->
                _accessConfig?.let { config ->
                    onAccessConfigReceived(config.copy(userAssetsStatus = userAssetsStatus))
                }
            }
        }
    }

    /**
     * Used as the prefetch fallback and for the background fill after a prefetch; missing data
     * fails the Single.
     */
    fun getAccessControllerInfo(): Single<ControllerAccessInfo> =
        requestAndParse<JsonResult<ControllerAccessInfo>>(
            "/api/v2/access/info",
            object : TypeToken<JsonResult<ControllerAccessInfo>>() {}.type,
            Method.GET
        ).errorCheck().map {
            it.data!!
        }

    /**
     * On success, merges the fetched Access info into the current config, if there is one.
     */
    fun refreshAccessControllerInfo(): Single<ControllerAccessInfo> =
        getAccessControllerInfo().doOnSuccess { controllerAccessInfo ->
            _accessConfig?.let { config ->
                onAccessConfigReceived(config.copy(controllerAccessInfo = controllerAccessInfo))
            }
        }

    /**
     * Passes the fetched user to UserSelfSaveConsumer with printInfo; printInfo also turns on the
     * success log.
     */
    fun loadUserSelf(printInfo: Boolean = false): Single<User> =
        requestAndParse<JsonResult<User>>(
            "/api/v2/user/self",
            object : TypeToken<JsonResult<User>>() {}.type,
            Method.GET
        ).errorCheck().map {
            it.data!!
        }.doOnSuccess(UserSelfSaveConsumer(printInfo, this)).doOnSuccess {
            if (printInfo) {
                logger.i("loadUserSelf success")
            }
        }

    /**
     * Fetches the settings through RxCache's transformer under a console-scoped key with the given
     * strategy, converting to Rx 2 for errorCheck and the transformer and back to Rx 3 afterwards.
     * Each emitted model updates the scope validator.
     */
    fun getAccessSetting(strategy: RxCacheStrategy = RxCacheStrategy.CacheAndRemote): Observable<AccessSettingModel> {
        return RxUtilsK.toV3Observable(
            requestAndParse<JsonResult<AccessSettingModel>>(
                "/api/v2/settings",
                object : TypeToken<JsonResult<AccessSettingModel>>() {}.type,
                Method.GET
            ).toObservable()
                .toV2Observable()
                .errorCheck()
                .compose(
                    RxCache.default.transformer<JsonResult<AccessSettingModel>>(
                        getConsoleKey("ulp_settings"),
                        object : TypeToken<JsonResult<AccessSettingModel>>() {}.type,
                        strategy
                    )
                )
                .map {
                    it.data.data!!
                }
        ).doOnNext {
            uniFiScopesValidator.updateUlpSettingModel(it)
        }
    }

    /**
     * Reports the failed connect with the local flag and records the exception in Crashlytics
     * under a custom key.
     */
    private fun onConnectionError(throwable: Throwable) {
        reportConsoleConnectResult(
            false,
            isDirectConnect = connectionOptions.isLocal,
            err = throwable
        )
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("console_connection_exception", true)
            recordException(throwable)
        }
    }

    /**
     * Tears down session state. saveLastAccessConfig reads the live relay, so it must run before
     * the relay is emptied on the last line. An empty Access client is published, which
     * observeAccessClient filters out. clientInitObservable and dataClient are left as they are.
     */
    fun disconnect() {
        logger.i("disconnect")
        connectedSince = null
        isConnected = false
        accessConfigCacheDisposable.dispose()
        cacheAccessConfigDisposable.dispose()
        saveLastAccessConfig()
        initialAccessConfigDisposable.dispose()
        accessStateDisposable.dispose()
        controllerSystemInfoDisposable.dispose()
        disposeAccessClient()
        accessInfoDisposable.dispose()
        loadNfcAppKeyDisposable.dispose()
        loadOrgManageDisposable.dispose()
        identityServiceStatusDisposable.dispose()
        liveAccessConfigRelay.accept(Optional.none())
    }

    /**
     * Runs only when a live config exists; any earlier pending save is disposed, and results and
     * errors are ignored.
     */
    private fun saveLastAccessConfig() {
        liveAccessConfigRelay.value?.getOrNull()?.let {
            accessConfigSaveDisposable.dispose()
            accessConfigSaveDisposable =
                RxUtilsK.toV3Observable(
                    RxCache.default.saveAsync(accessConfigKey, it)
                ).subscribeOn(Schedulers.io())
                    .subscribe({
                    }, {
                    })
        }
    }

    /**
     * Looks for the library UntrustedCertificateException among the direct members of an Rx 2 or
     * Rx 3 CompositeException, or along the cause chain of any other throwable. Composite members'
     * own causes are not searched. If a match is found, it returns the app's exception with the
     * host and the certificates; otherwise it returns the original throwable.
     */
    private fun Throwable.interceptUntrustedCertificateException(host: String): Throwable {
        val untrustedCertificateError = when (this) {
            is CompositeException -> exceptions.filterIsInstance<UntrustedCertificateException>().firstOrNull()
            is io.reactivex.rxjava3.exceptions.CompositeException ->
                exceptions.filterIsInstance<UntrustedCertificateException>().firstOrNull()
            else -> {
                val found = generateSequence(this) { it.cause }
                    .filterIsInstance<UntrustedCertificateException>()
                    .firstOrNull()

                found
            }
        }

        return untrustedCertificateError?.let {
            com.privovio.basebusiness.unifi.error.UntrustedCertificateException(
                host,
                untrustedCertificateError.certificates,
            )
        } ?: this
    }

    /**
     * Requests a remote connection for the device id, forwarding WebRTC progress events to the
     * timing recorder and ignoring all others. The connection object is added to connections when
     * the route is built, before connect() is subscribed. Errors are logged and passed on.
     */
    private fun connectCloudClient(connectionOptions: ConnectionOptions): Flowable<Connection> {
        return uniFiCore
            .getRemoteConnection(connectionOptions.controllerInfo.deviceId, true) { event ->
                when (event) {
                    WebRTCConnectionEvent.Started -> {
                        connectionOptions.consoleConnectTime.onWebRtcStarted()
                    }
                    WebRTCConnectionEvent.MqttClientConnected -> {
                        connectionOptions.consoleConnectTime.onMqttClientConnected()
                    }
                    WebRTCConnectionEvent.LocalSdpSet -> {
                        connectionOptions.consoleConnectTime.onLocalSdpSet()
                    }
                    WebRTCConnectionEvent.RemoteSdpSet -> {
                        connectionOptions.consoleConnectTime.onRemoteSdpSet()
                    }
                    WebRTCConnectionEvent.IceGatheringComplete -> {
                        connectionOptions.consoleConnectTime.onIceGatheringComplete()
                    }
                    else -> {
                    }
                }
            }
            .apply {
                connections.add(this)
            }
            .connect()
            .doOnNext {
                logger.i("connected to controller step =>connect remote success")
            }
            .timeout(Flowable.timer(30, TimeUnit.SECONDS)) {
                Flowable.never<Long>()
            }
            .doOnError {
                logger.i("connected to controller step =>connect remote fail")
            }
            .onErrorResumeNext {
                Flowable.error(it)
            }
            .doOnSubscribe {
            }
            .doFinally {
                Timber.d("UCoreClient remote finally")
            }
    }

    /**
     * Builds a direct connection to host with the console's NCA token when the user is logged in
     * and the token is non-empty, otherwise with username, password, two-factor token and the
     * default MFA flag. A null or empty host gives a route that never emits, so it neither wins
     * nor fails the race. Any error ends the route through DirectClientErrorMapper.
     */
    private fun connectDirectClient(
        connectionOptions: ConnectionOptions,
        host: String?
    ): Flowable<Connection> {

        val localConnectionInfo = host?.takeIf { it.isNotEmpty() }?.let { LocalConnectionInfo(it, connectionOptions.controllerInfo.macAddress.toString()) }
        var directConnect: Connection? = null
        // For example, a logged-in user with an empty token falls through to the username and
        // password path.
        val hasNcaToken = appPreference.isUserLogin && (!connectionOptions.controllerInfo.ncaToken.isNullOrEmpty())

        return if (localConnectionInfo != null) {
            if (hasNcaToken) {
                directConnect = uniFiCore.getDirectConnection(
                    controllerId,
                    localConnectionInfo.host,
                    connectionOptions.controllerInfo.macAddress.toString(),
                    connectionOptions.controllerInfo.ncaToken
                )
            } else {
                val username = connectionOptions.username.orEmpty()
                val password = connectionOptions.password.orEmpty()
                // Missing credentials fail only this route, before any connection object is
                // created.
                if (username.isEmpty() || password.isEmpty()) {
                    return Flowable.error(MissingCredentialsException())
                }
                directConnect = uniFiCore.getDirectConnection(
                    controllerId,
                    localConnectionInfo.host,
                    connectionOptions.controllerInfo.macAddress.toString(),
                    username,
                    password,
                    connectionOptions.twoFaToken,
                    connectionOptions.sendDefaultMfa
                )
            }
            if (directConnect != null) {
                this.connections.add(directConnect)

                directConnect.connect()
                    .timeout(Flowable.timer(5, TimeUnit.SECONDS)) {
                        Flowable.timer(10, TimeUnit.SECONDS)
                    }
                    .doOnNext {
                        logger.i("connected to controller step =>connect direct success")
                    }
                    .doOnError {
                        logger.i("connected to controller step =>connect direct fail")
                    }
                    // Any error ends this route (DirectRetryWrapper retried only an untrusted certificate once
                    // trusted, which the console client here cannot do), mapped to the app's sign-in errors
                    .onErrorResumeNext(DirectClientErrorMapper)
                    .doOnSubscribe {
                        logger.i("connected to controller step =>connect direct")
                    }
                    .doFinally {
                        Timber.d("UCoreClient direct finally")
                    }
            } else {
                Flowable.never()
            }
        } else {
            Flowable.never()
        }
    }

    /**
     * Streams a download into byteChannel at the console path with the default headers, emitting
     * progress items. It does not wait on clientInitObservable, and getDateClient runs when
     * download is called, so for Access dataClient must already be set then.
     */
    fun download(
        path: String,
        method: Method,
        jsonBody: String?,
        headers: Map<String, HeaderValue>?,
        byteChannel: WritableByteChannel,
        controllerType: ControllerType = ControllerType.ACCESS,
    ): Flowable<Connection.DataClient.DownloadProgress> = getDateClient(controllerType).toFlowable()
        .flatMap { client ->
            client.download(
                path.toUCorePath(controllerType),
                RequestMethod.valueOf(method.name),
                jsonBody,
                fetchAccessDefaultHeaders(headers),
                byteChannel
            )
        }

    /**
     * Dispatches on the body. A String is sent unchanged, null sends no body, and a ByteArray with
     * usePostWithByteArray is POSTed raw with contentType, ignoring method. Anything else is
     * JSON-encoded by Gson using its runtime class, so a ByteArray without the flag becomes a JSON
     * number array. Every branch waits on clientInitObservable before resolving the data client.
     */
    fun request(
        path: String,
        method: Method,
        body: Any?,
        headers: Map<String, HeaderValue>?,
        usePostWithByteArray: Boolean = false,
        contentType: String = "",
        controllerType: ControllerType = ControllerType.ACCESS,
    ): Single<ByteArray> {
        val bodyString = when (body) {
            is String -> {
                requestString(path, method, body, headers, controllerType)
            }
            null -> {
                clientInitObservable.andThenSingle {
                    getDateClient(controllerType)
                        .flatMap { client ->
                            client.request(
                                path.toUCorePath(controllerType),
                                RequestMethod.valueOf(method.name),
                                null,
                                fetchAccessDefaultHeaders(headers)
                            )
                        }
                }
            }
            else -> {
                // The raw byte path is chosen only when the flag is set and the body really is a
                // ByteArray.
                val ext: BooleanExt<Single<ByteArray>> = if (usePostWithByteArray && body is ByteArray) {
                    WithData(requestByteArray(path, body, headers, contentType, controllerType))
                } else {
                    Otherwise
                }
                when (ext) {
                    is Otherwise -> requestString(
                        path,
                        method,
                        gson.toJson(body, body::class.java),
                        headers,
                        controllerType
                    )
                    is WithData -> ext.data
                }
            }
        }

        // timeInterval wraps each result with its timing, and map unwraps it again, so callers get
        // the plain bytes.
        return bodyString
            .timeInterval()
            .map { it.value() }
    }

    private fun requestString(
        path: String,
        method: Method,
        body: String,
        headers: Map<String, HeaderValue>?,
        controllerType: ControllerType = ControllerType.ACCESS,
    ): Single<ByteArray> {
        return clientInitObservable.andThenSingle {
            getDateClient(controllerType)
                .flatMap { client ->
                    client.request(
                        path.toUCorePath(controllerType),
                        RequestMethod.valueOf(method.name),
                        body,
                        fetchAccessDefaultHeaders(headers)
                    )
                }
        }
    }

    private fun requestByteArray(
        path: String,
        body: ByteArray,
        headers: Map<String, HeaderValue>?,
        contentType: String = "",
        controllerType: ControllerType = ControllerType.ACCESS,
    ): Single<ByteArray> {
        return clientInitObservable.andThenSingle {
            getDateClient(controllerType)
                .flatMap { client ->
                    client.request(
                        path.toUCorePath(controllerType),
                        RequestMethod.POST,
                        body,
                        fetchAccessDefaultHeaders(headers),
                        contentType
                    )
                }
        }
    }

    /**
     * Adds the user agent when missing, then a read-timeout header of 60 under
     * "TimeoutHeaders.READ_TIMEOUT" unless the caller already set that key, so a caller's value
     * wins. For example, {"x": v} becomes {"x": v, "user-agent": agent,
     * "TimeoutHeaders.READ_TIMEOUT": 60}.
     */
    private fun fetchAccessDefaultHeaders(headers: Map<String, HeaderValue>?): Map<String, HeaderValue> {
        return fetchUserAgentHeaders(headers)
            .takeIf { it["TimeoutHeaders.READ_TIMEOUT"] != null }
            ?: fetchUserAgentHeaders(headers).plus(
            Pair(
                "TimeoutHeaders.READ_TIMEOUT",
                HeaderValue.NumberHeader(60)
            )
        )
    }

    /**
     * null headers give the shared default map; otherwise it returns a new map with the user agent
     * added, unless the exact key "user-agent" is present. Keys match case-sensitively, so an
     * entry under "User-Agent" does not count.
     */
    private fun fetchUserAgentHeaders(headers: Map<String, HeaderValue>?): Map<String, HeaderValue> {
        return when {
            headers == null -> {
                userAgentHeader
            }
            headers[USER_AGENT_HEADER] == null -> {
                headers.plus(
                    Pair(
                        USER_AGENT_HEADER,
                        HeaderValue.StringHeader(getUserAgent())
                    )
                )
            }
            else -> {
                headers
            }
        }
    }

    /**
     * Computed on first use and reused; an empty result is recomputed on every call.
     */
    private fun getUserAgent(): String {
        if (userAgent.isNullOrEmpty()) {
            userAgent = Utils.getUserAgentWithFlavor(context)
        }
        return userAgent.orEmpty()
    }

    /**
     * For Access it wraps the stored dataClient, read when this is called, and throws
     * UninitializedPropertyAccessException if it was never set. Other types ask the current
     * connection on every call.
     */
    fun getDateClient(controllerType: ControllerType): Single<out Connection.DataClient> = if (controllerType == ControllerType.ACCESS) {
        Single.just(dataClient)
    } else {
        connection.getDataClient(controllerType)
    }

    /**
     * Waits for client init, then opens a web socket at the console path on the data client for
     * the type.
     */
    fun observableWebSocket(
        path: String,
        controllerType: ControllerType,
        extraBinme: Boolean = false,
    ): Single<ObservableWebSocket> =
        clientInitObservable.andThenSingle {
            getDateClient(controllerType)
                .flatMap { client ->
                    client.observableWebSocket(
                        path.toUCorePath(controllerType),
                        extraBinme
                    )
                }
        }

    /**
     * Waits for client init, then asks the current connection for the Protect data client.
     */
    fun getProtectClient(): Single<out Connection.DataClient> = clientInitObservable.andThenSingle {
        connection.getDataClient(ControllerType.PROTECT)
    }

    fun getAccessClient(): Single<out Connection.DataClient> = getDateClient(ControllerType.ACCESS)

    /**
     * Access and users paths gain their proxy prefix, and every other type loses one leading
     * slash. For example, "/api/v2/user/self" for ACCESS becomes "/proxy/access/api/v2/user/self",
     * and "/api/x" for PROTECT becomes "api/x".
     */
    private fun String.toUCorePath(
        controllerType: ControllerType
    ): String {
        return when (controllerType) {
            ControllerType.USERS -> {
                "/proxy/users$this"
            }
            ControllerType.ACCESS -> {
                "/proxy/access$this"
            }
            else -> {
                removePrefix("/")
            }
        }
    }

    /**
     * Every system info item maps to the same connection, which distinctUntilChanged drops, so
     * only the start item passes. The stream lives and ends with the system info stream.
     */
    private fun observeConnectionAndSystemInfo(connection: Connection): Flowable<Connection> {
        return connection.observeSystemInfo().map {
            connection
        }.startWithItem(connection)
            .distinctUntilChanged()
    }

    /**
     * Evaluated at subscription: it takes the first HttpConnection created so far, or fails with
     * IllegalStateException when none has been created yet.
     */
    private val localConnection: Single<Connection>
        get() =
            Single.fromCallable {
                connections.firstOrNull {
                    it is HttpConnection
                }
                    ?: error("Connection not initialized")
            }

    /**
     * The cast cannot fail, because localConnection only returns HttpConnection instances.
     */
    fun sendOneTimePassword(
        authenticator: TwoFaAuthenticator.Email
    ): Completable = localConnection
        .flatMapCompletable { connection ->
            (connection as HttpConnection).sendOneTimePassword(authenticator)
        }

    /**
     * Same lookup and cast as the email variant, sending the code over SMS.
     */
    fun sendOneTimePassword(
        authenticator: TwoFaAuthenticator.Sms
    ): Completable = localConnection
        .flatMapCompletable { connection ->
            (connection as HttpConnection).sendOneTimePassword(authenticator)
        }

    /**
     * Needs a direct HttpConnection created by a route; otherwise it fails with "Connection not
     * initialized".
     */
    fun sendMfaPushNotification(): Completable = localConnection
        .flatMapCompletable { connection ->
            (connection as HttpConnection).sendMfaPushNotification()
        }

    /**
     * Polls the login state on the first direct HttpConnection.
     */
    fun pollMfaLogin(): Single<MfaPollResponse> =
        localConnection.flatMap { connection ->
            (connection as HttpConnection).pollMfaLogin()
        }

    /**
     * Takes the latest connection from the current connection subject, so connect must have
     * delivered a connection first. It then maps the console user to permissions.
     */
    fun getConsoleUserPermissions(): Single<ConsoleUserPermissions> =
        connectionObservable
            .firstOrError()
            .flatMap { it.getUCoreUser() }
            .map { ConsoleUserPermissions.of(it) }

    /**
     * JvmName keeps this function apart from the getter generated for the connectionOptions
     * property.
     */
    @JvmName("connectionOptionsOf")
    fun getConnectionOptions(): ConnectionOptions = connectionOptions

    companion object {
        /**
         * Retry budget for fetching the Access client in observeAccessState.
         */
        private const val MAX_RETRY_COUNT = 3

        /**
         * Lower-case key; fetchUserAgentHeaders matches it exactly.
         */
        private const val USER_AGENT_HEADER = "user-agent"
    }
}
