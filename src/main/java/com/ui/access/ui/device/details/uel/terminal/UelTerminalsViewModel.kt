/*
 * A view model for a device's terminal settings screen. Edits are kept as pending entries in
 * difConfigs, not sent right away, and each entry is tagged "uah_config" or "uel_port_map".
 * onConfirmClicked sends each tag group through its own repository call, reloads the device and
 * then clears the pending list. Page changes are not made here: they are written into state as
 * jumpEventRequest and backPressedRequest for the UI to observe. The constructor loads wiring
 * state unless the initial state already holds it.
 */
package com.ui.access.ui.device.details.uel.terminal

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.google.gson.JsonObject
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.ui.access.ui.device.details.domain.UelTerminalsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toDeviceConfigWiring
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

/**
 * Shared behaviour comes from TerminalsCommonViewModel; this class adds the wiring load, the
 * select and rename flows, and confirming pending edits.
 */
class UelTerminalsViewModel(
    state: UelTerminalsViewState,
    private val context: Context,
    private val uelTerminalsCase: UelTerminalsCase,
    uniFiRepository: UniFiRepository,
    accessRepository: AccessRepository,
    uniFiScopesValidator: UniFiScopesValidator
) : TerminalsCommonViewModel<UelTerminalsViewState>(
    state,
    accessRepository, uniFiScopesValidator, uniFiRepository
) {
    companion object : DaggerMvRxViewModelFactory<UelTerminalsViewModel, UelTerminalsViewState>(
        UelTerminalsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    ) {

        // Both lists are read from the given state, so a null state passes nulls for both to
        // DeviceHelper.getDeviceConfig. That helper decides between the pending edit and the
        // device's stored config for the key.
        fun getUelDeviceConfig(
            state: UelTerminalsViewState?,
            key: String
        ): ILocalCustomConfig? {
            val deviceConfigs = state?.device?.configs
            val difConfigs = state?.difConfigs
            return DeviceHelper.getDeviceConfig(
                difConfigs,
                deviceConfigs,
                key
            )
        }
    }

    /**
     * State logging is started first, so the wiring-load transitions that follow are logged as
     * well.
     */
    init {
        logStateChanges()
        initWiringConfigs()
    }

    private fun initWiringConfigs() {
        withState {
            // When wiring configs came in with the initial state, the request is marked
            // Success("") so the UI does not wait on a fetch that never runs.
            if (it.wiringConfigs == null) {
                loadWiringConfigs()
            } else {
                setState {
                    copy(wiringConfigsRequest = Success(""))
                }
            }
        }
    }

    private fun loadWiringConfigs() {
        withState {
            // This skips a second fetch while one is already Loading.
            if (it.wiringConfigsRequest is Loading) {
                return@withState
            }

            val targetOb = accessRepository.getDeviceWiringState(it.device.uniqueId)
                .errorCheck()
                .doOnNext { result ->
                    val wiringConfigs = result.data?.toDeviceConfigWiring(it.device.uniqueId)
                        ?: emptyList()
                    setState {
                        copy(wiringConfigs = wiringConfigs)
                    }
                }
                .scheduler()
            // execute puts Loading, then Success or Fail, into wiringConfigsRequest. The configs
            // themselves are stored by the doOnNext above.
            targetOb.execute { result ->
                copy(wiringConfigsRequest = result)
            }
        }
    }

    /**
     * This returns false for every device, so global emergency state always goes through
     * refreshGlobalEmer here.
     */
    override fun ignoreGlobalEmer(device: Device): Boolean {
        return false
    }

    override fun refreshGlobalEmer(
        evacuation: Boolean,
        lockdown: Boolean,
        isDeviceEmer: Boolean
    ) {
        // Example: with the edit scope and the device online, an active lockdown sets editable to
        // false. Once both flags are false again, editable returns to true.
        withState {
            setState {
                // Recomputed from the edit privilege, so editing returns once the emergency ends;
                // either evacuation or lockdown turns editing off.
                copy(
                    editable =
                    uniFiScopesValidator.canEditAccessDevice() && it.device.isOnline &&
                        !evacuation && !lockdown
                )
            }
        }
    }

    /**
     * This sets editable straight from the privilege, with no online or emergency check, unlike
     * refreshGlobalEmer.
     */
    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState {
            copy(editable = hasEditPrivilege)
        }
    }

    /**
     * A null device keeps the last known device in state, so the screen can still render, and sets
     * isDeviceRemoved.
     */
    override fun refreshDevice(it: Device?) {
        setState {
            copy(
                device = it ?: this.device,
                isDeviceRemoved = it == null
            )
        }
    }

    fun refreshFloorMapping(key: String, titleStr: String, value: String) {
        jumpEventChange(JumpEvent.RenameConfig(key, titleStr, value))
    }

    fun gotoTransSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState {
            // "emergency_mode" and "car_pos" go to the plain select page. Every other key gets a
            // value map built by uelTerminalsCase and opens the transfer select page.
            when (commonSelectConfigArg.commonSelectConfig.configKey) {
                "emergency_mode", "car_pos" -> {
                    gotoSelectConfigChange(commonSelectConfigArg)
                }

                else -> {
                    val difMap = uelTerminalsCase.gotoTransSelectConfigChange(
                        context, commonSelectConfigArg,
                        it
                    )
                    val transCommonSelectConfigArg =
                        TransCommonSelectConfigArg(
                            commonSelectConfigArg.title,
                            difMap
                        )
                    // The arguments are stored before the jump event, so the target page finds
                    // them in state when it reacts.
                    setState {
                        copy(transSelectConfigs = transCommonSelectConfigArg)
                    }

                    jumpEventChange(JumpEvent.TransferSelectConfig)
                }
            }
        }
    }

    fun gotoSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState {
            setState {
                copy(toChangedSelectConfigs = commonSelectConfigArg.commonSelectConfig)
            }
            jumpEventChange(JumpEvent.ChangedSelectConfig)
        }
    }

    fun configSelectChanged(index: Int, exitPage: Boolean) {
        withState {
            val checkArg = it.toChangedSelectConfigs.args
            checkArg ?: return@withState
            // An edit is recorded only when the index differs from the current selection. exitPage
            // still goes back even when nothing changed.
            if (checkArg.selectItemIndex == null || checkArg.selectItemIndex != index) {
                refreshConfig(it.toChangedSelectConfigs, index)
                setState {
                    copy(
                        toChangedSelectConfigs = toChangedSelectConfigs.copy(
                            args = checkArg.copy(
                                selectItemIndex = index
                            )
                        )
                    )
                }
            }
            if (exitPage) {
                backPressed()
            }
        }
    }

    /**
     * The index selects from configValues, so an index outside that list throws.
     */
    private fun refreshConfig(selectConfig: CommonSelectConfig, index: Int) {
        refreshDifConfig(
            selectConfig.configKey,
            selectConfig.configValues[index]
        )
    }

    fun refreshDifConfig(key: String, value: String) {
        withState {
            val difConfigs = mutableListOf<ILocalCustomConfig>()
            // The "uah_config" tag sends this entry to configMultiDevice when the user confirms.
            difConfigs.add(
                DeviceConfig(key, value, "uah_config", it.device.uniqueId)
            )
            refreshDifConfigs(difConfigs)
        }
    }

    fun refreshFloorMappingDifConfig(key: String, value: String) {
        withState {
            // invoke() gives the event only when the request is Success. The old port name is
            // taken from the pending RenameConfig event, and renaming to the same name records no
            // edit.
            val name = it.jumpEventRequest.invoke()
                .let { jumpEvent ->
                    if (jumpEvent is JumpEvent.RenameConfig) {
                        jumpEvent.name
                    } else {
                        null
                    }
                }
            if (value == name) {
                return@withState
            }
            val difConfigs = mutableListOf<ILocalCustomConfig>()
            // The "uel_port_map" tag sends this entry to pairElevatorFloor on confirm. The
            // floor-name loops below read the entry's name.
            difConfigs.add(
                DeviceConfig(key, value, "uel_port_map", it.device.uniqueId, value)
            )
            refreshDifConfigs(difConfigs)
        }
    }

    private fun refreshDifConfigs(changedConfigs: List<ILocalCustomConfig>) {
        withState {
            // The new edits are merged with the existing pending list against the device's stored
            // configs, and configChanged is set so the UI can show there are unsaved changes.
            val refreshDifConfigs = DetailsViewModel.refreshDifConfigs(
                it.difConfigs,
                it.device.configs,
                changedConfigs
            )
            setState {
                // The merge helper returns ILocalCustomConfig, but the state holds DeviceConfig,
                // so the list is cast.
                @Suppress("UNCHECKED_CAST")
                copy(difConfigs = refreshDifConfigs as List<DeviceConfig>, configChanged = true)
            }
        }
    }

    fun refreshSelectedPort(port: UelTerminalsPort) {
        setState {
            copy(selectedPort = port)
        }
    }

    fun onConfirmClicked() {
        withState {
            // This ignores repeat taps while a confirm is in flight.
            if (it.confirmRequest is Loading) {
                return@withState
            }
            val targetObservable = with(BusinessUtilsK) {
                // zip waits for one item from each group. If either call fails, the chain fails:
                // the device is not reloaded and the pending edits stay for a retry.
                Observable.zip(getConfigOb(it), getFloorConfigOb(it)) { t1, t2 ->
                    ""
                }.flatMap { _ ->
                    accessRepository.updateDeviceInfoFromBe(it.device.uniqueId)
                }.doOnNext {
                    clearDifConfigs()
                }.doOnIO()
            }

            targetObservable.execute { result ->
                copy(confirmRequest = result)
            }
        }
    }

    private fun getConfigOb(state: UelTerminalsViewState): Observable<Any?> {
        val difConfigs = state.difConfigs.filter { localConfig -> localConfig.tag == "uah_config" }
        // Observable.just(Unit) lets zip continue when no entry has this tag.
        if (difConfigs.isEmpty()) {
            return Observable.just(Unit)
        }
        return accessRepository.configMultiDevice(
            state.device.uniqueId,
            difConfigs,
            false
        )
            .errorCheck()
            .map { "" }
    }

    private fun getFloorConfigOb(state: UelTerminalsViewState): Observable<Any?> {
        val difConfigs = state.difConfigs.filter { localConfig -> localConfig.tag == "uel_port_map" }
        if (difConfigs.isEmpty()) {
            return Observable.just(Unit)
        }
        // The request always carries all 18 port keys, not only the changed ones.
        val jsonArg = JsonObject()
        val deviceConfigs = state.device.configs
            ?.filter { deviceConfig -> deviceConfig.tag in arrayListOf("uel_port_map") }
        // Example: i = 3 gives "uel-port-03". A pending rename wins over the stored name, and a
        // port with neither is sent as "".
        for (i in 1..18) {
            val key = "uel-port-${i.toString().padStart(2, '0')}"
            val config = difConfigs.firstOrNull { it.key == key }
            val name = config?.name
                ?: deviceConfigs?.firstOrNull { it.key == key }?.name ?: ""
            jsonArg.addProperty(key, name)
        }

        return accessRepository.pairElevatorFloor(state.device.uniqueId, jsonArg)
            .errorCheck()
            .map { "" }
    }

    /**
     * This returns the floor names in use on ports 01 to 18, leaving out blanks and the given
     * name. For example, with "Lobby" and "Roof" assigned and name "Lobby", the result is
     * ["Roof"].
     */
    fun getExistFloorName(state: UelTerminalsViewState, name: String?): List<String> {
        val floors = mutableListOf<String>()
        val difConfigs = state.difConfigs.filter { localConfig -> localConfig.tag == "uel_port_map" }
        val deviceConfigs = state.device.configs
            ?.filter { deviceConfig -> deviceConfig.tag in arrayListOf("uel_port_map") }
        for (i in 1..18) {
            val key = "uel-port-${i.toString().padStart(2, '0')}"
            val config = difConfigs.firstOrNull { it.key == key }
            val floorName = config?.name
                ?: deviceConfigs?.firstOrNull { it.key == key }?.name ?: ""
            if (floorName.isNotEmpty() && name != floorName) {
                floors.add(floorName)
            }
        }

        return floors
    }

    /**
     * This also resets configChanged, so the screen no longer shows pending changes.
     */
    fun clearDifConfigs() {
        setState {
            copy(difConfigs = emptyList(), configChanged = false)
        }
    }

    /**
     * The UI reacts to this Success, and a later call replaces it with the new event.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    /**
     * The UI performs the actual back navigation when it sees this value.
     */
    fun backPressed() {
        setState { copy(backPressedRequest = Success(Unit)) }
    }
}
