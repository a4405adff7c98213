/*
 * Keeps the selected console in a replaying processor that starts from the saved preference, and
 * exposes it as a stream that other methods build on to reach a controller client. controllerInfo
 * unwraps the selection and errors when no console is set, so every derived stream fails in that
 * state. setConsoleInfo and unsetConsole change the selection and drive the connect controller.
 * getConnectClient picks a local connection or a cloud lookup by comparing the requested MAC with
 * the selected console.
 */
package com.privovio.basebusiness

import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.controller.connector.AccessConfig
import com.privovio.basebusiness.unifi.controller.connector.ConnectionManager
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.unifi.controller.connector.UCoreControllerClient
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.WiredControllerDevice
import com.privovio.basebusiness.unifi.utils.None
import com.privovio.basebusiness.unifi.utils.Optional
import com.privovio.basebusiness.unifi.utils.Some
import com.privovio.basebusiness.unifi.utils.toOptional
import com.privovio.basebusiness.utils.AppUtils
import com.privovio.data.models.LocalConsoleInfo
import com.privovio.log.Logger
import com.privovio.log.LoggerManager

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AppController(private val connectController: UCoreConnectController,
                    private val appPreference: AppPreference,
                    private val connectionManager: ConnectionManager,
                    private val authHelper: AuthHelper) {

    private val logger: Logger = LoggerManager.get().getLogger("ui", "AppController")

    /**
     * Replays its latest value to each new subscriber; None stands for "no console selected".
     */
    private val consoleInfo
            : BehaviorProcessor<Optional<ControllerInfo>> =
        BehaviorProcessor.create()

    /**
     * Seeding the processor here means controllerInfo subscribers get a value at once; start =
     * false restores the saved console without opening a connection.
     */
    init {
        appPreference.selectedDeviceConsole?.let {
            setConsoleInfo(it, start = false)
        } ?: run {
            consoleInfo.offer(Optional.none())
        }
    }

    fun connectionStates(): Flowable<UCoreConnectController.State> {
        return connectController.states()
    }

    fun setConsoleInfo(consoleInfo: ControllerInfo,
                       localDevice: WiredControllerDevice? = null,
                       localConsoleInfo: LocalConsoleInfo? = null,
                       start: Boolean = true,
                       forceConnect: Boolean = false) {
        // Skips the call only when the same console id comes in with the same three access flags
        // and no local device or local info. For example, the same id with accessRunning flipped
        // from false to true still goes on and resets the controller.
        if (!forceConnect
            && this.consoleInfo.value?.getOrNull()?.id == consoleInfo.id
            && this.consoleInfo.value?.getOrNull()?.let {
                it.accessInstalled == consoleInfo.accessInstalled &&
                        it.accessSetup == consoleInfo.accessSetup &&
                        it.accessRunning == consoleInfo.accessRunning
            } == true
            && localDevice == null
            && localConsoleInfo == null) {
            Timber.d("Console id already set $consoleInfo")
            return
        }
        logger.i("setConsoleInfo ${consoleInfo.mac} $start")
        // The preference is written only when the console id changes, so a flag-only update leaves
        // the saved console as it was.
        if (appPreference.selectedDeviceConsole?.id != consoleInfo.id) {
            appPreference.selectedDeviceConsole = consoleInfo
        }
        connectController.setController(consoleInfo, localDevice, localConsoleInfo)
        if (start) {
            connectController.startWithAutoRetry()
        }
        // Emitted after setController, so downstream switchMaps that call connectController see
        // the new console already set.
        this.consoleInfo.onNext(consoleInfo.toOptional())

    }

    fun unsetConsole() {
        // Subscribers of controllerInfo receive None and terminate with "Console not selected".
        this.consoleInfo.offer(Optional.none())
        connectController.reset()
    }

    fun unsetConsoleStatus() {
        unsetConsole()
        // Unlike unsetConsole, this also drops every open connection held by the connection
        // manager.
        connectionManager.disconnectAll()
    }

    fun controllerInfo(): Flowable<ControllerInfo> {
        // Only the newest selection is kept under backpressure; a None value throws inside map,
        // which ends the stream with an error.
        return consoleInfo.onBackpressureLatest().map {
            when (it) {
                None -> throw IllegalStateException("Console not selected")
                is Some -> it.value
            }
        }
    }

    fun observeClient(): Flowable<UCoreControllerClient> {
        // A new console emission cancels the watch on the previous console's client, keyed by
        // deviceId.
        return controllerInfo().switchMap { console ->
            connectionManager.observeControllerClient(console.deviceId).toFlowable(BackpressureStrategy.LATEST)
        }
    }

    fun ensureConnections(): Flowable<UCoreControllerClient> {
        return controllerInfo().switchMap {
            connectController.ensureConnections()
        }
    }

    /**
     * connect ok ,not monitor client connect status change
     */
    fun accessConfig(): Flowable<AccessConfig> {
        return controllerInfo().switchMapSingle {
            connectController.getClient()
        }.switchMap {
            it.accessConfig
        }
    }

    fun liveAccessConfig(): Flowable<AccessConfig> {
        return ensureConnections().switchMap {
            it.liveAccessConfig
        }
    }

    fun getConnectClient(macAddress: String?): Single<UCoreControllerClient> {
        val currentMac = consoleInfo.value?.getOrNull()?.mac
        logger.i("getConnectClient enter->mac=>$macAddress  consoleInfo mac=>$currentMac ${connectController.isStarted}")
        // Three cases. With no selected MAC, it goes to the cloud. With a matching MAC, it waits
        // up to 30 seconds for a local connection and falls back to the cloud only when logged in.
        // With a different MAC, a local login keeps the current connection; otherwise a non-empty
        // MAC goes to the cloud, and an empty one keeps the current connection.
        return if (currentMac.isNullOrEmpty()) {
            getConnectClientFromCloud(macAddress)
        } else if (currentMac == macAddress) {
            connectController.checkConnectState()
            ensureConnections().firstOrError().timeout(30,TimeUnit.SECONDS).onErrorResumeNext {
                logger.e(it,"error while getConnectClient")
                if (authHelper.isLoggedIn()) {
                    getConnectClientFromCloud(macAddress)
                } else {
                    Single.error(it)
                }
            }
        } else { // controller mac not matched
            if(authHelper.isLoggedInLocally()){
                ensureConnections().firstOrError()
            }else if (!macAddress.isNullOrEmpty()) {
                getConnectClientFromCloud(macAddress)
            } else {
                ensureConnections().firstOrError()
            }
        }
    }

    private fun getConnectClientFromCloud(macAddress: String?): Single<UCoreControllerClient> {
        val time = System.currentTimeMillis()
        return App.baseComponent.cloudClientHelper.getControllers().firstOrError().flatMap { controllerList ->
            logger.i("list get ${AppUtils.getTimePrint(time)}")
            // Matches the cloud list by MAC. It reuses a connection that is already connected,
            // otherwise it connects through the cloud; no match throws, which flatMap turns into
            // the Single's error.
            controllerList.firstOrNull { it.mac == macAddress }?.let { controller ->
                val client =
                    connectionManager.getConnection(controller)
                (if (client.isConnected) {
                    Observable.just(client)
                } else {
                    connectController.connectCloudController(controller)
                }).firstOrError()
            } ?: throw Exception("controller not found")
        }
    }
}
