/*
 * Wraps a reader doorbell remote-call payload. At construction it registers a doorbell device
 * built from the payload. For unlocking, it builds a hub Device with a door location from the
 * payload's hub id and type. createSession opens a side remote-view session for a device that is
 * passed in. With no device, it reuses an existing session for the request id or starts a new one
 * through doorbell push handling with ringing turned off. Door status and unlock both use the
 * payload's hub id.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcDoorbellDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.session.RemoteViewSession
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.notification.message.payload.RemoteCallPayload
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.library.rxjava.RxUtilsK.toV3Completable
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RtcReaderWrapper(
    context: Context,
    serviceImpl: RtcServiceImpl,
    private val payload: RemoteCallPayload
) : UaRemoteCallWrapper(context, serviceImpl, payload) {
    private val logger = LoggerManager.get().getLogger("ui", "RtcReaderWrapper")
    private val location = DeviceLocation(
        locationType = "door",
        name = mPayload.fetchDoorName(),
        uniqueId = mPayload.fetchDoorId(),
    )
    /**
     * Built once from payload fields. A missing hub id or type becomes an empty string and is
     * passed to the unlock request as it is.
     */
    private val hubDevice = Device(
        uniqueId = payload.uahId ?: "",
        deviceType = payload.uahType ?: "",
        location = location,
    )

    /**
     * The payload's doorbell becomes this wrapper's device as soon as the wrapper is constructed.
     */
    init {
        addDevice(listOf(RtcDoorbellDevice(payload)))
    }

    override fun createSession(device: RtcDevice?, lastParam: RtcEngineController.RtcInitParam?): RtcSession? {
        logger.i("createSession $device")
        // The order matters. A given device gets a new side session. With no device, a session
        // already matched by request id is reused. Only then is a new one made by
        // handleDoorbellPush with ringing turned off.
        return device?.let {
            RemoteViewSession(
                device,
                UARemoteViewCreator(
                    context,
                    serviceImpl,
                    this,
                    device,
                    sideSession = true
                ),
                lastParam,
                serviceImpl,
            )
        } ?: remoteCallManager.findSession(mPayload.requestIdFix)?.let {
            logger.i("find doorbell -> $it")
            // This return leaves createSession straight away with the found session, so the
            // doorbell push branch is skipped.
            return it
        } ?: remoteCallManager.handleDoorbellPush(
            payload, payload.requestIdFix, lastParam, disableRing = true
        )
    }

    override fun setDoorStateLive(flow: MutableStateFlow<DoorStatusInfo>): Job? {
        return serviceImpl.setupDoorState(
            flow = flow,
            oper = null,
            hubId = payload.uahId ?: "",
            logger = logger,
            devicePort = payload.port,
        )
    }

    /**
     * No extension is sent here, unlike the hardware wrapper. The hub built from the payload is
     * unlocked, and the entry method's value is passed along.
     */
    override fun requestUnlock(device: RtcDevice, entryMethod: RtcEntryMethod): Completable {
        return accessRepository.putDeviceUnlock(
            hubDevice,
            null,
            null,
            entryMethod = entryMethod.method,
        ).errorCheck().ignoreElements().toV3Completable()
    }
}
