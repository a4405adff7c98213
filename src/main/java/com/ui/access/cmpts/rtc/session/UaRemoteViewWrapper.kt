/*
 * Builds a remote-view session from a RemoteViewArg. Construction registers one RtcReaderDevice
 * per reader device and one RtcProtectInfoDevice per protect device with the base wrapper, all
 * tied to the same doorId and ext arg. Unlock requests, the door name and the hub type are all
 * resolved from the arg's hub device.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcProtectInfoDevice
import com.ui.access.cmpts.rtc.RtcReaderDevice
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.data.args.RemoteViewArg
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.LoggerManager
import io.reactivex.rxjava3.core.Completable

/**
 * @description 远程查看视图包装
 */
class UaRemoteViewWrapper(context: Context, serviceImpl: RtcServiceImpl, private val arg: RemoteViewArg) : UaViewWrapper(context, serviceImpl, arg) {

    private val logger = LoggerManager.get().getLogger("ui", "UaRemoteViewWrapper")

    init {
        logger.i("init")
        addDevice(arg.readerDevices.map { RtcReaderDevice(it, doorId, this.arg.fetchExtArg()) })
        addDevice(arg.protectDevices.map { RtcProtectInfoDevice(it, doorId, this.arg.fetchExtArg()) })
    }

    /**
     * Without a hub device the repository is never called. The caller instead gets a Completable
     * that fails at once.
     */
    override fun requestUnlock(device: RtcDevice, entryMethod: RtcEntryMethod): Completable {
        val hubDevice = this.arg.hubDevice
        if (hubDevice != null) {
            // The repository stream is checked for errors and its items are discarded, so the
            // caller sees only completion or failure. It is then converted to an RxJava 3
            // Completable.
            return RxUtilsK.toV3Completable(
                accessRepository
                    .putDeviceUnlock(hubDevice, this.arg.deviceExtensionsExtras, this.extArg?.deviceOper, entryMethod = entryMethod.method, rtcDevice = device, controlCmd = entryMethod.controlCmd)
                    .errorCheck()
                    .ignoreElements()
            )
        }
        return Completable.error(Exception("ignore requestUnlock because hub device is null"))
    }

    override fun getDoorName(device: RtcDevice?): String {
        // Only an RtcReaderDevice contributes its underlying device to the lookup; a null or other
        // device type passes null instead. A null name from the service is turned into an empty
        // string.
        return serviceImpl.getDoorName(arg.hubDevice, (device as? RtcReaderDevice)?.device, arg.deviceExtensionsExtras, this.extArg?.deviceOper) ?: ""
    }

    override fun fetchHubDeviceType(): String? {
        return arg.hubDevice?.deviceType
    }
}
