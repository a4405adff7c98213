/*
 * Backs a screen that maps the ports of a UEL-type device to floors. On creation it records
 * whether the pair-floor API is supported, then loads wiring state and the device group together.
 * The matching device's "uel_port_map" configs seed both defaultConfigs and curConfigs.
 * onAddFloorBack edits curConfigs in memory only. updateConfigs sends either a full port-to-name
 * JSON or just the changed entries, and onConfirmClicked returns the non-empty configs through
 * returnRequest. Each of the three requests is ignored while its previous run is still Loading.
 */
package com.ui.access.ui.device.details.uel.mapping

import com.airbnb.mvrx.Loading
import com.google.gson.JsonObject
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class UelFloorMappingViewModel(
    state: UelFloorMappingViewState,
    val uniFiScopesValidator: UniFiScopesValidator,
    val accessRepository: AccessRepository
) :
    MvRxViewModel<UelFloorMappingViewState>(state) {

    init {
        logStateChanges()

        setState {
            copy(isSupportElevatorPairFloorApi = uniFiScopesValidator.isSupportElevatorPairFloorApi())
        }

        loadDeviceMapping()
    }

    private fun loadDeviceMapping() {
        withState { state ->
            if (state.mappingRequest is Loading) return@withState
            // For an offline device, wiring state is not fetched; an empty list is emitted
            // instead, so the zip below still produces its one result.
            val estObservable = if (!state.isOnline) {
                Observable.just(emptyList<DeviceWiringstateBean>())
            } else {
                accessRepository.getDeviceWiringState(state.id)
                    .errorCheck()
                    .map {
                        it.data ?: emptyList()
                    }
            }
            // While the device is adopting, the device group is not requested, so no UEL device is
            // found and the port configs keep their current values.
            val statusObservable = if (state.isAdopting) {
                Observable.just(emptyList<Device>())
            } else {
                accessRepository.getDoorAccessDevicesGroup(state.id)
                    .errorCheck()
                    .map {
                        it.data ?: emptyList()
                    }
            }
            // The zip function writes its results into state through setState, and the emitted
            // value is only true. mappingRequest therefore tracks progress but carries no data.
            val observable = estObservable.zipWith(statusObservable) { wirings, devices ->
                val list = mutableListOf<DeviceConfig>()
                // Each wiring entry becomes a DeviceConfig keyed "wiring_state_" plus its name,
                // with value "on" or "off".
                wirings.forEach { wiring ->
                    list.add(
                        DeviceConfig(
                            "wiring_state_${wiring.name}",
                            if (wiring.state) "on" else "off",
                            "wiring_state",
                            state.id
                        )
                    )
                }
                setState { copy(wiringConfigs = list) }
                // Only the first device whose type passes isUelType is used. Its "uel_port_map"
                // configs become both the baseline for diffing (defaultConfigs) and the editable
                // copy (curConfigs). Without such a device, neither list changes.
                devices.firstOrNull { DeviceHelper.isUelType(it.deviceType) }?.let { device ->
                    val fixConfigs =
                        device.configs?.filter { it.tag == "uel_port_map" } ?: emptyList()
                    setState { copy(locationId = device.locationId, defaultConfigs = fixConfigs,curConfigs = fixConfigs,) }
                }
                true
            }
            execute(observable) {
                copy(mappingRequest = it)
            }
        }
    }

    /**
     * Replaces the curConfigs entry whose key matches the mapping key for position, or appends one
     * if none matches. The stored value is the floor's uniqueId, falling back to its name when
     * uniqueId is blank.
     */
    fun onAddFloorBack(position: Int, floor: Floor) {
        withState {
            val list = mutableListOf<DeviceConfig>()
            val key = AccessUtils.getUelMappingKey(position)
            var update = false
            it.curConfigs.forEach { item ->
                if (item.key == key) {
                    update = true
                    list.add(
                        item.copy(
                            value = floor.uniqueId.ifBlank { floor.name },
                            name = floor.name
                        )
                    )
                } else {
                    list.add(item)
                }
            }
            if (!update) {
                list.add(
                    DeviceConfig(
                        key,
                        floor.uniqueId.ifBlank { floor.name },
                        "uel_port_map",
                        name = floor.name
                    )
                )
            }
            // update is flipped on every call, so each call yields a state different from the last
            // one even when the rebuilt list is equal.
            setState { copy(curConfigs = list, update = !this.update) }
        }
    }

    fun updateConfigs() {
        withState { state ->
            if (state.updateMappingRequest is Loading) return@withState
            val observable = if (state.isSupportElevatorPairFloorApi) {
                val json = JsonObject()
                // Keys run over ports 1 to 18 with two-digit padding, so port 7 becomes
                // "uel-port-07". This branch sends floor names, not values. A name from curConfigs
                // wins over one from defaultConfigs, and ports with no non-empty name in either
                // list are left out of the JSON.
                for (i in 1..18) {
                    val key = "uel-port-${i.toString().padStart(2, '0')}"
                    val value = state.curConfigs.find { it.key == key }?.name ?: state.defaultConfigs.find { it.key == key }?.name
                    if (value.isNullOrEmpty()) {
                        continue
                    }
                    json.addProperty(key,value)
                }
                accessRepository.pairElevatorFloor(state.id,json)
            } else {
                // Every key in curConfigs is compared. A key found only in curConfigs is sent as
                // changed.
                val diffConfigs = getDiffConfig(state.id, state.defaultConfigs, state.curConfigs)
                accessRepository.configMultiDevice(state.id, diffConfigs)
            }

            // Both branches get the same scheduler and errorCheck handling before their result
            // lands in updateMappingRequest.
            execute(observable.scheduler().errorCheck()) {
                copy(updateMappingRequest = it)
            }
        }
    }

    fun onConfirmClicked() {
        withState { state ->
            if (state.returnRequest is Loading) return@withState
            // Emits curConfigs with empty-valued entries dropped. It runs on the io scheduler and
            // does no network call.
            val observable = Single.create<List<DeviceConfig>> {
                val list = mutableListOf<DeviceConfig>()
                state.curConfigs.filter { it.value.isNotEmpty() }.forEach { config ->
                    list.add(config)
                }
                it.onSuccess(list)
            }.subscribeOn(Schedulers.io())
            execute(observable) {
                copy(returnRequest = it)
            }
        }
    }

    companion object : DaggerMvRxViewModelFactory<UelFloorMappingViewModel, UelFloorMappingViewState>(
        UelFloorMappingViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }) {

        // Only value is compared, so a changed name alone produces no entry. A default whose key
        // is absent from curConfigs is never reported. Each result is rebuilt with tag
        // "uel_port_map" and the given deviceId. For example, defaults {port-01:"A"} and current
        // {port-01:"B", port-02:"C"} return both current entries.
        fun getDiffConfig(deviceId:String, defaultConfigs: List<DeviceConfig>, curConfigs:List<DeviceConfig>): List<DeviceConfig> {
            val diffConfigs = mutableListOf<DeviceConfig>()
            curConfigs.forEach {
                defaultConfigs.find { d -> d.key == it.key }.let { config ->
                    if (config?.value != it.value) {
                        diffConfigs.add(
                            DeviceConfig(
                                it.key,
                                it.value,
                                "uel_port_map",
                                deviceId,
                                it.name
                            )
                        )
                    }
                }
            }
            return diffConfigs
        }
    }
}
