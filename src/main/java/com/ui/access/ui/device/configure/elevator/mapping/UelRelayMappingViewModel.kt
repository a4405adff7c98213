/*
 * Loads the wiring states of a device and the port-to-floor mapping of a UEL-type device in its
 * access group, lets the user assign floors to ports, and sends back only the mappings that
 * changed. On init the wiring and device-group requests are zipped; the zip function writes
 * wiringConfigs, locationId, defaultConfigs and curConfigs into state, and mappingRequest tracks
 * the combined request. onAddFloorBack edits curConfigs, updateConfigs posts the difference from
 * defaultConfigs, and onConfirmClicked emits the current mappings that have a value. Each request
 * method returns early while its own request is Loading.
 */
package com.ui.access.ui.device.configure.elevator.mapping

import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.building.Floor
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceWiringstateBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class UelRelayMappingViewModel(
    state: UelRelayMappingViewState,
    val accessRepository: AccessRepository,
) : MvRxViewModel<UelRelayMappingViewState>(state) {

    init {
        logStateChanges()

        loadDeviceMapping()
    }

    private fun loadDeviceMapping() {
        withState {
            // Skips a second load while one is in flight.
            if (it.mappingRequest is Loading) return@withState

            // An offline device gets no wiring request, so wiringConfigs ends up empty.
            val getWiring = if (it.isOnline) {
                accessRepository.getDeviceWiringState(it.id).errorCheck().map { result ->
                    result.data ?: emptyList()
                }
            } else {
                Observable.just(emptyList<DeviceWiringstateBean>())
            }

            // While adopting, no group request is made, so no UEL device is found and the mapping
            // fields keep their initial state values.
            val getDevices = if (it.isAdopting) {
                Observable.just(emptyList<Device>())
            } else {
                accessRepository.getDoorAccessDevicesGroup(it.id).errorCheck().map { result ->
                    result.data ?: emptyList()
                }
            }
            // The combined request fails if either source fails, and mappingRequest then holds
            // that failure. The returned true only marks completion; the results go into state
            // here. Example: a bean named "x" with state true becomes key "wiring_state_x", value
            // "on", tag "wiring_state".
            val zip = getWiring.zipWith(getDevices, BiFunction<List<DeviceWiringstateBean>, List<Device>, Boolean> { wires, devices ->
                val initConfigs = wires.map { bean ->
                    DeviceConfig(
                        key = "wiring_state_" + bean.name,
                        value = if (bean.state) "on" else "off",
                        tag = "wiring_state",
                        device_id = it.id
                    )
                }
                setState {
                    copy(
                        wiringConfigs = initConfigs,
                    )
                }
                // Only the first UEL-type device is used, and only its configs tagged
                // "uel_port_map". defaultConfigs and curConfigs start equal, so the diff stays
                // empty until the user edits a port.
                devices.find { device -> DeviceHelper.isUelType(device.deviceType) }?.let { device ->
                    val configs = device.configs?.filter { config ->
                        config.tag == "uel_port_map"
                    } ?: emptyList()
                    setState {
                        copy(
                            locationId = device.locationId,
                            defaultConfigs = configs,
                            curConfigs = configs,
                        )
                    }
                }
                true
            })
            execute(zip) { copy(mappingRequest = it) }
        }
    }

    fun onAddFloorBack(position: Int, floor: Floor) {
        withState {
            val configs = mutableListOf<DeviceConfig>()
            val portKey = AccessUtils.getUelMappingKey(position)
            var hasKey = false
            // Rebuilds the list in the same order, replacing only the entry whose key matches this
            // port with the chosen floor's id and name.
            it.curConfigs.forEach { config ->
                if (config.key == portKey) {
                    hasKey = true
                    configs.add(
                        config.copy(
                            value = floor.uniqueId,
                            name = floor.name
                        )
                    )
                } else {
                    configs.add(config)
                }
            }
            // A port with no existing entry gets a new config appended at the end.
            if (!hasKey) {
                configs.add(DeviceConfig(portKey, floor.uniqueId, "uel_port_map", name = floor.name))
            }
            // Toggling update makes each call yield a state that differs from the previous one,
            // even when the configs are equal.
            setState {
                copy(
                    curConfigs = configs,
                    update = !update
                )
            }
        }
    }

    fun updateConfigs() {
        withState {
            // The diff is computed before the Loading guard, but it is only sent once no update is
            // in flight.
            val configs = getDiffConfig(it.id, it.defaultConfigs, it.curConfigs)
            if (it.updateMappingRequest is Loading) return@withState
            val zip = accessRepository.configMultiDevice(it.id, configs)
            execute(zip.scheduler().errorCheck()) { copy(updateMappingRequest = it) }
        }
    }

    fun onConfirmClicked() {
        withState {
            if (it.confirmRequest is Loading) return@withState
            // Runs on the io scheduler and uses the state captured by withState; configs with an
            // empty value are dropped.
            val single = Single.create<List<DeviceConfig>> { emitter ->
                val filter = it.curConfigs.filter { config -> config.value.isNotEmpty() }
                emitter.onSuccess(filter)
            }.subscribeOn(Schedulers.io())
            execute(single) { copy(confirmRequest = it) }
        }
    }

    companion object : DaggerMvRxViewModelFactory<UelRelayMappingViewModel, UelRelayMappingViewState>(
        UelRelayMappingViewModel::class.java, { app -> (AccessInjector.getComponent(app) as AccessComponent).viewModelFactories() }
    ) {

        // Every key in curConfigs is compared, so an entry that exists only in curConfigs is
        // returned as changed. Example: default port key → "A", current → "B" gives one
        // config with value "B".
        fun getDiffConfig(deviceId: String, defaultConfigs: List<DeviceConfig>, curConfigs: List<DeviceConfig>): List<DeviceConfig> {
            val result = mutableListOf<DeviceConfig>()
            curConfigs.forEach { curConfig ->
                val config = defaultConfigs.find { it.key == curConfig.key }
                if (config?.value != curConfig.value) {
                    // Each changed entry is rebuilt with the given deviceId and the fixed
                    // "uel_port_map" tag, keeping only its key, value and name.
                    result.add(DeviceConfig(curConfig.key, curConfig.value, "uel_port_map", deviceId, curConfig.name))
                }
            }
            return result
        }
    }
}
