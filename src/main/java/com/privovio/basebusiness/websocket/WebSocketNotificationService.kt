/*
 * Android service that keeps one notification websocket per console MAC address, driven by start
 * and stop intents built in the companion helpers. A start intent leads to openWebSocket, which
 * registers the socket through the repository on the io scheduler and wraps it in a
 * NotificationWebsocket whose observer hands each message to LocalMsg and marks the MAC as active.
 * A single 10-second loop, started once registration ends, and the socket's CLOSED callback both
 * route into reOpenWebsocket. That method reopens only while login, app visibility, selected
 * console and a Connected controller state all hold. Shared state is the companion maps keyed by
 * MAC, the instance maps of sockets and disposables, and the connectionState fed from
 * appController.
 */
package com.privovio.basebusiness.websocket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.privovio.basebusiness.App
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.basebusiness.websocket.base.BaseWebsocket
import com.privovio.basebusiness.websocket.base.LocalMsg
import com.privovio.basebusiness.websocket.base.NotificationWebsocket
import com.privovio.log.LoggerManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class WebSocketNotificationService : Service() {
    private val logger = LoggerManager.get().getLogger("push", "NotificationService")
    private val gson by lazy { App.baseComponent.gson }
    private val appPreference by lazy { App.baseComponent.appPreference }
    private val authHelper by lazy { App.baseComponent.authHelperV2 }
    private val uniFiScopesValidator by lazy { App.baseComponent.uniFiScopesValidator }
    private val uniFiRepository by lazy { App.baseComponent.uniFiRepository }
    private val serverHolder by lazy { App.baseComponent.serverHolder }
    private val notificationHelper by lazy { App.baseComponent.notificationHelper }
    private val appController by lazy { App.baseComponent.appController }

    /**
     * Nothing binds to this service; callers reach it only through the start intents sent by the
     * companion helpers.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Written by the appController subscription and read only in reOpenWebsocket, where anything
     * other than Connected cancels the reopen.
     */
    private var connectionState: UCoreConnectController.ConnectionState =
        UCoreConnectController.ConnectionState.Idle
    /**
     * Both maps are keyed by console MAC; entries are added in openWebSocket and removed together
     * in closeWebSocket or closeWebSocketAll.
     */
    private var notificationWebsockets = ConcurrentHashMap<String, NotificationWebsocket>()
    private var notificationDisposables = ConcurrentHashMap<String, Disposable>()
    /**
     * One loop serves every MAC, so starting the loop for one console cancels the loop running for
     * another.
     */
    private var loopConnectWebSocketDisposable: Disposable? = null
    private var connectionStatesDisposable: Disposable? = null
    /**
     * Volatile because the socket state callbacks that read it can run on threads other than the
     * one running onDestroy.
     */
    @Volatile
    private var isDestroyed = false

    @Synchronized
    private fun reOpenWebsocket(mac: String) {
        runBlocking {
            closeWebSocket(mac)
        }

        // Either a local or a remote login counts as logged in.
        val isUserLogin = authHelper.isLoggedInLocally() || authHelper.isLoggedIn()
        val selectedMac = appPreference.getSelectedDeviceConsoleMac() ?: ""
        // For example, mac "bb" with selected "aa" is false, while an empty mac with selected "aa"
        // counts as the selected console.
        val isSameWithSelectConsole =
            mac == selectedMac || (mac.isEmpty() && selectedMac.isNotEmpty())
        val isConsoleConnected = connectionState == UCoreConnectController.ConnectionState.Connected
        val isAppVisible = AppUtils.isAppVisible()
        // When any condition fails, the socket stays closed and the loop stops, so nothing reopens
        // it until another start intent arrives.
        if (isUserLogin && isAppVisible && isSameWithSelectConsole && isConsoleConnected) {
            logger.d("real re-openWebSocket ${mac.hashCode()}")
            // The loop is stopped here because openWebSocket's doFinally restarts it once
            // registration ends.
            stopLoopConnectWebSocket()
            openWebSocket(mac)
        } else {
            logger.d(
                "cancel re-openWebSocket ${mac.hashCode()} because isAppVisible $isAppVisible user login $isUserLogin " +
                        "isSameWithSelectConsole $isSameWithSelectConsole isConsoleConnected $isConsoleConnected"
            )
            stopLoopConnectWebSocket()
        }
    }

    override fun onCreate() {
        super.onCreate()
        logger.i("onCreate")
        subscribeConnectionStates()
    }

    private fun subscribeConnectionStates() {
        // Errors are swallowed, so connectionState keeps its last value if the stream fails.
        connectionStatesDisposable = appController.connectionStates()
            .subscribe(
                { connectionState = it.connectionState },
                {}
            )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A missing action reads as 0 and matches neither branch, and an intent without a MAC does
        // nothing; both paths return the default result from super.
        val action = intent?.getIntExtra(EXTRA_ACTION, 0)
        val macAddress = intent?.getStringExtra(EXTRA_MAC_ADDRESS)
        if (macAddress != null) {
            logger.d("onStartCommand $action")
            if (action == START_ACTION) {
                openWebSocket(macAddress)
            } else if (action == STOP_ACTION) {
                closeWebSocket(macAddress)
            }
            return super.onStartCommand(intent, flags, startId)
        } else {
            return super.onStartCommand(intent, flags, startId)
        }
    }

    @Synchronized
    private fun openWebSocket(macAddress: String) {
        logger.d("openWebSocket")
        // The flag is set before the asynchronous registration, so a repeated start request for
        // the same MAC returns here while registration is still pending.
        if (websocketState[macAddress] == true) {
            logger.d("openWebSocket already  return")
            return
        }
        websocketState[macAddress] = true
        uniFiRepository.registerNotificationWebsocket(macAddress)
            .doOnSuccess { websocket ->
                logger.d("openWebSocket doOnSuccess")
                // The listener turns every CLOSED transition before the service is destroyed into a
                // reopen attempt, which reOpenWebsocket then lets through or cancels.
                notificationWebsockets[macAddress] = NotificationWebsocket(websocket, logger)
                    .apply {
                        consoleMacAddress = macAddress
                        observer = mObserver
                        onStateChangedListener = BaseWebsocket.OnStateChangedListener { state ->
                            if (state == BaseWebsocket.State.CLOSED && !isDestroyed) {
                                logger.d("re-openWebSocket on closed ${macAddress.hashCode()}")
                                reOpenWebsocket(macAddress)
                            }
                        }
                    }
            }
            .doOnError {
                // Resets websocketState to false, so a later start request for this MAC is not
                // rejected as already open.
                closeWebSocket(macAddress)
                logger.e("registerNotificationWebsocket error ${it.message}")
            }
            .doFinally {
                logger.d("openWebSocket doFinally")
                // RxJava runs doFinally after success, after error or on dispose, so the loop also
                // starts after a failed registration, and its first silent tick retries through
                // reOpenWebsocket.
                startLoopConnectWebSocket(macAddress)
            }
            .doOnSubscribe { notificationDisposables[macAddress] = it }
            .subscribeOn(Schedulers.io())
            .subscribe(LogSingleSubscriber(logger, "registerNotificationWebsocket"))
    }

    // Every 10 seconds: re-open the socket unless a message arrived since the last tick
    private fun startLoopConnectWebSocket(macAddress: String) {
        stopLoopConnectWebSocket()
        logger.d("startLoopConnectWebSocket ${macAddress.hashCode()}")
        // Interval ticks run on RxJava's computation scheduler. For example, a message at 3 s sets
        // the flag and the tick at 10 s clears it; if nothing arrives before 20 s, that tick
        // reopens, so 10 to 20 seconds of silence triggers a reopen.
        loopConnectWebSocketDisposable = Observable.interval(10, TimeUnit.SECONDS).doOnNext {
            if (websocketMsgLoop[macAddress] == true) {
                websocketMsgLoop[macAddress] = false
            } else {
                logger.d("re-openWebSocket $macAddress")
                reOpenWebsocket(macAddress)
            }
        }
            .subscribe({}, {})
    }

    private fun stopLoopConnectWebSocket() {
        logger.d("stopLoopConnectWebSocket")
        loopConnectWebSocketDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    @Synchronized
    private fun closeWebSocket(macAddress: String) {
        logger.d("closeWebSocket")
        try {
            websocketState[macAddress] = false
            val disposable = notificationDisposables[macAddress]
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
                notificationDisposables.remove(macAddress)
                val webSocket = notificationWebsockets[macAddress]
                webSocket?.close()
                notificationWebsockets.remove(macAddress)
            }
        } catch (t: Throwable) {
            logger.e(t)
        }
    }

    private fun closeWebSocketAll() {
        logger.d("closeWebSocketAll")
        try {
            // Cleared first so no console stays marked open; CLOSED callbacks fired by close()
            // below are ignored once the service is destroyed.
            websocketState.clear()
            // Disposing a subscription that has already completed has no effect, so finished and
            // pending registrations are both handled.
            notificationDisposables.values.forEach {
                it.dispose()
            }
            notificationDisposables.clear()
            notificationWebsockets.values.forEach {
                it.close()
            }
            notificationWebsockets.clear()
            stopLoopConnectWebSocket()
        } catch (t: Throwable) {
            logger.e(t)
        }
    }

    override fun onDestroy() {
        logger.d("onDestroy")
        // The flag is set before closing the sockets, and the connection-state subscription is
        // released only after every socket is shut.
        isDestroyed = true
        closeWebSocketAll()
        connectionStatesDisposable?.dispose()
        super.onDestroy()
    }

    private val mObserver: BaseWebsocket.Observer =
        BaseWebsocket.Observer { consoleMacAddress, data ->
            try {
                val isSelectedConsoleMac = appPreference.getSelectedDeviceConsoleMac() == consoleMacAddress
                consoleMacAddress?.let {
                    // Marks the console as active for the current 10-second window, which keeps
                    // the loop from reopening it.
                    websocketMsgLoop[it] = true
                }
                // LocalMsg may be null, and then the message is skipped.
                val msg = LocalMsg(gson, data)

                msg?.invoke(
                    gson,
                    serverHolder,
                    notificationHelper,
                    isSelectedConsoleMac,
                    uniFiScopesValidator
                )
            } catch (t: Throwable) {
                logger.e(t, "=onStreamData=")
            }
        }

    companion object {
        private const val EXTRA_ACTION = "EXTRA_ACTION"
        private const val EXTRA_MAC_ADDRESS = "EXTRA_MAC_ADDRESS"
        const val START_ACTION = 1
        const val STOP_ACTION = 2
        /**
         * Public and shared across service instances: true from the start of openWebSocket until
         * that MAC is closed.
         */
        val websocketState = ConcurrentHashMap<String, Boolean>()// key consoleMacAddress
        private val websocketMsgLoop = ConcurrentHashMap<String, Boolean>()// key consoleMacAddress

        @Synchronized
        fun startWebSocketNotification(context: Context, macAddress: String?) {
            // A null MAC skips this check and still sends an intent, which onStartCommand then
            // ignores.
            if (macAddress != null && websocketState[macAddress] == true) {
                Timber.e("startWebSocketNotification openWebSocket already  return")
                return
            }
            val intent = Intent(context, WebSocketNotificationService::class.java)
            intent.putExtra(EXTRA_ACTION, START_ACTION)
            intent.putExtra(EXTRA_MAC_ADDRESS, macAddress)
            startService(context, intent)
        }

        /**
         * Stop requests go through the same visibility check, so they are dropped while the app is
         * not visible.
         */
        fun stopWebSocketNotification(context: Context, macAddress: String?) {
            val intent = Intent(context, WebSocketNotificationService::class.java)
            intent.putExtra(EXTRA_ACTION, STOP_ACTION)
            intent.putExtra(EXTRA_MAC_ADDRESS, macAddress)
            startService(context, intent)
        }

        private fun startService(context: Context, intent: Intent) {
            // Intents are sent only while the app is visible, and any exception from startService
            // is logged instead of propagating to the caller.
            if (AppUtils.isAppVisible()) {
                try {
                    context.startService(intent)
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }
    }
}
