/*
 * Holds the terminal settings of one access device and keeps pending edits apart from the device's
 * stored values until they are confirmed. Pending edits are kept as difConfigs for device configs,
 * difExtensionsConfigs for the selected port's extension, and difChimes for chime pairing. A
 * select screen is opened by gotoSelectConfigChange, which stores the config being edited and
 * emits a jump event. Its result returns through configSelectChanged, which merges the choice into
 * the matching diff list, sets configChanged and recomputes the transfer entries. onConfirmClicked
 * sends the three kinds of change together, reloads the device from the backend and clears the
 * diffs. Navigation and back requests reach the UI as new Success values in state.
 */
package com.ui.access.ui.device.details.uah.terminal

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.api.AccessRepository
import com.ui.access.cmpts.utils.AccessUtils
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.TransCommonSelectConfigArg
import com.ui.access.ui.device.details.domain.UahTerminalsCase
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
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.data.models.device.PairProtectDeviceInfo
import com.privovio.data.models.device.PairProtectDevicesParam
import com.privovio.data.models.device.ProtectDeviceInfo
import com.privovio.data.models.device.ProtectDevicesBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single

class UahTerminalsViewModel(
    state: UahTerminalsViewState,
    private val context: Context,
    private val uahTerminalsCase: UahTerminalsCase,
    uniFiRepository: UniFiRepository,
    accessRepository: AccessRepository,
    uniFiScopesValidator: UniFiScopesValidator
) : TerminalsCommonViewModel<UahTerminalsViewState>(state, accessRepository, uniFiScopesValidator, uniFiRepository) {

    companion object : DaggerMvRxViewModelFactory<UahTerminalsViewModel, UahTerminalsViewState>(
        UahTerminalsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    ) {

        // Reads one config value from the pending diffs together with the stored values. For
        // extension configs the port comes from extensionPortId and falls back to 1 when it is
        // null or not an integer: "2" gives port 2 and "abc" gives port 1. The extension whose
        // sourceId equals AccessUtils.getEntPortName of that port supplies the stored configs. A
        // null state passes nulls to DeviceHelper.
        fun getUahDeviceConfig(state: UahTerminalsViewState?, key: String, isExtensionConfig: Boolean, extensionPortId: String? = null): ILocalCustomConfig? {
            return if (isExtensionConfig) {
                val portId = extensionPortId?.toIntOrNull() ?: 1
                val extension = state?.device?.extensions?.find {
                    it.sourceId == AccessUtils.getEntPortName(portId)
                }
                DeviceHelper.getDeviceExtensionsConfig(state?.difExtensionsConfigs, extension?.targetConfig, key)
            } else {
                DeviceHelper.getDeviceConfig(state?.difConfigs, state?.device?.configs, key)
            }
        }
    }

    /**
     * State logging starts before the wiring load, so the wiring request's Loading and result
     * transitions are logged.
     */
    init {
        logStateChanges()
        initWiringConfigs()
    }

    /**
     * Devices of a UAH type are excluded from global emergency handling.
     */
    override fun ignoreGlobalEmer(device: Device): Boolean = DeviceHelper.isUahType(device.deviceType)

    override fun refreshGlobalEmer(evacuation: Boolean, lockdown: Boolean, isDeviceEmer: Boolean) {
        withState {
            // Editing also requires the edit privilege and no device-level emergency. Creating
            // only depends on evacuation and lockdown.
            val editable = uniFiScopesValidator.canEditAccessDevice() && it.device.isOnline && !evacuation && !lockdown && !isDeviceEmer
            val creatable = !evacuation && !lockdown
            // The creatable value goes into emerEditable.
            setState { copy(editable = editable, emerEditable = creatable) }
        }
    }

    /**
     * 初始化 wiring 线连接状态
     */
    private fun initWiringConfigs() {
        withState {
            // The network call is skipped when wiring configs are already present. The request is
            // marked Success("") so that anything waiting on it still proceeds.
            if (it.wiringConfigs == null) {
                loadWiringConfigs()
            } else {
                setState { copy(wiringConfigsRequest = Success("")) }
            }
        }
    }

    /**
     * 加载 wiring 连接状态
     */
    private fun loadWiringConfigs() {
        withState {
            // While a wiring request is in flight, further calls do nothing, so the request is
            // never sent twice.
            if (it.wiringConfigsRequest is Loading) return@withState
            val uniqueId = it.device.uniqueId
            val single = accessRepository.getDeviceWiringState(uniqueId)
                .errorCheck()
                .doOnNext { response ->
                    val configs = response.data?.toDeviceConfigWiring(uniqueId) ?: emptyList()
                    setState { copy(wiringConfigs = configs) }
                }.scheduler()
            single.execute { async ->
                copy(wiringConfigsRequest = async)
            }
        }
    }

    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState { copy(editable = hasEditPrivilege) }
    }

    override fun refreshDevice(it: Device?) {
        // A null device keeps the last known device for display and only raises isDeviceRemoved.
        setState { copy(device = it ?: this.device, isDeviceRemoved = it == null) }
    }

    /**
     * 修改完成后刷新 selectItemIndex 配置修改
     */
    fun configSelectChanged(index: Int, exitPage: Boolean) {
        withState {
            // Without select args the whole block returns, so exitPage is ignored as well.
            val selectConfigArgs = it.toChangedSelectConfigs.args ?: return@withState
            // A diff is written only when the chosen index differs from the stored one. With
            // selectItemIndex 2 and index 2 nothing changes, but the page can still close.
            if (selectConfigArgs.selectItemIndex == null || selectConfigArgs.selectItemIndex != index) {
                refreshConfig(it.toChangedSelectConfigs, index)
                setState {
                    copy(toChangedSelectConfigs = this.toChangedSelectConfigs.copy(args = selectConfigArgs.copy(selectItemIndex = index)))
                }
            }
            if (exitPage) {
                backPressed()
            }
        }
    }

    /**
     * 刷新配置
     */
    private fun refreshConfig(selectConfig: CommonSelectConfig, index: Int) {
        if (selectConfig.isExtensionConfig) {
            refreshDifExtensionConfig(selectConfig.configKey, selectConfig.configValues, index)
        } else {
            // On this path index must be a valid position in configValues. The extension path
            // instead ignores an out-of-range index.
            refreshDifConfig(selectConfig.configKey, selectConfig.configValues[index])
        }
    }

    /**
     * 添加当前修改的 extension config
     */
    private fun refreshDifExtensionConfig(key: String, values: List<String>, index: Int) {
        val configs = arrayListOf<DeviceExtensionsConfig>()
        // An index outside values makes this a no-op, so no diff is written and configChanged
        // stays as it was.
        val value = values.getOrNull(index) ?: return
        val config = DeviceExtensionsConfig(key, value)
        configs.add(config)
        refreshDifConfigs(configs, true)
    }

    /**
     * 添加当前修改的config
     */
    fun refreshDifConfig(key: String, value: String) {
        withState {
            // The edited key is recorded so that toChangedSelectConfigs names the config most
            // recently changed.
            if (it.toChangedSelectConfigs.configKey != key) {
                setState { copy(toChangedSelectConfigs = toChangedSelectConfigs.copy(configKey = key)) }
            }
            val refreshConfigs = arrayListOf<DeviceConfig>()
            // Device diffs carry the "uah_config" type and this device's uniqueId.
            DeviceConfig(key, value, "uah_config", it.device.uniqueId).also { config ->
                refreshConfigs.add(config)
            }
            refreshDifConfigs(refreshConfigs)
        }
    }

    /**
     * 添加当前修改的config
     */
    private fun refreshDifConfigs(refreshConfigs: List<ILocalCustomConfig>, isExtensionConfig: Boolean = false) {
        withState {
            val refreshDifConfigs = if (isExtensionConfig) {
                // Extension diffs belong to the currently selected port. The stored values come
                // from the extension whose sourceId matches that port's name, or null when there
                // is none.
                val sourceId = AccessUtils.getEntPortName(it.selectedPort.port)
                val originExtensionsConfigs = it.device.extensions?.find { obj -> obj.sourceId == sourceId }?.targetConfig
                DetailsViewModel.refreshDifConfigs(it.difExtensionsConfigs, originExtensionsConfigs, refreshConfigs)
            } else {
                DetailsViewModel.refreshDifConfigs(it.difConfigs, it.device.configs, refreshConfigs)
            }
            if (isExtensionConfig) {
                // The merged list is written back to the diff field that matches the branch taken
                // above.
                setState { copy(difExtensionsConfigs = refreshDifConfigs as List<DeviceExtensionsConfig>) }
            } else {
                setState { copy(difConfigs = refreshDifConfigs as List<DeviceConfig>) }
            }

            // configChanged is raised after the diffs are stored. refreshTransSelectConfigs reads
            // state in its own withState, which MvRx runs after these setState updates.
            setState { copy(configChanged = true) }
            refreshTransSelectConfigs()
        }
    }

    /**
     * 跳转相同配置入口
     */
    private fun refreshTransSelectConfigs() {
        withState {
            // A null result leaves the current transfer entries unchanged. The case edits the map it is given, so it gets
            // a copy: edited in place, the shown state's map changed too, the new state equalled it and was not emitted.
            val copied = it.copy(transSelectConfigs = it.transSelectConfigs.copy(configMap = LinkedHashMap(it.transSelectConfigs.configMap)))
            uahTerminalsCase.refreshTransSelectConfigs(copied)?.also { configs ->
                setState { copy(transSelectConfigs = transSelectConfigs.copy(configMap = configs)) }
            }
        }
    }

    fun gotoTransSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState {
            // The case builds the message shown on the transfer screen from the clicked entry and
            // the current state. The title and message are stored before the jump is emitted.
            val messageId = uahTerminalsCase.gotoTransSelectConfigChange(context, commonSelectConfigArg, it)
            val transSelectConfigs = TransCommonSelectConfigArg(commonSelectConfigArg.title, messageId)
            setState { copy(transSelectConfigs = transSelectConfigs) }
            jumpEventChange(JumpEvent.TransferSelectConfig)
        }
    }

    fun gotoSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        withState {
            setState { copy(toChangedSelectConfigs = commonSelectConfigArg.commonSelectConfig) }
            // The chime key opens the chime pairing screen instead of the generic select screen.
            if (commonSelectConfigArg.commonSelectConfig.configKey == "UNIFI_CHIMES") {
                jumpEventChange(JumpEvent.PairChime)
            } else {
                jumpEventChange(JumpEvent.ChangedSelectConfig)
            }
        }
    }

    fun refreshSelectedPort(port: UahTerminalsPort) {
        setState { copy(selectedPort = port) }
    }

    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            // Each of the three sources emits a single Unit when it has nothing to send, so zip
            // only waits for real work.
            val pairChimeOb = getPairChimeOb(state)
            val configOb = getConfigOb(state)
            val extensionConfigOb = getExtensionConfigOb(state)
            with(BusinessUtilsK) {
                // zip waits for one item from each source. An error in any source fails the whole
                // chain, which skips the backend refresh and leaves the diffs in place.
                Observable.zip(pairChimeOb, configOb, extensionConfigOb) { _, _, _ ->
                    ""
                }.flatMap {
                    // The device is reloaded from the backend only after all three updates have
                    // succeeded.
                    accessRepository.updateDeviceInfoFromBe(state.device.uniqueId)
                }.doOnNext {
                    // Diffs are cleared only on success, so a failed confirm keeps the user's
                    // edits.
                    clearDifConfigs()
                }.doOnIO()
            }.execute { async -> copy(confirmRequest = async) }
        }
    }

    private fun getPairChimeOb(state: UahTerminalsViewState): Observable<Any> {
        // Door types read rex_button_mode and other types read ren_button_mode.
        val buttonKey = if (DeviceHelper.isUahDoorType(state.device.deviceType)) {
            "rex_button_mode"
        } else "ren_button_mode"
        val config = getUahDeviceConfig(state, buttonKey, isExtensionConfig = false)
        // Chime pairing is synced only in bell mode, whether that mode comes from a pending diff
        // or from the stored value.
        if (config?.value != "bell") {
            // 仅当按钮模式为 bell 时才同步门铃的绑定与解绑
            return Observable.just(Unit)
        }
        // Set differences decide the work. With origin {A,B} and diff {B,C}, C is paired with the
        // device location and A is unpaired with empty ids.
        val originMacs = state.originChimes.map { it.mac }.toSet()
        val difMacs = state.difChimes.map { it.mac }.toSet()
        val paringList = arrayListOf<PairProtectDeviceInfo>()
        // A device without a location pairs with an empty location id.
        val locationId = state.device.location?.uniqueId ?: ""

        // 绑定
        (difMacs - originMacs).forEach { mac ->
            PairProtectDeviceInfo.fetchPairInfo(mac, locationId, false)
                .also { paringList.add(it) }
        }
        // 解绑
        (originMacs - difMacs).forEach { mac ->
            PairProtectDeviceInfo.fetchPairInfo(mac, "", false, "")
                .also { paringList.add(it) }
        }
        return if (paringList.isNullOrEmpty()) {
            Observable.just(Unit)
        } else {
            accessRepository.postPairProtectDevicesOb(locationId, PairProtectDevicesParam(paringList))
                .errorCheck()
                .map { response ->
                    val chimes = (response.data as? ProtectDevicesBean)?.chimes ?: emptyList()
                    // The chimes in the response reset both the original and the pending chime
                    // lists through initChimes.
                    initChimes(chimes)
                    ""
                }
        }
    }

    private fun getExtensionConfigOb(state: UahTerminalsViewState): Observable<Any> {
        // With no pending extension edits, no extension request is sent.
        if (state.difExtensionsConfigs.isNullOrEmpty()) {
            return Observable.just(Unit)
        }
        return Single.create<ArrayList<DeviceExtensionsParams>> { e ->
            val portSourceId = AccessUtils.getEntPortName(state.selectedPort.port)
            val originExtension = state.device.extensions?.find { obj -> obj.sourceId == portSourceId }
            val newExtensionsParams = arrayListOf<DeviceExtensionsParams>()
            // When the selected port has no extension, an empty list is still sent to
            // refreshDeviceExtensions.
            if (originExtension != null) {
                val originConfigs = originExtension.targetConfig
                val newExtensionsConfigs = arrayListOf<DeviceExtensionsConfig>()
                val difExtensionsConfigs = state.difExtensionsConfigs.map { it.key }
                // keys not in difExtensionsConfigs
                newExtensionsConfigs.addAll(originConfigs?.filter { !difExtensionsConfigs.contains(it.key) } ?: emptyList())
                //all keys in difExtensionsConfigs
                newExtensionsConfigs.addAll(state.difExtensionsConfigs)
                val replaceConfigs = AccessUtils.replaceExtensionsConfig(newExtensionsConfigs)
                //create new DeviceExtensionsParams
                with(originExtension) {
                    // The rebuilt extension keeps the name, source and target fields of the
                    // original extension and only replaces its configs.
                    DeviceExtensionsParams(extensionName, sourceId, replaceConfigs, targetType, targetValue, targetName)
                }.also { deviceExtensionsParams ->
                    newExtensionsParams.add(deviceExtensionsParams)
                }
            }
            e.onSuccess(newExtensionsParams)
        }.flatMapObservable { extensions ->
            accessRepository.refreshDeviceExtensions(state.device.uniqueId, extensions)
                .errorCheck()
                .map { "" }.toObservable()
        }
    }

    private fun getConfigOb(state: UahTerminalsViewState): Observable<Any> {
        // With no pending device config edits, no config request is sent.
        if (state.difConfigs.isNullOrEmpty()) {
            return Observable.just(Unit)
        }
        return accessRepository.configMultiDevice(state.device.uniqueId, state.difConfigs, false)
            .errorCheck().map { "" }
    }

    override fun initChimes(chimes: List<ProtectDeviceInfo>) {
        withState {
            // Only chimes whose location list contains the device's location id are kept.
            val realChimes = chimes.filter { p -> p.location?.map { l -> l.uniqueId }?.contains(it.device.location?.uniqueId) == true }
            // Setting the original and pending lists to the same chimes leaves no pending chime
            // change.
            setState { copy(originChimes = realChimes, difChimes = realChimes) }
        }
    }

    fun refreshDifChimes(chimes: ArrayList<ProtectDeviceInfo>) {
        // A chime change marks the page as changed and recomputes the transfer entries, in the
        // same way as a config edit.
        setState { copy(difChimes = chimes, configChanged = true) }
        refreshTransSelectConfigs()
    }

    /**
     * Pending chimes go back to the original list, not to empty, because difChimes holds the full
     * desired set.
     */
    fun clearDifConfigs() {
        setState {
            copy(
                difConfigs = emptyList(),
                difExtensionsConfigs = emptyList(),
                difChimes = originChimes,
                configChanged = false
            )
        }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        // Navigation is signalled by storing a fresh Success holding the requested jump target.
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    fun backPressed() {
        // A back request is signalled by storing a fresh Success(Unit).
        setState { copy(backPressedRequest = Success(Unit)) }
    }
}
