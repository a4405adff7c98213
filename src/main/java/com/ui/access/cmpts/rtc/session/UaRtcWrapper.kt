/*
 * Loads the devices linked to a door and publishes them for remote viewing. For a door id it
 * requests the door's readers and its paired cameras from the access repository. It wraps each
 * item as an RtcDevice and merges the results into doorDeviceOb, keyed by device id. The two
 * requests are subscribed separately, and each result is merged into the current map instead of
 * replacing it. Subclasses can attach an extra view argument to every wrapped device by overriding
 * requestRtcViewExtArg.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.rtc.RemoteCallManager
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcProtectDevice
import com.ui.access.cmpts.rtc.RtcReaderDevice
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.core.net.pojos.Camera
import com.ui.rtc.ui.rtc.RtcSessionWrapper
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.rxjava.LogSubscriber
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.models.device.Device
import com.privovio.log.Logger

abstract class UaRtcWrapper(
    val context: Context,
    val serviceImpl: RtcServiceImpl
) : RtcSessionWrapper() {

    /**
     * Returns null here, so devices are built without an extra argument unless a subclass
     * overrides this.
     */
    open fun requestRtcViewExtArg(): RtcViewExtArg? {
        return null
    }

    /**
     * Looked up from serviceImpl on first access and reused afterwards; accessRepository is
     * resolved the same way through it.
     */
    val remoteCallManager: RemoteCallManager by lazy {
        serviceImpl.remoteCallManager
    }

    val accessRepository: AccessRepository by lazy {
        remoteCallManager.accessRepository
    }

    fun requestDeviceList(
        doorId: String,
        logger: Logger
    ) {
        logger.i("requestProtectCamera ($doorId)")
        // An empty door id stops here, so no request is made and doorDeviceOb is left unchanged.
        if (doorId.isEmpty()) {
            return
        }
        requestProtectCamera(doorId, logger)
        requestReaderDevice(doorId, logger)
    }

    private fun requestReaderDevice(doorId: String, logger: Logger) {
        BusinessUtilsK.doOnIO(accessRepository.featDoorReaders(doorId))
            .doOnNext { devices ->
                addRemoteViewDevice(doorId, devices)
            }.subscribe(LogSubscriber(logger, "requestRtcDevice"))
    }

    private fun requestProtectCamera(doorId: String, logger: Logger) {
        accessRepository.requestPairedRes(doorId)
            .doOnNext { result ->
                addRemoteViewCameras(doorId, result.data?.cameras)
            }
            .subscribe(LogSubscriber(logger, "requestProtectCamera"))
    }

    private fun addRemoteViewDevice(
        doorId: String,
        devices: List<Device>?,
    ) {
        devices ?: return
        // Keeps only devices that report remote view support and are not flagged isConnectNotHub.
        val deviceList = devices.filter {
            it.canRemoteView() && !it.isConnectNotHub
        }.map {
            RtcReaderDevice(it, doorId, requestRtcViewExtArg())
        }
        addDevice(deviceList)
    }

    private fun addRemoteViewCameras(doorId: String, cameras: List<Camera>?) {
        val deviceList = cameras?.map {
            RtcProtectDevice(it, doorId, requestRtcViewExtArg())
        }
        // A null camera list passes null through, and addDevice ignores it.
        addDevice(deviceList)
    }

    fun addDevice(deviceList: List<RtcDevice>?) {
        if (deviceList.isNullOrEmpty()) {
            return
        }
        // On a duplicate id the right-hand map wins: existing {A, B} plus new {B2, C} gives {A,
        // B2, C}, where B2 replaces B. Within one list, associateBy keeps the last device for a
        // repeated id.
        val devices = doorDeviceOb.value ?: emptyMap()
        val map = deviceList.associateBy {
            it.fetchId()
        }
        doorDeviceOb.onNext(devices + map)
    }
}
