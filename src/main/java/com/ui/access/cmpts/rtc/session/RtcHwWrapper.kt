/*
 * Turns a hardware remote-call payload into a remote-call wrapper. It picks the hub device from
 * the payload's device groups and works out the door extension to unlock. It also chooses which
 * device a remote-view session is opened for. createSession falls back to nextConnectDevice when
 * no device is passed in. requestUnlock sends the hub and extension to the access repository as a
 * Completable. setDoorStateLive watches door status using the hub id and the payload port name.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcProtectResDevice
import com.ui.access.cmpts.rtc.RtcReaderDevice
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.session.RemoteViewSession
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceLocation
import com.privovio.data.models.notification.message.payload.HwRemoteCallPayload
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.library.rxjava.RxUtilsK.toV3Completable
import com.privovio.log.LoggerManager

import io.reactivex.rxjava3.core.Completable

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class RtcHwWrapper(
    context: Context,
    serviceImpl: RtcServiceImpl,
    private val payload: HwRemoteCallPayload
) : UaRemoteCallWrapper(context, serviceImpl, payload) {

    private val logger = LoggerManager.get().getLogger("ui", "RtcHwWrapper")
    /**
     * The first hub-category entry in the payload's device groups, or null if there is none. The
     * also block changes that Device object in place, so the entry in the payload list also gets
     * the location built from the door.
     */
    private val hubDevice: Device? = payload.deviceGroups
        ?.find { DeviceHelper.isHubCategoryType(it) }
        ?.also { device ->
            // Hub devices without a location get one built from the payload's door
            device.location ?: let {
                device.locationId = payload.doorId ?: ""
                device.location = DeviceLocation(name = payload.doorName ?: "", uniqueId = payload.doorId ?: "")
            }
        }


    /**
     * Resolved on first access. It prefers the hub extension whose target value matches the
     * payload's door id. Failing that, and only when a port name is present, it builds a door
     * extension from the payload fields. It stays null when nothing matches and there is no port
     * name.
     */
    val deviceExtensionsExtra: DeviceExtensionsExtras? by lazy {
        var tmp: DeviceExtensionsExtras? = null
        hubDevice?.extensions?.find {
            it.targetValue == mPayload.fetchDoorId()
        }?.let {
            tmp = it
        }
        if (tmp == null && !payload.portName.isNullOrEmpty()) {
            tmp = DeviceExtensionsExtras(
                deviceId = hubDevice?.uniqueId,
                sourceId = payload.portName,
                targetName = payload.doorName,
                targetType = "door",
                targetValue = payload.doorId
            )
        }
        tmp
    }

    override fun createSession(device: RtcDevice?, lastParam: RtcEngineController.RtcInitParam?): RtcSession? {
        logger.i("createSession $device")
        // A device passed in wins. Otherwise nextConnectDevice is tried, and when that also finds
        // nothing, null is returned and no session is created.
        val findDevice = device ?: nextConnectDevice() ?: return null
        return RemoteViewSession(
            findDevice,
            UARemoteViewCreator(context, serviceImpl, this, findDevice),
            lastParam,
            serviceImpl,
        )
    }

    override fun setDoorStateLive(flow: MutableStateFlow<DoorStatusInfo>): Job? {
        return serviceImpl.setupDoorState(
            flow = flow,
            oper = null,
            hubId = hubDevice?.uniqueId ?: "",
            logger = logger,
            devicePort = payload.portName,
        )
    }

    override fun requestUnlock(device: RtcDevice, entryMethod: RtcEntryMethod): Completable {
        // With no hub there is nothing to unlock, so the call fails at once instead of reaching
        // the repository.
        hubDevice ?: return Completable.error(Exception("ignore requestUnlock because hub device is null"))
        return accessRepository.putDeviceUnlock(hubDevice, deviceExtensionsExtra, null).errorCheck()
            .ignoreElements().toV3Completable()
    }

    /**
     * Devices from the groups that pass canRemoteViewFromHwRemoteCall come first. The first
     * protected resource is used only when none of them qualifies. A missing door id becomes an
     * empty string in either case.
     */
    fun nextConnectDevice(): RtcDevice? {
        payload.deviceGroups?.find {
            DeviceHelper.canRemoteViewFromHwRemoteCall(it)
        }?.run {
            // The copy sets isOnlined from the device's isOnline value, so the wrapped device
            // carries the online state in that field.
            return RtcReaderDevice(
                copy(isOnlined = isOnline),
                payload.doorId ?: ""
            )
        }
        payload.deviceResources?.firstOrNull()?.let {
            return RtcProtectResDevice(
                it,
                payload.doorId ?: ""
            )
        }
        return null
    }

}
