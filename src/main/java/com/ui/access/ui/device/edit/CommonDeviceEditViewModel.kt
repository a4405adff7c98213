/*
 * MvRx view model that saves edits to a device and reports each save through saveRequest in
 * CommonEditViewState. It covers renaming an access device or an extension target, renaming a
 * Protect device, and changing the card format globally or for one device. Every save method reads
 * state first and ignores the call while saveRequest is Loading. It then runs one Rx chain whose
 * result MvRx writes back into saveRequest. Renames of plain devices first sort out door
 * membership through the location service, then store the alias. They then refetch the device from
 * the backend, and EventBus events tell other screens about the change.
 */
package com.ui.access.ui.device.edit

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.DeviceTerminalsSaveCase
import com.ui.access.ui.device.details.uah.DoorNameExistDeviceException
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.events.UpdateEntExtensionTargetConfigEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.edit.CommonEditViewModel
import com.privovio.basebusiness.ui.edit.CommonEditViewState
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.args.MultiDoorDeviceArg
import com.privovio.data.models.AccessSettingBody
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.GetDoorByNameParam
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.building.UpdateDoorInfoParam
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import kotlinx.coroutines.flow.map
import org.greenrobot.eventbus.EventBus

class CommonDeviceEditViewModel(
    private val state: CommonEditViewState,
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val accessRepository: AccessRepository,
    private val uniFiRepository: UniFiRepository,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val deviceTerminalsSaveCase: DeviceTerminalsSaveCase
): CommonEditViewModel(state) {

    init {
        logStateChanges()
    }

    /**
     * Renames a plain device when extensionsExtras is null, otherwise the extension target door it
     * stands for. floorId is used only for the door lookup in the plain-device case.
     */
    fun refreshName(
        device: Device,
        name: String,
        extensionsExtras: DeviceExtensionsExtras?,
        floorId:String?
    ) {
        withState {
            if (it.saveRequest is Loading) {
                return@withState
            }
            // Current name before the edit: the target name for an extension, otherwise the value
            // of the "alias" config, which is null when the device has no such config.
            val deviceName =  if (extensionsExtras != null) {
                extensionsExtras.targetName ?: ""
            } else {
                device.configs?.find { config ->
                        config.key == "alias"
                    }?.value
            }
            val locationService = serverHolder.locationService
            // Without a location service nothing is sent and saveRequest stays as it was.
            if(locationService == null) return@withState

            // For an extension, door_name is sent as null when the name is unchanged. For example,
            // name "Lobby" with targetName "Lobby" sends null, so the door name is not rewritten.
            val locationOb = if (extensionsExtras != null) {
                locationService
                    .updateDoorInfo(
                        extensionsExtras.targetValue,
                        UpdateDoorInfoParam(
                            door_name = if (name == deviceName) null else name
                        )
                    )
                    .errorCheck()
                    .map {
                        ""
                    }
            } else {
                // createSuccess true means no existing door has to take the device, so nothing is
                // moved. Otherwise the device joins the found door. The door!! relies on
                // getDoorByNameOb pairing false only with a non-null door.
                getDoorByNameOb(name,floorId).flatMap { result ->
                    val (createSuccess, door) = result
                    if (createSuccess) {
                        Observable.just("")
                    } else {
                        locationService.updateLocationDevices(
                            door!!.uniqueId,
                            listOf(device.uniqueId)
                        )
                    }
                }
            }

            // This config write or location rename is chained after locationOb by the flatMap
            // below, so door handling comes first.
            val ob = if (extensionsExtras == null) {
                // The helper's result is passed unchanged as the third argument of
                // configMultiDevice.
                val needInput = DeviceHelper.useSettingsApi2UpdateConfigs(device, uniFiScopesValidator)
                accessRepository.configMultiDevice(device.uniqueId,
                    listOf(DeviceConfig("alias", name, "device_extra", device.uniqueId)), needInput)
                    .errorCheck().doOnNext {
                        // Only reader-category devices announce the rename as a paired-device
                        // update.
                        if (DeviceHelper.isReaderCategoryType(device)) {
                            EventBus.getDefault().post(PairedDeviceUpdateEvent(true))
                        }
                    }
            } else {
                accessRepository.updateLocationInfo(
                    extensionsExtras.targetValue ?: "",
                    LocationParams(
                        name = name,
                        location_type = extensionsExtras.targetType
                    )
                )
                    .errorCheck()
                    .doOnNext {
                        // Listeners receive the extras with the new targetName already set.
                        EventBus.getDefault().post(UpdateEntExtensionTargetConfigEvent(extensionsExtras.copy(targetName = name)))
                    }
            }

            // A failure in either step shows an error toast. The device is refetched only when the
            // whole chain completes.
            locationOb.flatMap {
                ob
            }.scheduler()
                .doOnError {
                    appToast.showError(it)
                }
                .doOnComplete {
                    updateDeviceInfoFromBe(device.uniqueId)
                }
                .execute { copy(saveRequest = it) }
        }
    }

    /**
     * A missing uniqueId is sent as an empty string.
     */
    fun refreshName(device: ProtectDeviceInfo, name: String) {
        withState {
            if (it.saveRequest is Loading) {
                return@withState
            }

            accessRepository.updateProtectDeviceName(device.uniqueId ?: "", name).errorCheck()
                .map { result ->
                    EventBus.getDefault().post(PairedDeviceUpdateEvent(protectDeviceChanged = true))
                    // Data that is not a ProtectDeviceInfo becomes a plain Any, so the map never
                    // emits null, which RxJava does not allow.
                    result.data as? ProtectDeviceInfo ?: Any()
                }
                .execute { copy(saveRequest = it) }
        }
    }

    /**
     * Emits (createSuccess, door) for the rename path. The lookup is skipped with (true, null)
     * when the name or floor is null or the server does not support finding doors by name.
     */
    private fun getDoorByNameOb(
        doorName: String?,
        floorId: String?
    ): Observable<Pair<Boolean, Door?>> {
        return if (doorName != null && floorId != null && uniFiScopesValidator.isAccessSupportGetDoorByName()
        ) {
            accessRepository.getDoorByName(GetDoorByNameParam(doorName, floorId))
                .map { result ->
                    val data = result.data
                    when {
                        result.isSuccess && data != null -> {
                            // A found door with no device groups can take the device, so it is
                            // returned with false.
                            if (data.deviceGroups.isNullOrEmpty()) {
                                Pair(false, data)
                            } else {
                                // A door of that name that already holds devices stops the rename.
                                // The caller's doOnError then shows this exception as a toast.
                                throw DoorNameExistDeviceException()
                            }
                        }
                        // -18: no door with this name exists, so no devices are moved
                        result.code == -18 -> {
                            Pair(true, null)
                        }
                        else -> {
                            // Any other failure is raised with the server's code and messages, so
                            // the error path can report them.
                            throw RetrofitResponseException(
                                result.code,
                                result.msg,
                                result.error,
                                result.codeS
                            )
                        }
                    }
                }
        } else {
            Observable.just(Pair(true, null))
        }
    }

    /**
     * Refetches the device on the IO scheduler and passes it to the location service so its device
     * data sees the change. This runs apart from saveRequest, and its errors change nothing.
     */
    private fun updateDeviceInfoFromBe(deviceId: String?) {
        BusinessUtilsK.doOnIO(accessRepository.updateDeviceInfoFromBe(deviceId.orEmpty()))
            .subscribe({
                it.data?.let { device ->
                    serverHolder.locationService?.onDeviceChangeEvent(device)
                }
            }, {
                // errors are ignored
            })
    }

    /**
     * The global format goes into the app-wide access setting rather than into any device config.
     */
    fun refreshGlobalCardFormat(cardFormat: String) {
        withState {
            if (it.saveRequest is Loading) {
                return@withState
            }

            val body = AccessSettingBody(cardFormat = cardFormat)
            uniFiRepository.postAccessSetting(body).errorCheck()
                .scheduler()
                .executeWithToast(context) {
                    copy(saveRequest = it)
                }
        }
    }

    /**
     * Sets the device's card format and whether it follows the global format. Both values are sent
     * as device_setting configs, with the boolean as "true" or "false".
     */
    fun refreshDeviceCardFormat(actor: MultiDoorDeviceArg, cardFormat: String, useGlobalCardFormat: Boolean) {
        withState {
            if (it.saveRequest is Loading) {
                return@withState
            }

            val device = actor.device
            val configs = arrayListOf<DeviceExtensionsConfig>().apply {
                add(DeviceExtensionsConfig("card_format",cardFormat,"device_setting"))
                add(DeviceExtensionsConfig("use_global_card_format",useGlobalCardFormat.toString(),"device_setting"))
            }

            // After the configs are saved the device is fetched again. errorCheck comes after the
            // flatMap, so it checks that refetch response, which becomes the success value of
            // saveRequest.
            deviceTerminalsSaveCase.getMultiExtensionConfigOb(device,configs,actor.doorId)
                .flatMap {
                    accessRepository.updateDeviceInfoFromBe(device.uniqueId)
                }
                .errorCheck()
                .scheduler()
                .executeWithToast(context) {
                    copy(saveRequest = it)
                }
        }
    }

    /**
     * Instances come from the view-model factories of the access Dagger component that
     * AccessInjector returns.
     */
    companion object : DaggerMvRxViewModelFactory<CommonDeviceEditViewModel, CommonEditViewState>(
        CommonDeviceEditViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
