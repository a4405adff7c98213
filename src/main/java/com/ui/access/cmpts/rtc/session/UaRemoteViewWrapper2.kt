/*
 * Builds a remote-view session from a RemoteViewArg2, collecting its devices asynchronously in
 * three stages. First it queries devices connected to the hub. Then it adds location cameras found
 * in Protect data, and last it adds any location cameras still missing as RtcReaderDevice2. Each
 * stage passes only its own new devices to addDevice, and the chain is started in init on an IO
 * scheduler and observed on the main thread. Unlocking needs both the location and the hub device,
 * and the door name depends on the hub's type.
 */
package com.ui.access.cmpts.rtc.session

import android.content.Context
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.access.cmpts.rtc.RtcEntryMethod
import com.ui.access.cmpts.rtc.RtcProtectInfoDevice
import com.ui.access.cmpts.rtc.RtcReaderDevice
import com.ui.access.cmpts.rtc.RtcReaderDevice2
import com.ui.access.cmpts.rtc.RtcServiceImpl
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.rxjava.LogSingleSubscriber
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.args.RemoteViewArg2
import com.privovio.data.models.device.ProtectDevicesBean
import com.privovio.library.rxjava.RxUtilsK
import com.privovio.log.LoggerManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/**
 * @description 远程查看视图包装
 */
class UaRemoteViewWrapper2(context: Context, serviceImpl: RtcServiceImpl, private val arg: RemoteViewArg2) : UaViewWrapper(context, serviceImpl, arg) {

    private val logger = LoggerManager.get().getLogger("ui", "UaRemoteViewWrapper2")

    init {
        logger.i("init")
        val single = Single.create<List<RtcDevice>> {
            val list = accessRepository.queryByConnectedUahId(arg.hubDeviceV2?.id ?: "").mapNotNull {
                // When the location is a building, every connected device is considered. Otherwise
                // only devices whose location id equals doorId are kept. Of those, only cameras or
                // devices that can remote-view become RtcReaderDevice; the rest map to null and
                // are dropped.
                if (arg.locationV2?.isBuilding() == true || it.fetchLocationId() == doorId) {
                    if (it.isCamera() || it.canRemoteView()) {
                        RtcReaderDevice(it, doorId, arg.extArg)
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Registration happens inside the Single body, before onSuccess. It therefore runs on
            // whatever thread the chain is subscribed on.
            addDevice(list)
            it.onSuccess(list)
        }.flatMap { rtcDevices ->
            // Location cameras not yet covered by a reader device are loaded from Protect
            val deviceList = rtcDevices.map { (it as RtcReaderDevice).fetchId() }
            // Lists the ids of location cameras that the first stage did not cover. For example,
            // location cameras A, B and C with a reader device for A give [B, C].
            val cameraIds = arg.locationV2?.devices?.filter { camera -> camera.isCamera() }?.filter { camera -> !deviceList.contains(camera.id) }?.map { v -> v.id } ?: emptyList()
            // Protect data is fetched only when some location camera is still uncovered.
            return@flatMap if (cameraIds.isEmpty()) {
                Single.just(rtcDevices)
            } else {
                // Only the first emission of the cache-first fetch is used. If the fetch fails or
                // emits nothing, onErrorReturn keeps the first-stage list, so the chain still
                // succeeds.
                accessRepository.fetchProtectDevices(RxCacheStrategy.FirstCache)
                    .firstOrError()
                    .map { jsonResult ->
                        val cameras = (jsonResult.data as ProtectDevicesBean?)?.cameras ?: emptyList()
                        logger.i("load camera info $cameraIds")
                        // The apply applies to the parenthesised list, so addDevice receives only
                        // the new Protect devices. The stage still returns the combined list.
                        rtcDevices + (cameras.filter { pd -> cameraIds.contains(pd.id()) }
                            .map { pd -> RtcProtectInfoDevice(pd, doorId, arg.extArg) }).apply { addDevice(this) }
                    }
                    .onErrorReturn { rtcDevices }
            }
        }.map { list ->
            // Remaining location cameras are added as plain camera devices
            val deviceList = list.map { it.fetchId() }
            // Ids are recomputed from the combined list, so cameras already supplied by Protect
            // are not added twice. For example, if B came from Protect and C did not, only C is
            // added here.
            val cameras = arg.locationV2?.devices?.filter { camera -> camera.isCamera() }?.filter { camera -> !deviceList.contains(camera.id) } ?: emptyList()
            if (cameras.isEmpty()) {
                list
            } else {
                val cameraIds = cameras.map { v -> v.id }
                logger.i("load camera info2 $cameraIds")
                // As above, only the new RtcReaderDevice2 entries are registered, while the
                // combined list is emitted.
                list + (cameras.filter { cameraIds.contains(it.id) }.map { RtcReaderDevice2(it, doorId, arg.extArg) }).apply { addDevice(this) }
            }
        }
        // The emitted list is not kept by this class. Devices reach the wrapper only through the
        // addDevice calls above.
        BusinessUtilsK.doOnIO(single)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LogSingleSubscriber<List<RtcDevice>>(logger, "UaRemoteViewWrapper2 init"))
    }

    override fun requestUnlock(device: RtcDevice, entryMethod: RtcEntryMethod): Completable {
        val locationV2 = arg.locationV2
        // The location is checked before the hub, so the location error is reported when both are
        // missing.
        if (locationV2 == null) {
            return Completable.error(Exception("ignore requestUnlock because locationV2 is null"))
        }
        val hubDeviceV2 = arg.hubDeviceV2
        return if (hubDeviceV2 != null) {
            RxUtilsK.toV3Completable(
                accessRepository
                    .putDeviceUnlock(locationV2, hubDeviceV2, entryMethod.method, entryMethod.controlCmd, device)
                    .errorCheck()
                    .ignoreElements()
            )
        } else {
            Completable.error(Exception("ignore requestUnlock because hubDeviceV2 is null"))
        }
    }

    override fun getDoorName(device: RtcDevice?): String {
        val hubDeviceV2 = arg.hubDeviceV2 ?: return ""
        // For hub types accepted by isUelType, the hub alias is used, falling back to its name
        // when the alias is empty. Other hub types use the location name, or an empty string when
        // there is no location.
        return if (DeviceHelper.isUelType(hubDeviceV2.device_type)) {
            hubDeviceV2.alias.ifEmpty { hubDeviceV2.name }
        } else {
            arg.locationV2?.name ?: return ""
        }
    }

    override fun fetchHubDeviceType(): String? {
        return arg.hubDeviceV2?.device_type
    }
}
