/*
 * Manages editing of one device's terminal-port settings, keeping unsent edits in view state until
 * onConfirmClicked submits them. Edits arrive through the select-config flow
 * (gotoTransSelectConfigChange, gotoSelectConfigChange, configSelectChanged) or the public
 * refreshDif* and refresh* methods. They are merged into difConfigs for device-wide keys, or into
 * difExtensionsConfigs, difChimes and difExtensionsNameConfigs keyed by selectedPort, and then
 * configChanged is set. Navigation is signalled by writing a Success into jumpEventRequest or
 * backPressedRequest. onConfirmClicked zips chime pairing, door renames, extension configs and
 * device configs, then reloads the device from the backend and clears all drafts.
 */
package com.ui.access.ui.device.details.ent.terminal

import android.content.Context
import androidx.collection.arrayMapOf
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.R
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.ui.access.ui.device.details.domain.EntTerminalsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.copy
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toDeviceConfigWiring
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.PairProtectDeviceInfo
import com.privovio.data.models.device.PairProtectDevicesParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single

/**
 * context supplies string resources and is passed to entTerminalsCase; serverHolder is used only
 * after a successful confirm, to hand the refreshed device to its location service.
 */
class EntTerminalsViewModel constructor(
    state: EntTerminalsViewState,
    private val context: Context,
    private val entTerminalsCase: EntTerminalsCase,
    uniFiRepository: UniFiRepository,
    accessRepository: AccessRepository,
    uniFiScopesValidator: UniFiScopesValidator,
    private val serverHolder: ServerHolder
) : TerminalsCommonViewModel<EntTerminalsViewState>(
    state, accessRepository, uniFiScopesValidator, uniFiRepository
) {
    /**
     * The Dagger-backed MvRx factory resolves view models through
     * AccessComponent.viewModelFactories(); the object also hosts getEntDeviceConfig so callers
     * holding only a state can read config values.
     */
    companion object : DaggerMvRxViewModelFactory<EntTerminalsViewModel, EntTerminalsViewState>(
        EntTerminalsViewModel::class.java,
        {
            (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()
        }
    ) {
        // Passes both the draft list and the backend list for a key to DeviceHelper. For extension
        // keys the port is chosen from selectedPort, then state.selectedPort, then port number 1
        // when both are null. The backend list is the targetConfig of the extension whose sourceId
        // equals getEntPortName of that number.
        fun getEntDeviceConfig(
            state: EntTerminalsViewState?,
            key: String,
            isExtensionConfig: Boolean,
            selectedPort: EntTerminalsPort? = null
        ): ILocalCustomConfig? {
            return if (isExtensionConfig) {
                val port = selectedPort ?: state?.selectedPort
                // Example: with a null state and no selectedPort, sourceId is 1, so the lookup
                // uses getEntPortName(1).
                val sourceId = port?.port ?: 1

                val configsBe =
                    state?.device?.extensions?.firstOrNull { it.sourceId == AccessUtils.getEntPortName(sourceId) }?.targetConfig

                DeviceHelper.getDeviceExtensionsConfig(
                    state?.difExtensionsConfigs?.get(port),
                    configsBe,
                    key
                )
            } else {
                DeviceHelper.getDeviceConfig(
                    state?.difConfigs,
                    state?.device?.configs,
                    key
                )
            }
        }
    }

    /**
     * Global emergency is never ignored here, whatever the device.
     */
    override fun ignoreGlobalEmer(device: Device): Boolean {
        return false
    }


    /**
     * editable needs the edit scope, an online device, and no evacuation, lockdown or device
     * emergency. emerEditable depends only on evacuation and lockdown. Example: a permitted,
     * online device with isDeviceEmer=true gets editable=false and emerEditable=true.
     */
    override fun refreshGlobalEmer(
        evacuation: Boolean,
        lockdown: Boolean,
        isDeviceEmer: Boolean
    ) {
        withState { state ->
            val configEditable = uniFiScopesValidator.canEditAccessDevice() && state.device.isOnline && !evacuation && !lockdown && !isDeviceEmer
            val emergencyConfigEditable = !evacuation && !lockdown
            setState {
                copy(
                    editable = configEditable,
                    emerEditable = emergencyConfigEditable
                )
            }
        }
    }

    /**
     * logStateChanges is started before initWiringConfigs, so the wiring state updates are logged
     * too.
     */
    init {
        logStateChanges()
        initWiringConfigs()
    }

    /**
     * When wiringConfigs is already in state, no request is made: the request is marked
     * Success("") and entDeviceWiringState is derived from the existing configs.
     */
    private fun initWiringConfigs() {
        withState { state ->
            if (state.wiringConfigs == null) {
                loadWiringConfigs()
            } else {
                setState {
                    copy(
                        wiringConfigsRequest = Success(""),
                        entDeviceWiringState = AccessUtils.initEntDeviceWiringState(state.wiringConfigs)
                    )
                }
            }
        }
    }

    /**
     * The Loading guard stops a second request while one is in flight. doOnNext stores the configs
     * and the derived wiring state, and execute separately records the request status in
     * wiringConfigsRequest. Null response data becomes an empty list.
     */
    private fun loadWiringConfigs() {
        withState { state ->
            if (state.wiringConfigsRequest is Loading) {
                return@withState
            }
            val getWiringObservable =
                accessRepository.getDeviceWiringState(deviceId = state.device.uniqueId)
                    .errorCheck()
                    .doOnNext { result ->
                        val configs = result.data?.toDeviceConfigWiring(
                            state.device.uniqueId
                        ).orEmpty()
                        setState {
                            copy(
                                wiringConfigs = configs,
                                entDeviceWiringState = AccessUtils.initEntDeviceWiringState(
                                    configs
                                )
                            )
                        }
                    }

            execute(getWiringObservable.scheduler()) {
                copy(wiringConfigsRequest = it)
            }
        }
    }

    /**
     * Only ports 5 to 8 take chimes. getPairChimeOb(state) buffers exactly 4 results to match this
     * list, so the two must change together.
     */
    val chimePorts: List<EntTerminalsPort> by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        listOf(
            EntTerminalsPort.PORT_5,
            EntTerminalsPort.PORT_6,
            EntTerminalsPort.PORT_7,
            EntTerminalsPort.PORT_8
        )
    }

    /**
     * Sets editable directly; whichever of this and refreshGlobalEmer runs last decides the value.
     */
    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState {
            copy(editable = hasEditPrivilege)
        }
    }

    /**
     * A null device keeps the last known device in state but flags isDeviceRemoved.
     */
    override fun refreshDevice(it: Device?) {
        setState {
            copy(
                device = it ?: this.device,
                isDeviceRemoved = it == null
            )
        }
    }

    /**
     * Keys emergency_mode and emergency_reverse skip the transfer page and go straight to
     * gotoSelectConfigChange. Any other key has its option list built by entTerminalsCase and
     * stored with the page title before the jump.
     */
    fun gotoTransSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState { state ->
            if (commonSelectConfigArg.commonSelectConfig.configKey != "emergency_mode"
                && commonSelectConfigArg.commonSelectConfig.configKey != "emergency_reverse"
            ) {
                val transSelectConfigs = entTerminalsCase.gotoTransSelectConfigChange(
                    context, commonSelectConfigArg, state
                )

                setState {
                    copy(
                        transSelectConfigs = TransCommonSelectConfigArg(
                            commonSelectConfigArg.title,
                            transSelectConfigs
                        )
                    )
                }
                // The state update above is queued before this one, so transSelectConfigs is
                // already set when the jump event is observed.
                jumpEventChange(TerminalsCommonViewModel.JumpEvent.TransferSelectConfig)
            } else {
                gotoSelectConfigChange(commonSelectConfigArg)
            }
        }
    }


    /**
     * Records the config being edited so configSelectChanged can apply the user's pick.
     * UNIFI_CHIMES opens chime pairing instead of the generic select page.
     */
    fun gotoSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState { state ->
            setState {
                copy(
                    toChangedSelectConfigs = commonSelectConfigArg.commonSelectConfig
                )
            }
            if (commonSelectConfigArg.commonSelectConfig.configKey == "UNIFI_CHIMES") {
                jumpEventChange(TerminalsCommonViewModel.JumpEvent.PairChime)
            } else {
                jumpEventChange(TerminalsCommonViewModel.JumpEvent.ChangedSelectConfig)
            }
        }
    }

    /**
     * Returns without doing anything, including going back, when the edited config has no args. A
     * change is applied only when the index differs from the recorded selectItemIndex or none is
     * recorded; the index is then stored, so re-picking it is a no-op. Example: selectItemIndex 2,
     * index 2, exitPage true only goes back.
     */
    fun configSelectChanged(index: Int, exitPage: Boolean) {
        withState {state  ->
            val selectConfigs = state.toChangedSelectConfigs.args ?: return@withState
            if ((selectConfigs.selectItemIndex == null || selectConfigs.selectItemIndex != index)) {
                refreshConfig(selectConfig = state.toChangedSelectConfigs, selectedIndex = index)
                setState {
                    copy(
                        toChangedSelectConfigs = toChangedSelectConfigs.copy(
                            args = selectConfigs.copy(selectItemIndex = index)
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
     * The extension path hands over the whole value list and checks the index with getOrNull. The
     * device-wide path indexes configValues directly, so selectedIndex must be within its bounds.
     */
    private fun refreshConfig(selectConfig: CommonSelectConfig, selectedIndex: Int) {
        if (selectConfig.isExtensionConfig) {
            refreshDifExtensionConfig(
                selectConfig.configKey,
                selectConfig.configValues,
                selectedIndex
            )
        } else {
            refreshDifConfig(
                selectConfig.configKey, selectConfig.configValues[selectedIndex]
            )
        }
    }

    /**
     * For aux_delay_unlock_time the values "yes" and "no" become "0.1" and "0"; any other value is
     * kept. The single value is then applied as index 0 of a one-item list.
     */
    fun refreshDifExtensionConfig(key: String, value: String) {
        var updateValue = value
        if (key == "aux_delay_unlock_time") {
            updateValue = if (value == "yes") {
                "0.1"
            } else if (value == "no") {
                "0"
            } else value
        }
        refreshDifExtensionConfig(key, listOf(updateValue), 0)
    }

    /**
     * The edited key is synced into toChangedSelectConfigs first; an index outside values then
     * stops the update with no draft change.
     */
    private fun refreshDifExtensionConfig(key: String, values: List<String>, selectedIndex: Int) {
        withState { state ->
            refreshSelectConfig(state, key)
            val newConfigs = mutableListOf<DeviceExtensionsConfig>()
            val selectConfig = values.getOrNull(selectedIndex) ?: return@withState
            newConfigs.add(
                DeviceExtensionsConfig(key, selectConfig)
            )
            refreshDifConfigs(newConfigs, isExtensionConfig = true)
        }
    }

    /**
     * Builds one DeviceConfig tagged "uah_config" and bound to the device's uniqueId, then merges
     * it into the device-wide drafts.
     */
    fun refreshDifConfig(key: String, value: String) {
        withState { state ->
            refreshSelectConfig(state,key)
            val newConfigs = mutableListOf<DeviceConfig>()
            newConfigs.add(
                DeviceConfig(
                    key,
                    value,
                    "uah_config",
                    state.device.uniqueId
                )
            )
            refreshDifConfigs(newConfigs, isExtensionConfig = false)
        }
    }

    /**
     * Keeps toChangedSelectConfigs.configKey equal to the key being changed, writing state only
     * when it differs.
     */
    private fun refreshSelectConfig(state: EntTerminalsViewState, key: String) {
        if (state.toChangedSelectConfigs.configKey != key) {
            setState {
                copy(
                    toChangedSelectConfigs = toChangedSelectConfigs.copy(configKey = key)
                )
            }
        }
    }

    /**
     * Pairs chimes only for ports whose button_mode extension config is "bell"; other ports emit
     * Unit with no request. It then compares chime MAC sets: added MACs are paired to the port's
     * targetValue, and removed MACs are sent with empty strings. Example: original {A,B}, draft
     * {B,C} sends C with targetValue and A with "".
     */
    private fun getPairChimeOb(
        chimePort: EntTerminalsPort,
        state: EntTerminalsViewState
    ): Observable<Any> {
        val configButtonMode = getEntDeviceConfig(state, "button_mode", true, chimePort)
        if (configButtonMode?.value != "bell") {
            return Observable.just(Unit)
        }

        val originChimes = state.originChimes[chimePort].orEmpty()
        val difChimes = state.difChimes[chimePort].orEmpty()
        val originChimesMac = originChimes.map { it.mac }.toSet()
        val difChimesMac = difChimes.map { it.mac }.toSet()
        val protectDeviceInfo = ArrayList<PairProtectDeviceInfo>()

        // The targetValue comes from the extension matched by port name, or is empty when no
        // extension matches.
        val targetValue = state.device.extensions?.firstOrNull {
            it.sourceId == AccessUtils.getEntPortName(chimePort.port)
        }?.targetValue.orEmpty()

        for (mac in (difChimesMac - originChimesMac)) {
            protectDeviceInfo.add(
                PairProtectDeviceInfo.fetchPairInfo(mac, targetValue, false)
            )
        }

        for (mac in (originChimesMac - difChimesMac)) {
            protectDeviceInfo.add(
                PairProtectDeviceInfo.fetchPairInfo(mac, "", false, "")
            )
        }

        // With no MAC differences no request is sent, and the port still emits one item for the
        // outer buffer.
        if (protectDeviceInfo.isEmpty()) {
            return Observable.just(Unit)
        }
        return accessRepository.postPairProtectDevicesOb(
            targetValue,
            PairProtectDevicesParam(protectDeviceInfo)
        ).errorCheck()
            .map { result ->
                val chimes = result.data?.chimes.orEmpty()
                // Each response re-runs initChimes with the returned chimes, rebuilding
                // originChimes and difChimes for every chime port.
                initChimes(chimes)
                ""
            }
    }

    /**
     * DetailsViewModel.refreshDifConfigs receives the current drafts, the backend list and the
     * changed configs. Extension drafts are computed and stored only for selectedPort. The untyped
     * result is cast back to the concrete list type of its branch before being stored.
     */
    private fun refreshDifConfigs(
        changedConfigs: List<ILocalCustomConfig>,
        isExtensionConfig: Boolean,
    ) {
        withState { state ->
            val newDifConfigs = if (isExtensionConfig) {
                val sourceId = AccessUtils.getEntPortName(state.selectedPort.port)
                DetailsViewModel.refreshDifConfigs(
                    state.difExtensionsConfigs[state.selectedPort],
                    state.device.extensions?.firstOrNull { it.sourceId == sourceId }?.targetConfig,
                    changedConfigs
                )
            } else {
                DetailsViewModel.refreshDifConfigs(
                    state.difConfigs,
                    state.device.configs,
                    changedConfigs
                )
            }

            if (isExtensionConfig) {
                newDifConfigs as List<DeviceExtensionsConfig>
                setState {
                    copy(
                        difExtensionsConfigs = difExtensionsConfigs.copy()
                            .apply { put(state.selectedPort, newDifConfigs) }
                    )
                }
            } else {
                newDifConfigs as List<DeviceConfig>
                setState {
                    copy(difConfigs = newDifConfigs)
                }
            }

            // Any merged change marks the screen as changed, and the transfer option list is then
            // rebuilt so it reflects the new drafts.
            setState {
                copy(
                    configChanged = true
                )
            }
            refreshTransSelectConfigs()
        }
    }

    /**
     * A null from entTerminalsCase leaves transSelectConfigs as it is; otherwise only the list is
     * replaced and the title is kept.
     */
    private fun refreshTransSelectConfigs() {
        withState { state ->
            val newTransConfigs = entTerminalsCase.refreshTransSelectConfigs(state)

            if (newTransConfigs != null) {
                setState {
                    copy(
                        transSelectConfigs = TransCommonSelectConfigArg(
                            transSelectConfigs.title,
                            newTransConfigs
                        )
                    )
                }
            }
        }
    }

    /**
     * Opens the rename page with an empty first argument, the localized name label and the current
     * name, or "" when it is null.
     */
    fun doorRename(name: String?) {
        jumpEventChange(
            TerminalsCommonViewModel.JumpEvent.RenameConfig(
                "",
                context.getString(R.string.uum_name_v2),
                name.orEmpty()
            )
        )
    }

    /**
     * The new name is compared with the targetName of the selected port's extension. Typing back
     * the original name drops that port's rename draft, but configChanged is left as it is.
     * Example: original "Front", renamed "Back", then "Front" again removes the entry.
     */
    fun refreshDoorName(name: String) {
        withState { state ->
            val selectedPort = state.selectedPort
            val originName = state.device.extensions?.firstOrNull {
                it.sourceId == AccessUtils.getEntPortName(selectedPort.port)
            }?.targetName
            if (name == originName) {
                setState {
                    copy(difExtensionsNameConfigs = (difExtensionsNameConfigs - state.selectedPort).toMutableMap())
                }
            } else {
                setState {
                    copy(
                        difExtensionsNameConfigs = difExtensionsNameConfigs.copy()
                            .apply { put(state.selectedPort, name) },
                        configChanged = true
                    )
                }
            }

        }
    }

    /**
     * Later extension edits, renames and chime edits are all keyed by this port.
     */
    fun refreshSelectedPort(port: EntTerminalsPort) {
        setState {
            copy(selectedPort = port)
        }
    }

    /**
     * Ignored while a confirm is in flight. Each of the four sources emits exactly one item,
     * either a Unit shortcut or a single mapped or buffered result, so zip fires once. Then the
     * device is reloaded from the backend, any returned data is sent to the location service, and
     * drafts are cleared. Any error reaches confirmRequest through execute.
     */
    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) {
                return@withState
            }

            val pairChimeOb: Observable<Any> = getPairChimeOb(state)
            val doorRenameOb: Observable<Any> = getDoorRenameOb(state)
            val extensionConfigOb: Observable<JsonResult<Any>> = getExtensionConfigOb(state)
            val configOb: Observable<Any> = getConfigOb(state)

            val zipOb = Observable.zip(
                pairChimeOb,
                doorRenameOb,
                extensionConfigOb,
                configOb
            ) { _, _, _, _ -> "" }
            val confirmOb = BusinessUtilsK.doOnIO(
                zipOb.flatMap {
                    accessRepository.updateDeviceInfoFromBe(state.device.uniqueId)
                }.doOnNext { result ->
                    result?.data?.let { serverHolder.locationService?.onDeviceChangeEvent(it) }
                    // Drafts are cleared only after the reload emits, so a failed confirm keeps
                    // them in place for a retry.
                    clearDifConfigs()
                }
            )
            execute(confirmOb) {
                copy(
                    confirmRequest = it
                )
            }
        }
    }

    /**
     * Skips the request when there are no device-wide drafts. The response is mapped to "" so it
     * fits the zip's Observable<Any> slot.
     */
    private fun getConfigOb(
        state: EntTerminalsViewState
    ): Observable<Any> {
        if (state.difConfigs.isEmpty()) {
            return Observable.just(Unit)
        }
        return accessRepository.configMultiDevice(
            deviceId = state.device.uniqueId,
            configs = state.difConfigs
        ).errorCheck().map { "" }
    }


    /**
     * Sends one updateLocationInfo per renamed port, using that port's extension targetValue as
     * the id (or "" when none matches) and its targetType. buffer(size) gathers all responses into
     * one item for the zip.
     */
    private fun getDoorRenameOb(
        state: EntTerminalsViewState
    ): Observable<Any> {
        if (state.difExtensionsNameConfigs.isEmpty()) {
            return Observable.just(Unit)
        }

        val size = state.difExtensionsNameConfigs.size
        return Observable.fromIterable(state.difExtensionsNameConfigs.keys)
            .flatMap { physicsPort ->
                val newExtension = state.device.extensions?.firstOrNull {
                    it.sourceId == AccessUtils.getEntPortName(physicsPort.port)
                }

                accessRepository.updateLocationInfo(
                    newExtension?.targetValue.orEmpty(), LocationParams(
                        state.difExtensionsNameConfigs[physicsPort].orEmpty(),
                        location_type = newExtension?.targetType
                    )
                ).errorCheck()
            }.buffer(size).map { _ ->
                ""
            }
    }

    /**
     * flatMap runs the four per-port pairing streams, and buffer(4) turns their four results into
     * one item.
     */
    private fun getPairChimeOb(
        state: EntTerminalsViewState
    ): Observable<Any> {
        return Observable.fromIterable(chimePorts)
            .flatMap { chimePort ->
                getPairChimeOb(chimePort, state)
            }.buffer(4).map { result ->
                ""
            }
    }

    /**
     * Sends refreshDeviceExtensions on every confirm, whether or not any extension drafts exist.
     * An empty list is sent when the device has no extensions.
     */
    private fun getExtensionConfigOb(
        state: EntTerminalsViewState
    ): Observable<JsonResult<Any>> {
        val configs = Single.create<List<DeviceExtensionsParams>> { single ->
            val extensionParams = arrayListOf<DeviceExtensionsParams>()
            // A null sourceId maps to port "1". Each extension's payload keeps the backend
            // targetConfig entries whose keys have no draft, then appends the drafts.
            state.device.extensions?.forEach {
                val physicsPort = EntTerminalsPort.getEntTerminalsPort(
                    it.sourceId ?: "1"
                )

                val difExtensionConfigs =
                    state.difExtensionsConfigs[physicsPort] ?: emptyList()

                val params = mutableListOf<DeviceExtensionsConfig>()
                val updateConfigs = ArrayList(difExtensionConfigs)

                // 用户选的外接设备的时候并且是门铃
                if (updateConfigs.firstOrNull { it.key == "aux_mode" }?.value == "bell") {
                    updateConfigs.add(
                        DeviceExtensionsConfig(
                            "aux_delay_unlock_time",
                            "0.1",
                            "device_setting"
                        )
                    )
                }

                // Example: backend {aux_mode=x, button_mode=y} with draft {aux_mode=bell} gives
                // button_mode=y, aux_mode=bell and aux_delay_unlock_time=0.1, which then pass
                // through replaceExtensionsConfig.
                val keyLists = updateConfigs.map {
                    it.key
                }

                it.targetConfig?.filterNot {
                    keyLists.contains(it.key)
                }?.let { params.addAll(it) }

                params.addAll(updateConfigs)

                extensionParams.add(
                    DeviceExtensionsParams(
                        it.extensionName,
                        it.sourceId,
                        AccessUtils.replaceExtensionsConfig(params),
                        it.targetType,
                        it.targetValue,
                        it.targetName
                    )
                )
            }
            single.onSuccess(extensionParams)
        }.flatMap { updateConfigs ->
            accessRepository.refreshDeviceExtensions(
                state.device.uniqueId,
                updateConfigs
            )
        }.toObservable().errorCheck()
        return configs
    }

    /**
     * Assigns each chime to a chime port when the chime's location ids contain that port's
     * extension targetValue, so one chime can fall under several ports. Setting difChimes to the
     * same map leaves no pending chime difference afterwards.
     */
    override fun initChimes(chimes: List<ProtectDeviceInfo>) {
        withState { state ->
            val originChimes = androidx.collection.ArrayMap<
                    EntTerminalsPort,
                    List<ProtectDeviceInfo>
                    >()
            chimePorts.forEach {
                val locationKey = state.device.extensions?.firstOrNull { deviceExtensionsConfig ->
                    deviceExtensionsConfig.sourceId == AccessUtils.getEntPortName(it.port)
                }?.targetValue.orEmpty()
                originChimes[it] = chimes.filter {
                    it.location?.map { it.uniqueId }?.contains(locationKey) == true
                }
            }
            setState {
                copy(
                    originChimes = originChimes,
                    difChimes = originChimes
                )
            }
        }
    }

    /**
     * Replaces the selected port's draft chime list, marks the screen as changed, and rebuilds the
     * transfer options.
     */
    fun refreshDifChimes(chimes: ArrayList<ProtectDeviceInfo>) {
        withState { state ->
            setState {
                copy(
                    difChimes = this.difChimes.copy().apply {
                        put(state.selectedPort, chimes)
                    },
                    configChanged = true
                )
            }

            refreshTransSelectConfigs()
        }
    }

    /**
     * Resets every draft, returning difChimes to the last confirmed originChimes and configChanged
     * to false.
     */
    fun clearDifConfigs() {
        setState {
            copy(
                difConfigs = emptyList(),
                difExtensionsConfigs = arrayMapOf(),
                difChimes = originChimes,
                difExtensionsNameConfigs = arrayMapOf(),
                configChanged = false
            )
        }
    }

    /**
     * Every call writes a new Success, so the same event can be fired more than once.
     */
    fun jumpEventChange(jumpEvent: TerminalsCommonViewModel.JumpEvent) {
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    /**
     * Signals the view to close the page through state rather than a direct callback.
     */
    fun backPressed() {
        setState { copy(backPressedRequest = Success(Unit)) }
    }
}
