/*
 * Holds and edits the terminal settings of a hub gate device whose port1 extension is the gate and
 * whose port2 extension is the side door. Edits are not sent right away. They build up in state as
 * diff lists (difConfigs, difExtensionsConfigs) and pending names (curGateName, curSideDoorName),
 * and getDeviceConfig layers these diffs over the device's own values whenever a current value is
 * read. Every diff change sets configChanged and reruns checkEditPermission, so the editable flags
 * follow the pending closing action. onConfirmClicked sends all four kinds of change together,
 * reloads the device and then clears the diffs. Navigation goes out as JumpEvent values wrapped in
 * jumpEventRequest.
 */
package com.ui.access.ui.device.details.gate.terminals

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.UniFiRepository
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.toDeviceConfigWiring
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.DoorUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.LocationParams
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsExtras
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single

class HubGateTerminalsViewModel(
    state: HubGateTerminalsViewState,
    private val context: Context,
    uniFiRepository: UniFiRepository,
    accessRepository: AccessRepository,
    uniFiScopesValidator: UniFiScopesValidator
) : TerminalsCommonViewModel<HubGateTerminalsViewState>(
    state,
    accessRepository,
    uniFiScopesValidator,
    uniFiRepository
) {

    /**
     * The order matters here. initClosingActionIsSetup picks the first page, the wiring state is
     * taken from state or fetched, and checkEditPermission(true) skips recomputing the
     * closing-action flag because the call just before it has already set that flag.
     */
    init {
        logStateChanges()

        initClosingActionIsSetup()
        initWiringConfigs(state)
        checkEditPermission(true)
        if (uniFiScopesValidator.isSupportLockRuleFromDeviceConfigs()) {
            setState {
                copy(
                )
            }
        }
    }

    /**
     * Gives port1 defaults that getExtensionConfigOb appends only for keys found neither on the
     * device nor in the diffs. The fixed list has 12 entries. supportThreeButtonsScenario adds 2
     * more and supportCoolDownPeriod adds 3, so the result holds 12, 14, 15 or 17 entries.
     */
    private fun fetchPort1DefaultExtensionsConfig(state: HubGateTerminalsViewState): List<DeviceExtensionsConfig> {
        val paramConfigs = mutableListOf<DeviceExtensionsConfig>()

        if (state.supportThreeButtonsScenario) {
            paramConfigs.add(
                (DeviceExtensionsConfig(
                    key = "manually_action_button_number",
                    value = "1"
                ))
            )
            paramConfigs.add(
                DeviceExtensionsConfig(
                    key = "aux_hold_time",
                    value = "5"
                )
            )
        }

        if (state.supportCoolDownPeriod) {
            paramConfigs.add(
                DeviceExtensionsConfig(
                    key = "lpr_cool_down_period",
                    value = "30"
                )
            )
            paramConfigs.add(
                DeviceExtensionsConfig(
                    key = "oper1_entry_method",
                    value = "in"
                )
            )
            paramConfigs.add(
                DeviceExtensionsConfig(
                    key = "oper2_entry_method",
                    value = "out"
                )
            )
        }

        // The empty gate_close_action default is still read as "not set up" by
        // checkClosingActionNotSetup.
        paramConfigs.addAll(
            mutableListOf(
                DeviceExtensionsConfig(
                    key = "gate_close_action",
                    value = ""
                ),
                DeviceExtensionsConfig(
                    key = "driveway",
                    value = "single"
                ),
                DeviceExtensionsConfig(
                    key = "oper1_action",
                    value = "full_open"
                ),
                DeviceExtensionsConfig(
                    key = "oper2_action",
                    value = "full_close"
                ),
                DeviceExtensionsConfig(
                    key = "gate_button_reverse",
                    value = "false"
                ),
                DeviceExtensionsConfig(
                    key = "gate_dps_reverse",
                    value = "true"
                ),
                DeviceExtensionsConfig(
                    key = "oper1_hold_time",
                    value = "1"
                ),
                DeviceExtensionsConfig(
                    key = "oper2_hold_time",
                    value = "1"
                ),
                DeviceExtensionsConfig(
                    key = "auto_closed_timer",
                    value = "60"
                ),
                DeviceExtensionsConfig(
                    key = "operator1_name",
                    value = "First Driveway"
                ),
                DeviceExtensionsConfig(
                    key = "operator2_name",
                    value = "Second Driveway"
                ),
                DeviceExtensionsConfig(
                    key = "gate_button_paired",
                    value = "oper1"
                )
            )
        )

        return paramConfigs
    }

    /**
     * Sends the user to the closing-action page, without adding it to the back stack, only when no
     * gate_close_action value exists on port1 and args.showMainPage is false. Every other case
     * opens Main.
     */
    private fun initClosingActionIsSetup() {
        withState { state ->
            val gateCloseActionNotSetup = checkClosingActionNotSetup(state)
            setState {
                copy(isGateClosingActionNotSetup = gateCloseActionNotSetup)
            }

            jumpEventChange(
                if (gateCloseActionNotSetup && !state.args.showMainPage)
                    JumpEvent.GateClosingAction(false)
                else JumpEvent.Main
            )
        }
    }

    /**
     * Returns true when the gate_close_action value resolved for the gate port, with diffs taken
     * into account, is absent, null or empty as a string.
     */
    private fun checkClosingActionNotSetup(state: HubGateTerminalsViewState): Boolean {
        return getDeviceConfig(
            "gate_close_action",
            true,
            getExtensionPortId(true, state),
            state
        )?.value?.toString().isNullOrEmpty()
    }

    /**
     * Unlike checkEditPermission, this override does not check whether the device is online. It
     * uses the privilege flag passed in together with firmware support for gate actions.
     */
    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState {
            copy(
                editable = hasEditPrivilege && uniFiScopesValidator.isSupportEditGateAction(device.firmware),
            )
        }
    }

    /**
     * emerLevelEditable also requires the current editable flag, read from the snapshot taken
     * before this update. emerEditable depends only on whether evacuation or lockdown is active.
     */
    override fun refreshGlobalEmer(
        evacuation: Boolean,
        lockdown: Boolean,
        isDeviceEmer: Boolean
    ) {
        withState { state ->
            setState {
                copy(
                    emerLevelEditable = state.editable && (!evacuation) && !lockdown && !isDeviceEmer,
                    emerEditable = !evacuation && !lockdown,
                )
            }
        }
    }

    /**
     * Side-door (port2) defaults are fixed and do not depend on any state flag.
     */
    private fun fetchPort2DefaultExtensionsConfig(): List<DeviceExtensionsConfig> {
        return listOf(
            (DeviceExtensionsConfig(
                key = "door_button_reverse",
                value = "false"
            )),
            (DeviceExtensionsConfig(
                key = "door_dps_reverse",
                value = "true"
            )),
            (DeviceExtensionsConfig(
                key = "door_hold_time",
                value = "5"
            ))
        )
    }

    /**
     * For the gate this returns "port1" only when such an extension exists. Otherwise it returns
     * the sourceId of the first extension that is not port1, whatever port that is. The result is
     * null when the state, the extensions or any match is missing.
     */
    private fun getExtensionPortId(isGate: Boolean, state: HubGateTerminalsViewState?): String? {
        return if (isGate) {
            state?.device?.extensions?.find {
                it.sourceId == "port1"
            }?.sourceId
        } else {
            state?.device?.extensions?.find {
                it.sourceId != "port1"
            }?.sourceId
        }
    }

    /**
     * Renames the gate's location only when a new name is pending. If there is no port1 extension,
     * the target id falls back to an empty string. Both branches emit exactly one item, so the zip
     * in onConfirmClicked still gets a value from this source when nothing changed.
     */
    private fun getGateDoorNameOb(state: HubGateTerminalsViewState): Observable<Any> {
        return if (!state.curGateName.isNullOrEmpty()) {
            val extensionsPort =
                state.device.extensions?.firstOrNull { it.sourceId == "port1" }
            val targetId = extensionsPort?.targetValue ?: ""
            val params = LocationParams(
                name = state.curGateName,
                location_type = extensionsPort?.targetType
            )
            accessRepository.updateLocationInfo(targetId, params).errorCheck().map { "" }
        } else Observable.just(Unit)
    }

    /**
     * Same as the gate rename, but for the side door, found through the port2 extension and
     * curSideDoorName.
     */
    private fun getSideDoorNameOb(state: HubGateTerminalsViewState): Observable<Any> {
        return if (!state.curSideDoorName.isNullOrEmpty()) {
            val extensionsPort =
                state.device.extensions?.firstOrNull { it.sourceId == "port2" }
            val targetId = extensionsPort?.targetValue ?: ""
            val params = LocationParams(
                name = state.curSideDoorName,
                location_type = extensionsPort?.targetType
            )
            accessRepository.updateLocationInfo(targetId, params).errorCheck().map { "" }
        } else Observable.just(Unit)
    }

    /**
     * Resolves the value shown for a key. For extension keys it passes the pending extension diffs
     * and the targetConfig of the extension whose sourceId matches extensionPortId to
     * DeviceHelper. For device-level keys it passes the device diffs and device.configs. A null
     * state passes nulls through.
     */
    fun getDeviceConfig(
        key: String,
        isExtensionConfig: Boolean,
        extensionPortId: String?,
        state: HubGateTerminalsViewState?,
    ): ILocalCustomConfig? {
        return if (isExtensionConfig) {
            DeviceHelper.getDeviceExtensionsConfig(
                state?.difExtensionsConfigs,
                state?.device?.extensions?.find { it.sourceId == extensionPortId }?.targetConfig,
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

    /**
     * A null device marks the screen as removed but keeps the previous device, so the state stays
     * renderable. A non-null device first updates the fields derived from its port1 and port2
     * extensions.
     */
    override fun refreshDevice(device: Device?) {
        device?.let { dev ->
            val isHubGateHasNotDps = DoorUtils.isHubGateHasNotDps(
                dev,
                dev.extensions?.firstOrNull { it.sourceId == "port1" }
            )
            setState {
                copy(
                    supportThreeButtonsScenario = dev.supportThreeButtonsScenario(),
                    originGateName = dev.extensions?.firstOrNull { it.sourceId == "port1" }?.targetName,
                    originSideDoorName = dev.extensions?.firstOrNull { it.sourceId == "port2" }?.targetName,
                    isHubGateHasNotDps = isHubGateHasNotDps
                )
            }
        }

        setState {
            copy(
                isDeviceRemoved = device == null,
                device = device ?: this.device
            )
        }
    }

    /**
     * editable requires three things: access-device edit privilege, an online device and firmware
     * support for gate actions. drivewayEditable also requires checkDrivewayEditable. Callers
     * other than init pass false, so a diff change to gate_close_action is reflected in
     * isGateClosingActionNotSetup as well.
     */
    private fun checkEditPermission(isInit: Boolean) {
        withState { state ->
            val supportEditGateAction =
                uniFiScopesValidator.isSupportEditGateAction(state.device.firmware)
            if (!isInit) {
                val closingActionNotSetup = checkClosingActionNotSetup(state)
                setState {
                    copy(isGateClosingActionNotSetup = closingActionNotSetup)
                }
            }

            val hasEditPrivilege = uniFiScopesValidator.canEditAccessDevice() && state.device.isOnline
            val isDrivewayEditable = checkDrivewayEditable(state)
            setState {
                copy(
                    editable = hasEditPrivilege && supportEditGateAction,
                    drivewayEditable = hasEditPrivilege && supportEditGateAction && isDrivewayEditable
                )
            }
        }
    }

    private fun checkDrivewayEditable(state: HubGateTerminalsViewState): Boolean {
        val config = getDeviceConfig(
            "gate_close_action",
            true,
            getExtensionPortId(true, state),
            state
        )
        // Example: a resolved gate_close_action of "by_gate" returns false, which locks driveway
        // even for a user with full rights. A missing entry or "by_operator" returns true.
        return config == null || config.value == "by_operator"
    }

    /**
     * When wiring configs are already in state they are turned into the wiring state directly, and
     * the request is marked Success so no load is shown. Only a null value starts a fetch.
     */
    private fun initWiringConfigs(state: HubGateTerminalsViewState) {
        if (state.wiringConfigs == null) {
            loadWiringConfigs()
        } else {
            val newWiringState = AccessUtils.initHubGateDeviceWiringState(state.wiringConfigs)
            setState {
                copy(
                    hubGateWiringState = newWiringState,
                    wiringConfigsRequest = Success("")
                )
            }
        }
    }

    /**
     * The Loading guard stops a second fetch while one is still running. A response with null data
     * is treated as an empty list. execute keeps the request's Async status in
     * wiringConfigsRequest, while doOnNext stores the derived wiring state.
     */
    private fun loadWiringConfigs() {
        withState { state ->
            if (state.wiringConfigsRequest is Loading) return@withState
            accessRepository.getDeviceWiringState(state.device.uniqueId).errorCheck()
                .doOnNext {
                    val wiringConfigsRes = (it.data ?: emptyList())
                        .toDeviceConfigWiring(state.device.uniqueId)
                    val newWiringState =
                        AccessUtils.initHubGateDeviceWiringState(wiringConfigsRes)
                    setState {
                        copy(hubGateWiringState = newWiringState)
                    }
                }.scheduler().execute {
                    copy(wiringConfigsRequest = it)
                }
        }
    }

    /**
     * The Loading guard blocks a double submit. zip waits for one item from each of the four
     * update streams, and an error from any one of them fails the whole save. Only after all four
     * succeed is the device info fetched again, and the diffs are cleared only after that fetch
     * emits.
     */
    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState

            with(BusinessUtilsK) {
                Observable.zip(
                    getExtensionConfigOb(state),
                    getConfigOb(state),
                    getGateDoorNameOb(state),
                    getSideDoorNameOb(state)
                ) { _, _, _, _ ->
                    ""
                }.flatMap {
                    accessRepository.updateDeviceInfoFromBe(state.device.uniqueId)
                }.doOnNext {
                    clearDifConfigs()
                }.doOnIO()
            }.execute { copy(confirmRequest = it) }
        }
    }


    /**
     * No request is made when there are no device-level diffs. The single Unit still feeds the
     * zip.
     */
    private fun getConfigOb(state: HubGateTerminalsViewState): Observable<Any> {
        return if (state.difConfigs.isEmpty()) Observable.just(Unit)
        else accessRepository.configMultiDevice(
            state.device.uniqueId,
            state.difConfigs,
            false
        ).errorCheck().map { "" }
    }

    /**
     * Rebuilds the full configuration of port1 and port2 and sends it in one
     * refreshDeviceExtensions call. Because the Single always emits, this request goes out on
     * every confirm, even with no extension diffs. With no extensions the list is empty. Diff keys
     * that AccessUtils.filterHubGateSideKey accepts go to port2, and all others go to port1.
     */
    private fun getExtensionConfigOb(state: HubGateTerminalsViewState): Observable<Any> {
        val device = state.device
        return Single.create<List<DeviceExtensionsParams>> { emitter ->
            val extensionsParams = arrayListOf<DeviceExtensionsParams>()

            device.extensions?.filter {
                it.sourceId == "port1" || it.sourceId == "port2"
            }?.forEach {
                val isPort1 = (it.sourceId == "port1")

                // 过滤掉dif中非本port下的config key
                val difConfigs = if (isPort1) {
                    state.difExtensionsConfigs.filter { config ->
                        !AccessUtils.filterHubGateSideKey(config.key)
                    }
                } else {
                    state.difExtensionsConfigs.filter { config ->
                        AccessUtils.filterHubGateSideKey(config.key)
                    }
                }

                val defaultConfigs =
                    if (isPort1) fetchPort1DefaultExtensionsConfig(state) else fetchPort2DefaultExtensionsConfig()

                val extensionsConfigsList = mutableListOf<DeviceExtensionsConfig>()
                extensionsConfigsList.addAll(difConfigs)

                // A device entry whose key also appears in the diffs is dropped, so each edited
                // key appears once, with its edited value.
                val difConfigKeys = extensionsConfigsList.map { config -> config.key }
                val notDifConfigFromDevice =
                    it.targetConfig?.filter { config -> !difConfigKeys.contains(config.key) }

                // 设备原有未编辑的参数在前, 编辑过的参数在后
                val configsList = mutableListOf<DeviceExtensionsConfig>()
                if (notDifConfigFromDevice != null) {
                    configsList.addAll(notDifConfigFromDevice)
                }
                configsList.addAll(extensionsConfigsList)

                // 补充默认值
                val configKeys = configsList.map { config -> config.key }
                // Example: device port1 has driveway=dual and auto_closed_timer=30, and the diff
                // has auto_closed_timer=90. The list becomes driveway=dual, then
                // auto_closed_timer=90, then the defaults for the other keys, such as
                // gate_close_action="". The driveway default of single is skipped.
                val notDifConfigsByDefault =
                    defaultConfigs.filter { config -> !configKeys.contains(config.key) }
                if (notDifConfigsByDefault.isNotEmpty()) {
                    configsList.addAll(notDifConfigsByDefault)
                }

                val extensionsConfigs = AccessUtils.replaceGateExtensionsConfig(configsList)
                extensionsParams.add(
                    DeviceExtensionsParams(
                        extensionName = it.extensionName,
                        // source_id 代表端口
                        sourceId = it.sourceId,
                        targetConfig = extensionsConfigs,
                        targetType = it.targetType,
                        targetValue = it.targetValue,
                        targetName = it.targetName
                    )
                )
            }

            emitter.onSuccess(extensionsParams)
        }.flatMap {
            accessRepository.refreshDeviceExtensions(
                device.uniqueId,
                it
            )
        }.toObservable().errorCheck().map { "" }
    }

    fun refreshSelectedPort(port: HubGateTerminalsPort) {
        withState {
            setState {
                copy(hubGateTerminalsPort = port)
            }
        }
    }

    /**
     * Resets all pending edits after a save. It then reruns checkEditPermission with isInit false,
     * so the closing-action flag and the editable flags are worked out again without the cleared
     * diffs.
     */
    fun clearDifConfigs() {
        setState {
            copy(
                difConfigs = emptyList(),
                difExtensionsConfigs = emptyList(),
                curGateName = null,
                curSideDoorName = null,
                configChanged = false
            )
        }
        checkEditPermission(false)
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    fun backPressed() {
        setState { copy(backPressedRequest = Success(Unit)) }
    }

    /**
     * Stores the name as a diff under the currently selected config key. With no selection, the
     * key is an empty string.
     */
    fun refreshGateOperName(name: String) {
        withState { state ->
            refreshDifExtensionConfig(state.selectConfig?.configKey ?: "", name)
        }
    }

    /**
     * The two operator-name keys open the rename page, prefilled with the current value read from
     * the gate port. Every other key opens the single-choice page. The state snapshot used here
     * does not yet include the new selection.
     */
    fun selectConfigChange(selectConfig: SelectConfig) {
        withState {
            setState {
                copy(selectConfig = selectConfig)
            }
            if (selectConfig.configKey == "operator1_name" || selectConfig.configKey == "operator2_name") {
                val config = getDeviceConfig(
                    selectConfig.configKey,
                    true,
                    getExtensionPortId(true, it),
                    it
                )
                jumpEventChange(JumpEvent.RenameGateOperConfig(config?.value?.toString() ?: ""))
            } else {
                jumpEventChange(JumpEvent.RealSelectConfig)
            }
        }
    }

    /**
     * With jump false, the selection is only recorded. Otherwise the key picks the route: the
     * closing-action page (added to the back stack), the single-choice page for the listed keys,
     * or the transfer page that shows a group of related keys.
     */
    fun selectConfigChange(selectConfig: SelectConfig, jump: Boolean) {
        withState { state ->
            setState {
                copy(selectConfig = selectConfig)
            }

            if (!jump) return@withState
            when (selectConfig.configKey) {
                "gate_close_action" -> {
                    jumpEventChange(JumpEvent.GateClosingAction(true))
                }

                "emergency_mode",
                "emergency_reverse",
                "driveway",
                "siren_mode",
                "manually_action_button_number",
                "siren_leadtime",
                "lpr_cool_down_period",
                "auto_closed_timer" -> {
                    jumpEventChange(JumpEvent.RealSelectConfig)
                }

                else -> {
                    // 默认包含自身
                    val changeKeys = mutableListOf(selectConfig.configKey)
                    // oper1_hold_time brings in oper1_action only when gate_close_action resolves
                    // to "by_gate". oper2_hold_time always brings in oper2_action.
                    when (selectConfig.configKey) {
                        "oper1_hold_time" -> {
                            if (getDeviceConfig("gate_close_action", true, getExtensionPortId(true, state), state)?.value == "by_gate") {
                                changeKeys.add("oper1_action")
                            }
                        }

                        "oper2_hold_time" -> {
                            changeKeys.add("oper2_action")
                        }
                    }

                    // Example: when the operator direction is supported, operator1_name gives
                    // ["oper1_hold_time", "oper1_entry_method"] and the name key itself is
                    // dropped. Otherwise it gives ["operator1_name", "oper1_hold_time"].
                    when (selectConfig.configKey) {
                        "operator1_name" -> {
                            if (state.supportOperatorDirection) {
                                changeKeys.clear()
                                changeKeys.add("oper1_hold_time")
                                changeKeys.add("oper1_entry_method")
                            } else {
                                changeKeys.add("oper1_hold_time")
                            }
                        }

                        "operator2_name" -> {
                            if (state.supportOperatorDirection) {
                                changeKeys.clear()
                                changeKeys.add("oper2_hold_time")
                                changeKeys.add("oper2_entry_method")
                            } else {
                                changeKeys.add("oper2_hold_time")
                            }
                        }

                        // 按钮反转且 driveway 配置存在且不为 single 时添加配对选择
                        "gate_button_reverse" -> {
                            val drivewayConfig = getDeviceConfig(
                                "driveway",
                                true,
                                getExtensionPortId(true, state),
                                state
                            )
                            if (drivewayConfig != null && drivewayConfig.value != "single") {
                                changeKeys.add("gate_button_paired")
                            }
                        }
                    }

                    // The key list and the title are stored before TransferSelectConfig is
                    // emitted.
                    setState {
                        copy(
                            selectConfigKeys = changeKeys,
                            transferPageTitle = selectConfig.args.title
                        )
                    }
                    jumpEventChange(JumpEvent.TransferSelectConfig)
                }
            }
        }
    }

    /**
     * Goes through the index-based update, so the opposite operator's action or entry method is
     * set as well.
     */
    fun operActionChanged(key: String, values: List<String>, index: Int) {
        refreshDifExtensionConfig(key, values, index)
    }

    /**
     * A diff is written only when the chosen index differs from the stored one. Choosing the same
     * item again changes nothing, apart from going back when exitPage is set.
     */
    open fun configSelectChanged(index: Int, exitPage: Boolean) {
        withState {
            val selectConfig = it.selectConfig ?: return@withState
            val arg = selectConfig.args
            if (arg.selectItemIndex != index) {
                refreshConfig(selectConfig, index)
                setState {
                    copy(
                        selectConfig = this.selectConfig?.copy(
                            args = arg.copy(
                                selectItemIndex = index
                            )
                        )
                    )
                }
            }
            if (exitPage) backPressed()
        }
    }

    /**
     * Extension keys pass the whole list of choices, so that paired keys can take the other
     * choice. Device-level keys store only the chosen value.
     */
    private fun refreshConfig(selectConfig: SelectConfig, index: Int) {
        if (selectConfig.isExtensionConfig) {
            refreshDifExtensionConfig(selectConfig.configKey, selectConfig.configValues, index)
        } else {
            refreshDifConfig(
                selectConfig.configKey,
                selectConfig.configValues[index]
            )
        }
    }

    /**
     * Wraps a free-text value as a one-item choice list at index 0.
     */
    fun refreshDifExtensionConfig(key: String, value: String) {
        refreshDifExtensionConfig(key, listOf(value), 0)
    }

    /**
     * An index outside the list makes no change. A gate_close_action other than "by_operator" also
     * forces driveway back to single, which matches checkDrivewayEditable locking that field. For
     * the paired operator keys, the other key takes the other choice. Example: with values
     * ["full_open", "full_close"] and index 0 on oper1_action, the result is
     * oper1_action=full_open and oper2_action=full_close.
     */
    private fun refreshDifExtensionConfig(key: String, values: List<String>, index: Int) {
        withState {
            val newValue = values.getOrNull(index) ?: return@withState
            val extensionConfigs = mutableListOf<DeviceExtensionsConfig>()
            extensionConfigs.add(
                DeviceExtensionsConfig(
                    key = key,
                    value = newValue
                )
            )
            if (key == "gate_close_action") {
                if (newValue != "by_operator") {
                    extensionConfigs.add(
                        DeviceExtensionsConfig(
                            key = "driveway",
                            value = "single"
                        )
                    )
                }
            }

            // 两个 operator 的配置互为相反值
            when (key) {
                "oper1_action" -> {
                    extensionConfigs.add(
                        DeviceExtensionsConfig(
                            key = "oper2_action",
                            value = values[(index + 1) % 2]
                        )
                    )
                }

                "oper2_entry_method" -> {
                    extensionConfigs.add(
                        DeviceExtensionsConfig(
                            key = "oper1_entry_method",
                            value = values[(index + 1) % 2]
                        )
                    )
                }

                "oper2_action" -> {
                    extensionConfigs.add(
                        DeviceExtensionsConfig(
                            key = "oper1_action",
                            value = values[(index + 1) % 2]
                        )
                    )
                }

                "oper1_entry_method" -> {
                    extensionConfigs.add(
                        DeviceExtensionsConfig(
                            key = "oper2_entry_method",
                            value = values[(index + 1) % 2]
                        )
                    )
                }
            }

            refreshDifConfigs(extensionConfigs, true)
        }
    }

    /**
     * Device-level diffs are tagged with type "uah_config" and the device's unique id.
     */
    fun refreshDifConfig(key: String, value: String) {
        withState {
            val deviceConfig = mutableListOf<DeviceConfig>()
            deviceConfig.add(
                DeviceConfig(
                    key = key,
                    value = value,
                    type = "uah_config",
                    deviceId = it.device.uniqueId
                )
            )
            refreshDifConfigs(deviceConfig, false)
        }
    }

    /**
     * Merges the changed entries into the matching diff list, using the device's values as the
     * baseline. The merged list comes back as the shared interface type, which is why it is cast
     * back to the concrete list type. After that the state is marked changed and the editable
     * flags are worked out again.
     */
    @Suppress("UNCHECKED_CAST")
    private fun refreshDifConfigs(
        changedConfigs: List<ILocalCustomConfig>,
        isExtensionConfig: Boolean,
    ) {
        // Flattens targetConfig from every extension into one list, so the baseline for extension
        // diffs mixes port1 and port2 entries.
        fun getExtensionConfigs(data: List<DeviceExtensionsExtras>?) =
            data?.flatMap { it.targetConfig ?: emptyList() }

        withState { state ->
            val newConfigs = if (isExtensionConfig) {
                DetailsViewModel.refreshDifConfigs(
                    state.difExtensionsConfigs,
                    getExtensionConfigs(state.device.extensions),
                    changedConfigs
                )
            } else {
                DetailsViewModel.refreshDifConfigs(
                    state.difConfigs, state.device.configs, changedConfigs
                )
            }
            if (isExtensionConfig) {
                setState {
                    copy(
                        difExtensionsConfigs = newConfigs as List<DeviceExtensionsConfig>
                    )
                }
            } else {
                setState {
                    copy(
                        difConfigs = newConfigs as List<DeviceConfig>
                    )
                }
            }
            setState {
                copy(
                    configChanged = true
                )
            }
            checkEditPermission(false)
        }
    }

    //region redirect rename gate door name
    fun gotoRefreshGateName(name: String?) {
        jumpEventChange(JumpEvent.RenameGateDoor(name ?: ""))
    }

    fun gotoRefreshSideDoorName(name: String?) {
        jumpEventChange(JumpEvent.RenameSideDoor(name ?: ""))
    }

    /**
     * The pending name is sent on confirm by getGateDoorNameOb. A null or empty name means no
     * rename is sent.
     */
    fun refreshGateName(name: String?) {
        setState {
            copy(curGateName = name, configChanged = true)
        }
    }

    fun refreshSideDoorName(name: String?) {
        setState {
            copy(curSideDoorName = name, configChanged = true)
        }
    }

    /**
     * Returns false for every device, so global emergency state is never ignored on this screen.
     */
    override fun ignoreGlobalEmer(device: Device): Boolean {
        return false
    }

    /**
     * Navigation targets sent through jumpEventRequest. Some of them carry the name or back-stack
     * flag the destination page needs.
     */
    sealed interface JumpEvent {
        data class RenameGateDoor(val name: String) : JumpEvent
        data class RenameSideDoor(val name: String) : JumpEvent
        data object Main : JumpEvent
        data object RealSelectConfig: JumpEvent
        data object TransferSelectConfig: JumpEvent
        /**
         * addToBackStack is true when the user opens this page from the settings list and false
         * for the redirect made at start-up.
         */
        data class GateClosingAction(val addToBackStack: Boolean) : JumpEvent
        data class RenameGateOperConfig(val name: String) : JumpEvent
    }

    /**
     * The factory creates this view model through the view-model factories of the AccessComponent
     * taken from AccessInjector.
     */
    companion object : DaggerMvRxViewModelFactory<HubGateTerminalsViewModel, HubGateTerminalsViewState>(
        HubGateTerminalsViewModel::class.java, { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
