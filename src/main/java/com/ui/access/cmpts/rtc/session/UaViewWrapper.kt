/*
 * Opens a remote-view session for one door, using a BaseRemoteViewArg. While the object is being
 * built, it reads the door id from the argument's ext arg and starts the parent's device requests.
 * Later, findNextRtcDevice picks a device from doorDeviceOb in this order: an explicit target,
 * then a stored preferred device that is online, then the first device after sorting.
 * createSession uses that choice when no device is passed in and wraps it in a RemoteViewSession.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context

import com.ui.access.cmpts.rtc.RTCType
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEngineController
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.rtc.ui.rtc.RtcSession
import com.ui.rtc.ui.rtc.RtcViewUtils
import com.ui.rtc.ui.rtc.session.RemoteViewSession
import com.privovio.data.args.BaseRemoteViewArg
import com.privovio.data.args.RtcViewExtArg
import com.privovio.data.utils.DoorStatusInfo
import com.privovio.log.LoggerManager

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

abstract class UaViewWrapper(
    context: Context,
    serviceImpl: RtcServiceImpl,
    private val mArg: BaseRemoteViewArg
) : UaRtcWrapper(context, serviceImpl) {

    private val logger = LoggerManager.get().getLogger("ui", "UaViewWrapper")

    val extArg = mArg.fetchExtArg()
    /**
     * Declared before the init block because Kotlin runs initializers in declaration order; moving
     * init above this would start requests before doorId is assigned.
     */
    val doorId = extArg?.doorId ?: ""

    init {
        requestDeviceList(doorId, logger)
    }

    override fun requestRtcViewExtArg(): RtcViewExtArg? {
        return extArg
    }

    fun findNextRtcDevice(): RtcDevice? {
        // A null value yields an empty candidate list.
        val devices = (doorDeviceOb.value as? Map<String, RtcDevice>)
            ?.values
            ?: emptyList()
        val targetDeviceId = mArg.fetchExtArg()?.targetDeviceId
        // 选择指定的设备
        if (!targetDeviceId.isNullOrEmpty()) {
            // A set target id returns only that device or null, with no fallback and no online
            // check.
            return devices.find {
                it.fetchId() == targetDeviceId
            }
        }
        // 选择历史设置的首选设备
        val doorId = mArg.fetchExtArg()?.doorId ?: ""
        val preferViewDevice = serviceImpl.getPreferViewDevice(doorId)
        // A preferred device that is offline or absent falls through to the sorted default.
        if (preferViewDevice.isNullOrEmpty().not()) {
            val preferDevice = devices.find {
                it.fetchId() == preferViewDevice && it.isOnline()
            }
            if (preferDevice != null) {
                return preferDevice
            }
        }
        // 默认设备排序后的第一项
        return RtcViewUtils.sortRtcDevice(context, devices).firstOrNull()
    }

    override fun createSession(
        device: RtcDevice?,
        lastParam: RtcEngineController.RtcInitParam?
    ): RtcSession? {
        // If no device is passed and none can be chosen, no session is created.
        val remoteDevice = device ?: findNextRtcDevice() ?: return null
        val creator = UARemoteViewCreator(
            context,
            serviceImpl,
            this@UaViewWrapper,
            remoteDevice,
        )
        return RemoteViewSession(
            remoteDevice,
            creator,
            lastParam,
            serviceImpl
        )
    }

    override fun getForceType(): RTCType? {
        // forceType must match an RTCType constant name exactly; valueOf throws for unknown names,
        // runCatching turns that into null, and a missing ext arg also gives null.
        return kotlin.runCatching {
            extArg?.forceType?.let {
                RTCType.valueOf(it)
            }
        }.getOrNull()
    }

    override fun setDoorStateLive(flow: MutableStateFlow<DoorStatusInfo>): Job? {
        val deviceOper = extArg?.deviceOper
        val hubId = mArg.fetchHubId()
        return serviceImpl.setupDoorState(flow, deviceOper, hubId, logger, mArg.fetchDevicePort())
    }
}
