/*
 * Sets up a connection to a stream provider and checks whether the user may view a camera. setup
 * runs the subclass's init on the io scheduler and publishes the resulting client to connectionOb,
 * so later subscribers still receive the latest client. getControllerType picks a controller type
 * from the device kind and a version string. checkPermission requests the user's scopes and
 * reports a permission error through the callback when none match.
 */
package com.ui.access.rtc.pr

import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineCallback
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.core.Version
import com.ui.unifi.core.base.net.client.MissingDataClientException
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.log.Logger

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class IProtectInitializer {
    /**
     * Stays empty until init succeeds inside setup, then replays the most recent client to each
     * new subscriber.
     */
    val connectionOb: BehaviorSubject<StreamProviderExt> = BehaviorSubject.create()

    abstract fun openLiveConnection(liveStreamClient: StreamProviderExt, channel: String?): Single<ObservableWebSocket>?

    abstract fun init(initParam: RtcEngineController.RtcInitParam, callback: RtcEngineCallback?): Single<StreamProviderExt>

    fun getControllerType(
        device: RtcDevice,
        logger: Logger,
        versionCallback: () -> String?,
    ): ControllerType {
        // Devices that are not protect devices skip the version lookup and always get ACCESS.
        if (!device.isProtectDevice) {
            return ControllerType.ACCESS
        }
        return try {
            val accessVersionStr = versionCallback()
            logger.i("accessVersionStr ($accessVersionStr)")
            if (accessVersionStr.isNullOrEmpty()) {
                return ControllerType.ACCESS
            }
            val versionInfo = Version.fromString(accessVersionStr)
            // Versions at or above 4.1.1 give ACCESS; for example "4.0.9" compares lower and
            // yields PROTECT.
            if (versionInfo.compareTo(Version.fromString("4.1.1")) >= 0) {
                ControllerType.ACCESS
            } else {
                ControllerType.PROTECT
            }
        } catch (throwable: Throwable) {
            logger.i("version compare error", throwable)
            // A version that fails to parse or compare falls back to PROTECT, while a null or
            // empty one gives ACCESS.
            return ControllerType.PROTECT
        }
    }

    open fun checkPermission(
        deviceId: String,
        delegate: ConnectionDelegate,
        callback: RtcEngineCallback?,
        logger: Logger,
    ) {
        // Only a missing scope reports ERROR_PERMISSION; a failed request is just logged.
        delegate.requestUserScope()
            .doOnSuccess {
                val find = checkUserScope(deviceId, it, logger)
                if (find != null) {
                    logger.i("DeviceScopeFind $find")
                } else {
                    callback?.onBusinessInfo("ERROR_PERMISSION")
                }
            }.subscribe({
                logger.i("userPermissionSucceed")
            }, {
                logger.e("userPermissionError", it)
            })
    }

    fun checkUserScope(deviceId: String, scopes: List<String>, logger: Logger?): String? {
        val scopeCamera = "view:camera:read:$deviceId"
        logger?.i("scope=${scopes}")
        // Returns the first matching scope or null; for deviceId "abc" the per-device scope is
        // "view:camera:read:abc".
        return scopes.find {
            it == "read:protect.camera" || it == scopeCamera
        }
    }

    fun setup(initParam: RtcEngineController.RtcInitParam, logger: Logger, callback: RtcEngineCallback?): Disposable {
        return init(initParam, callback)
            .subscribeOn(Schedulers.io())
            .doOnSuccess { client ->
                connectionOb.onNext(client)
            }.subscribe({
                logger.i("init_ProtectController_result")
            }, {
                // Only this exception type reaches the callback; other failures are only logged.
                if (it is MissingDataClientException) {
                    callback?.onBusinessInfo("ERROR_PERMISSION")
                }
                logger.i(it, "init_ProtectController_error")
            })
    }
}
