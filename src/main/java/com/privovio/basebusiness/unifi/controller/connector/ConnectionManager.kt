/*
 * Keeps one UCoreControllerClient per deviceId and publishes each connection attempt's result
 * through a per-device BehaviorSubject that callers observe. startConnectionSequence reuses or
 * creates the client and subject, then runs connect on an io thread with a 30-second first-item
 * timeout. It pushes either the client or the error into the subject. Four maps, all keyed by
 * deviceId, hold clients, subjects, attempt subscriptions and delayed cleanup timers.
 * observeControllerClient cancels any pending cleanup on subscribe and starts a five-minute
 * cleanup timer on dispose.
 */
package com.privovio.basebusiness.unifi.controller.connector

import android.content.Context
import com.google.gson.Gson
import com.ui.unifi.core.base.UniFiCore
import com.ui.unifi.core.base.net.client.Connection
import com.privovio.basebusiness.extensions.subscribeBy
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.preference.ConsoleSettingsPreference
import com.privovio.basebusiness.unifi.account.SecuredDataStreamManager
import com.privovio.basebusiness.unifi.connect.ConsoleHostVerifier
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.websocket.WebSocketNotificationService
import com.privovio.data.dao.ConsoleConnectStatDao
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ConnectionManager(
    val context: Context,
    val gson: Gson,
    val appPreference: AppPreference,
    val uniFiCore: UniFiCore,
    val consoleSettingsPreference: ConsoleSettingsPreference,
    val securedDataStreamManager: SecuredDataStreamManager,
    private val consoleHostVerifier: ConsoleHostVerifier,
    private val consoleConnectStatDao: ConsoleConnectStatDao
) {
    /**
     * Clients stay here across attempts, so a later startConnectionSequence for the same deviceId
     * reuses the same client.
     */
    private val connections: ConcurrentHashMap<String, UCoreControllerClient> = ConcurrentHashMap()
    /**
     * A subject that has completed or failed stays here until replaced, because a terminated
     * subject can never emit again.
     */
    private val observableConnections: ConcurrentHashMap<String, BehaviorSubject<UCoreControllerClient>> = ConcurrentHashMap()
    /**
     * A stored subscription that is not yet disposed means an attempt for that device is still
     * running.
     */
    private val subscriptions: ConcurrentHashMap<String, Disposable> = ConcurrentHashMap()
    /**
     * Pending five-minute timers from initiateConnectionCleanup, kept so a new subscriber can
     * cancel them.
     */
    private val cleanupSubscriptions: ConcurrentHashMap<String, Disposable> = ConcurrentHashMap()

    private val logger by lazy { LoggerManager.get().getLogger("ui", "ConnectionManager") }

    /**
     * Returns the stored subject only while it can still emit; otherwise it stores and returns a
     * fresh one, so retries after an error get a usable subject.
     */
    private fun getConnectionObservable(deviceId: String): BehaviorSubject<UCoreControllerClient> {
        val disposable = observableConnections[deviceId]
        return if (disposable != null && !disposable.hasComplete() && !disposable.hasThrowable()) {
            disposable
        } else {
            BehaviorSubject.create<UCoreControllerClient>()
                .also { observableConnections[deviceId] = it }
        }
    }

    /**
     * Only clients whose isDirect is true are torn down; the other connections stay in the map.
     */
    fun disconnectLocalConnections() {
        val it = connections.iterator()
        while (it.hasNext()) {
            val (deviceId, connection) = it.next()
            if (connection.isDirect) {
                disconnectController(deviceId)
                it.remove()
            }
        }
    }

    /**
     * Attempt to connect to controller
     * @param connectionOptions parameters to connect
     * @return `Observable<UCoreControllerClient>`
     */
    fun startConnectionSequence(connectionOptions: ConnectionOptions): Observable<UCoreControllerClient> {
        val controllerInfo: ControllerInfo = connectionOptions.controllerInfo
        val deviceId = connectionOptions.controllerInfo.deviceId
        val mac: String = connectionOptions.controllerInfo.mac ?: ""
        val observable: BehaviorSubject<UCoreControllerClient> = getConnectionObservable(deviceId)

        // While an attempt is live no second one starts, and the caller receives the same subject
        // the running attempt will feed.
        if (!isConnectionInProgress(deviceId)) {
            val controllerClient = getConnection(controllerInfo)

            logger.d("Generating new connection! Connecting to %s", deviceId)
            val subscription = getConnectionObservable(controllerClient, connectionOptions)
                .doOnSubscribe {
                    logger.e("Generating new connection! Connecting to %s", "doOnSubscribe")
                }
                .map { controllerClient }
                .timeout(Observable.timer(TIMEOUT, TimeUnit.MILLISECONDS)) { Observable.never<Any>() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        logger.i("We have a new connection to NVR!")
                        observable.onNext(it)
                        // WebSocket notifications start only for controllers flagged
                        // isAccessInNormalUsing.
                        if (it.connectionOptions.controllerInfo.isAccessInNormalUsing) {
                            subNotification(mac)
                        }
                    },
                    {
                        logger.e("Failed to connect to NVR " + observable.hasValue())
                        // Subscribers see the failure; the subject is then removed by
                        // disposeSubscription only if nobody is observing it. Otherwise
                        // getConnectionObservable replaces it on the next attempt.
                        observable.onError(it)
                        disposeSubscription(deviceId)
                        unSubNotification(mac)
                    },
                    { observable.onComplete() }
                )
            // Stored so isConnectionInProgress can see the attempt, and so cleanup and disconnect
            // can cancel it.
            subscriptions[deviceId] = subscription
        } else {
            logger.i("It is already trying to connect to %s", deviceId)
        }
        return observable
    }

    private fun subNotification(macAddress: String) {
        WebSocketNotificationService.startWebSocketNotification(context, macAddress)
    }

    private fun unSubNotification(macAddress: String) {
        WebSocketNotificationService.stopWebSocketNotification(context, macAddress)
    }

    /**
     * A new client is created and stored only when none exists for this deviceId.
     */
    fun getConnection(controllerInfo: ControllerInfo): UCoreControllerClient {
        return connections[controllerInfo.deviceId] ?: UCoreControllerClient(
            context,
            controllerInfo.deviceId,
            gson,
            uniFiCore,
            appPreference,
            consoleHostVerifier,
            consoleConnectStatDao,
        ).also { connections[controllerInfo.deviceId] = it }
    }

    private fun getConnectionObservable(
        controllerClient: UCoreControllerClient,
        connectionOptions: ConnectionOptions
    ): Observable<Connection> {
        return controllerClient.connect(connectionOptions).toV2Observable()
    }

    /**
     * A subscribe lambda observer reports disposed once its stream completes or errors, so a
     * finished attempt no longer blocks a new one.
     */
    private fun isConnectionInProgress(deviceId: String): Boolean {
        val it = subscriptions[deviceId]
        return it != null && !it.isDisposed
    }

    /**
     * Disconnect all connections.
     */
    @Synchronized
    fun disconnectAll() {
        // Any exception stops the loop silently, which can leave later devices connected.
        runCatching {
            val it = connections.keys.iterator()
            while (it.hasNext()) {
                disconnectController(it.next())
                it.remove()
            }
        }
    }

    fun observeControllerClient(deviceId: String): Observable<UCoreControllerClient> {
        // Deferring makes the cleanup cancel and the subject lookup run at each subscription
        // rather than at call time. For example, disposing at t=0 and resubscribing at t=2 min
        // cancels the timer and reuses the same subject.
        return Observable.defer<UCoreControllerClient> {
            stopConnectionCleanup(deviceId)
            getConnectionObservable(deviceId)
        }.doOnDispose {
            initiateConnectionCleanup(deviceId)
        }
    }

    private fun stopConnectionCleanup(deviceId: String) {
        cleanupSubscriptions.remove(deviceId)?.dispose()
    }

    private fun initiateConnectionCleanup(deviceId: String) {
        stopConnectionCleanup(deviceId)
        Timber.d("initiateConnectionCleanup")
        // After KEEP_CONNECTION_ALIVE_SECONDS (300 s) the subject is released if it still has no
        // observers. The timer is stored so stopConnectionCleanup can cancel it.
        Observable.timer(
            KEEP_CONNECTION_ALIVE_SECONDS,
            TimeUnit.SECONDS
        ).subscribeBy(onError = {
            Timber.w(it, "Uh oh! Something went wrong while trying to dispose unused connection")
        }, onComplete = {
            disposeObservable(deviceId)
        }).also { cleanupSubscriptions[deviceId] = it }
    }

    /**
     * Runs when the keep-alive timer expires. The subject is failed with DisconnectException so
     * anyone still holding it sees it end, and the attempt is disposed. The client itself stays in
     * connections.
     */
    private fun disposeObservable(deviceId: String) {
        val disposable = observableConnections[deviceId]
        if (disposable != null && !disposable.hasObservers()) {
            observableConnections.remove(deviceId)
            logger.d(
                "CloudController %s has no observers. Disconnecting...",
                deviceId
            )
            if (!disposable.hasComplete() && !disposable.hasThrowable()) {
                disposable.onError(DisconnectException())
            }
            subscriptions[deviceId]
                ?.dispose()
        }
    }

    /**
     * Disconnect the controller.
     * @param deviceId the controller to disconnect
     */
    fun disconnectController(deviceId: String) {
        runCatching {
            // All three entries are removed synchronously, so calls made right after this one see
            // no attempt, no subject and no client for the device.
            val disposable = subscriptions.remove(deviceId)
            val connectionObservable = observableConnections.remove(deviceId)
            // The client is removed here too, so a new attempt creates its own client instead of
            // reusing the one torn down below.
            val connection = connections.remove(deviceId)

            // The actual teardown runs later on an io thread, off the caller's thread.
            Schedulers.io().scheduleDirect {
                Timber.d("Disconnecting from: %s", deviceId)
                disposable?.dispose()
                connectionObservable?.onComplete()
                // Cancels any keep-alive timer so it cannot later act on a subject that no longer
                // belongs to this connection.
                stopConnectionCleanup(deviceId)
                connection?.disconnect()
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Called from the attempt's error callback; it applies the same no-observers rule as
     * disposeObservable.
     */
    private fun disposeSubscription(deviceId: String) {
        val disposable = observableConnections[deviceId]
        if (disposable != null && !disposable.hasObservers()) {
            observableConnections.remove(deviceId)
            logger.d("CloudController %s has no observers. Disconnecting...", deviceId)
            if (!disposable.hasComplete() && !disposable.hasThrowable()) {
                disposable.onError(DisconnectException())
            }
            subscriptions[deviceId]?.dispose()
        }
    }

    class DisconnectException : Exception("Disconnected!")

    companion object {
        /**
         * Time out for a connection attempt (in milli second)
         */
        private const val TIMEOUT = 30_000L // 30 secs

        /**
         * 300 seconds of grace between the last observer leaving and the subject being released.
         */
        private const val KEEP_CONNECTION_ALIVE_SECONDS = 5 * 60L  // 5 mins
    }
}
