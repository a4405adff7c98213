/*
 * Loads the devices of the group named by state.deviceId, lets the screen edit each device's
 * alias, and writes the edited aliases back one device at a time. Loading runs once from init,
 * filling devices and two alias maps keyed by uniqueId. refreshAlias replaces curAliasMap, while
 * defaultAliasMap keeps the loaded values. updateDeviceInfo sends one alias config per device and
 * tracks the combined result in confirmRequest.
 */
package com.ui.access.ui.device.configure.elevator

import android.content.Context
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.baseservice.location.ILocationService
import com.privovio.data.models.device.DeviceConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ElevatorsConfigureViewModel(
        state: ElevatorsConfigureViewState,
        private val context: Context,
        private var appPreference: AppPreference,
        accessRepository: AccessRepository,
) : MvRxViewModel<ElevatorsConfigureViewState>(state) {

    var accessRepository: AccessRepository = accessRepository
        private set

    private val locationService = (Router.getService(ILocationService::class.java, "/singleton", context) as ILocationService)

    init {
        logStateChanges()
        initDevicesInfo()
    }

    /**
     * Returning early while deviceRequest is Loading keeps a second load from starting while one
     * is in flight.
     */
    private fun initDevicesInfo() = withState { state ->

        if (state.deviceRequest is Loading) {
            return@withState
        }

        val observable = accessRepository.getDoorAccessDevicesGroup(state.deviceId)
            .errorCheck()
            .doOnNext { result ->
                result.data?.let { list ->
                    if (list.isNullOrEmpty()) {
                        // An empty list leaves state untouched; the early return only skips this
                        // emission, so deviceRequest still finishes.
                        return@doOnNext
                    }

                    // Use the configured alias, falling back to the device name
                    val aliasMap = ArrayMap<String, String>()
                    list.forEach {
                        // The inner it is a config entry, shadowing the device; the first entry
                        // keyed "alias" wins.
                        var alias = it.configs?.firstOrNull { it.key == "alias" }?.value
                        if (alias.isNullOrEmpty()) {
                            alias = it.name()
                        }
                        // A later device with the same uniqueId overwrites an earlier one in the
                        // map.
                        aliasMap.put(it.uniqueId, alias)
                    }

                    // Both maps start as the same instance; refreshAlias builds a new map rather
                    // than changing it, so defaultAliasMap keeps the loaded aliases.
                    setState {
                        copy(
                            devices = list,
                            curAliasMap = aliasMap,
                            defaultAliasMap = aliasMap,
                        )
                    }
                }
            }
            .subscribeOn(Schedulers.io())

        execute(observable) { copy(deviceRequest = it) }
    }

    fun refreshAlias(uniqueId: String, alias: String) = withState { state ->
        val aliasMap = ArrayMap<String, String>()
        // Only keys already present are copied, so an unknown uniqueId is dropped: with {A:x},
        // refreshAlias("B", y) leaves {A:x}.
        state.curAliasMap.forEach { acMap ->
            if (acMap.key == uniqueId) {
                aliasMap.put(uniqueId, alias)
            } else {
                aliasMap.put(acMap.key, acMap.value)
            }
        }
        // Flipping update makes each call give a different state, even when the alias is
        // unchanged.
        setState { copy(curAliasMap = aliasMap, update = !update) }
    }

    fun updateDeviceInfo() = withState { state ->
        if (state.confirmRequest is Loading) return@withState
        // flatMap may finish the per-device requests in any order; toList waits for all, and one
        // error fails the whole confirmRequest.
        val observable = Observable.fromIterable(state.devices).flatMap { dev ->
            val uniqueId = dev.uniqueId
            val configsList = mutableListOf<DeviceConfig>()
            val deviceConfig = DeviceConfig(
                    "alias",
                    state.curAliasMap[dev.uniqueId] ?: "",
                    type = "device_extra",
                    deviceId = dev.uniqueId
            )

            configsList.add(deviceConfig)
            accessRepository.configMultiDevice(uniqueId, configsList).errorCheck()
        }.toList().toObservable().subscribeOn(Schedulers.io())
        execute(observable) { copy(confirmRequest = it) }
    }

    companion object : DaggerMvRxViewModelFactory<ElevatorsConfigureViewModel, ElevatorsConfigureViewState>(ElevatorsConfigureViewModel::class.java, { app -> (AccessInjector.getComponent(app) as AccessComponent).viewModelFactories() })
}
