/*
 * Builds the list of online devices a user can choose to register an NFC card on, then opens an
 * NFC session on the chosen device. On creation it loads company buildings and protect devices
 * together, flattens building-level and door-level device groups into one name-sorted list, pairs
 * it with the stored type-in device history and writes both into state, with deviceRequest
 * tracking the load. setLocation and addNfcCardByDevice each return early while their own request
 * is Loading, then record their outcome in state through execute.
 */
package com.privovio.identification.ui.nfcmanager.register

import android.content.Context
import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.baseservice.access.IAccessService
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.AccessDevice
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.nfc.NfcSessionParam
import com.privovio.identification.api.IdentificationRepository
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.preference.IdentificationPreference
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable

class NfcCardRegisterViewModel(
    initialState: NfcCardRegisterState,
    private val context: Context,
    private val identificationRepository: IdentificationRepository,
    private val preference: IdentificationPreference
) :
    MvRxViewModel<NfcCardRegisterState>(initialState) {
    /**
     * Resolved through Router on first access, so the lookup happens inside the first loadDevice
     * call from init and later calls share the same instance.
     */
    private val locationService by lazy {
        Router.getService(
            ILocationService::class.java, "/singleton", context
        )
    }
    private val accessService by lazy {
        Router.getService(
            IAccessService::class.java, "/singleton", context
        )
    }

    init {
        logStateChanges()
        // The first load shows the loading indicator; retries default to a quiet reload.
        loadDevice(true)
    }

    /**
     * With the default false, loadDevice passes !showLoading, that is true, as the first argument
     * to both service fetches.
     */
    fun onRetry(showLoading: Boolean = false) {
        loadDevice(showLoading)
    }

    private fun loadDevice(showLoading: Boolean) {
        withState { state ->
            if (state.deviceRequest is Loading) {
                return@withState
            }
            setState {
                copy(
                    showLoading = showLoading
                )
            }
            // combineLatest emits again whenever either source emits; the protect-device result is
            // ignored (the underscore) and only gates when a new list is built.
            Observable.combineLatest(
                locationService.getCompanyAllBuildingList(!showLoading), accessService.fetchProtectDevices(
                    !showLoading, true
                )
            ) { buildings, _ ->
                val devices = mutableListOf<Device>()
                buildings.data?.forEach { building ->
                    if (null != building.deviceGroups) {
                        building.deviceGroups!!.forEach { dg ->
                            //top hub
                            val listDevice = mutableListOf<Device>()
                            val hub = dg.firstOrNull { DeviceHelper.isUelType(it.deviceType) }
                            val readers = mutableListOf<Device>()
                            // Building-level groups keep only reader-category devices that are
                            // online and not managed by another console.
                            dg.forEach { d ->
                                if (DeviceHelper.isReaderCategoryType(d)) {
                                    if (!d.isOnline || d.isManageByOtherConsole) {
                                        //skip offline or foreign-managed readers
                                    } else {
                                        readers.add(d)
                                    }
                                }
                            }
                            // Pending readers are dropped; the others get showName set to their
                            // alias, which changes the device objects themselves.
                            readers.forEach { d ->
                                if (d.isPending()) {
                                } else {
                                    d.showName =
                                        DeviceHelper.getDeviceAliasName(context, d)
                                    listDevice.add(d)
                                }
                            }
                            // Building groups and door groups all feed the same flat devices list;
                            // grouping is not kept.
                            if (listDevice.isNotEmpty()) {
                                devices.addAll(listDevice)
                            }
                        }
                    }
                    if (null != building.floors) {
                        building.floors!!.forEach { floor: Floor ->
                            if (null != floor.doors) {
                                floor.doors!!.forEach { df: Door ->
                                    val listDevice = mutableListOf<Device>()
                                    if (null != df.deviceGroups) {
                                        df.deviceGroups!!.forEach { df1 ->
                                            //remove door hub
                                            val readers = mutableListOf<Device>()
                                            // Door groups filter differently from building groups:
                                            // any device type is kept except door hubs, as long as
                                            // it is online and not managed by another console.
                                            df1.forEach { d ->
                                                if (DeviceHelper.isHubBelongDoorCategoryType(d)) {
                                                    return@forEach
                                                }
                                                if (!d.isOnline || d.isManageByOtherConsole) {
                                                    //skip offline or foreign-managed devices
                                                    return@forEach
                                                }
                                                readers.add(d)
                                            }
                                            // Same pending filter and alias naming as for
                                            // building-level readers.
                                            readers.forEach { d ->
                                                if (d.isPending()) {
                                                } else {
                                                    d.showName =
                                                        DeviceHelper.getDeviceAliasName(
                                                            context, d
                                                        )
                                                    listDevice.add(d)
                                                }
                                            }
                                        }
                                    }
                                    if (listDevice.isNotEmpty()) {
                                        devices.addAll(listDevice)
                                    }
                                }
                            }
                        }
                    }
                }//end each building
                // The combined flat list leaves this step sorted by name through ChartUtils.
                return@combineLatest ChartUtils.sortDevicesByName(devices)
            }.zipWith(identificationRepository.getTypeInDeviceHistory().toObservable()) { temp, history ->
                temp to history
            }.doOnNext {
                // zipWith pairs emissions by position, so a device list only arrives here once a
                // matching history item exists; devices and toShowDevices both start as the full
                // list.
                setState {
                    copy(
                        devices = it.first,
                        toShowDevices = it.first,
                        historyList = it.second
                    )
                }
            }.execute {
                // execute maps the stream's Loading, Success or Fail into deviceRequest, which the
                // guard above checks.
                copy(
                    deviceRequest = it
                )
            }
        }
    }

    fun setLocation(uniqueId: String) {
        withState { state ->
            if (state.locationRequest is Loading) return@withState
            // Locates the device on the IO scheduler; deviceId is stored only after a successful
            // emission, and locationRequest tracks progress.
            BusinessUtilsK.doOnIO(accessService.locateDevice(uniqueId).errorCheck()).doOnNext {
                setState {
                    copy(
                        deviceId = uniqueId
                    )
                }
            }.execute { copy(locationRequest = it) }
        }
    }

    fun addNfcCardByDevice(device: AccessDevice) {
        withState { state ->
            if (state.addDeviceRequest is Loading) return@withState
            // A protect device counts as a camera; any other AccessDevice counts only if it is a
            // Device that DeviceHelper reports as a camera reader, since the safe cast gives null
            // otherwise.
            val isCamera =
                device is ProtectDeviceInfo || DeviceHelper.isCameraReader(device as? Device)
            // Camera devices are sent with device_type "camera" so the session is opened for that
            // device kind.
            BusinessUtilsK.doOnIO(
                identificationRepository.enterNfcSession(
                    NfcSessionParam(
                        device_id = device.id(),
                        device_type = if (isCamera) "camera" else ""
                    )
                ).errorCheck()
            ).doOnNext {
                // Only after the session succeeds is the device saved as the latest operation and
                // added to the type-in history that loadDevice later reads.
                preference.setLastestOp(device.id())
                identificationRepository.addTypeInDevice(device)
            }.map {
                // The result pairs the chosen device with the returned session id, which is null
                // when the response has no data.
                device to it.data?.session_id
            }.execute {
                copy(addDeviceRequest = it)
            }
        }
    }

    /**
     * The factory takes its view-model factories from the IdentificationComponent obtained through
     * IdentificationInjector for the given activity.
     */
    companion object : DaggerMvRxViewModelFactory<NfcCardRegisterViewModel, NfcCardRegisterState>(
        NfcCardRegisterViewModel::class.java,
        viewModelFactories = { act ->
            (IdentificationInjector.getComponent(act) as IdentificationComponent).viewModelFactories()
        })
}
