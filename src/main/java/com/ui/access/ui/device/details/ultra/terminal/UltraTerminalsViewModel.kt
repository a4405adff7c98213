/*
 * Tracks pending configuration edits for one terminal device and its selected port, then submits
 * them. Selecting a config either opens a plain selection page or first builds a converted
 * selection through UltraTerminalsCase. A chosen value becomes a diff entry in difConfigs or
 * difExtensionsConfigs, and the converted selections are rebuilt from the new state. Confirming
 * sends both diff lists in parallel, reloads the device and clears the diffs. Navigation is
 * signalled by writing a fresh Success into jumpEventRequest or backPressedRequest.
 * configSelectChanged needs gotoSelectConfigChange to have set toChangedSelectConfigs first, or it
 * returns without doing anything.
 */
package com.ui.access.ui.device.details.ultra.terminal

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
import com.ui.access.ui.device.details.domain.UltraTerminalsCase
import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.JsonResult
import com.privovio.data.models.access.UahTerminalsParamArg
import com.privovio.data.models.device.Device
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceExtensionsConfig
import com.privovio.data.models.device.DeviceExtensionsParams
import com.privovio.data.models.device.ILocalCustomConfig
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single

/**
 * UHA门禁的终端
 */
class UltraTerminalsViewModel(
    state: UltraTerminalsViewState, private val context: Context,
    private val ultraTerminalsCase: UltraTerminalsCase,
    accessRepository: AccessRepository,
    uniFiScopesValidator: UniFiScopesValidator
) : TerminalsCommonViewModel<UltraTerminalsViewState>(state, accessRepository, uniFiScopesValidator) {

    /**
     * logStateChanges runs first, so any state written by initConfigKey during construction is
     * already logged. If the case returns an argument, that can set transSelectConfigs and fire a
     * jump event straight away.
     */
    init {
        logStateChanges()
        initConfigKey()
    }

    /**
     * 初始化configKey
     */
    private fun initConfigKey() {
        // A null result from the case means no config key was preset, and nothing happens.
        withState { state ->
            ultraTerminalsCase.initConfigKey(state)?.let { commonSelectConfigArg ->
                gotoTransSelectConfigChange(commonSelectConfigArg)
            }
        }
    }

    override fun refreshDeviceEditPermission(hasEditPrivilege: Boolean) {
        setState { copy(editable = hasEditPrivilege) }
    }

    /**
     * A null device keeps the last known device in state but flags it as removed, so state.device
     * itself is never replaced by null.
     */
    override fun refreshDevice(device: Device?) {
        setState {
            copy(
                device = device ?: this.device,
                isDeviceRemoved = device == null
            )
        }
    }

    /**
     * 转换配置选择
     */
    fun gotoTransSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        // The keys "emergency_mode" and "car_pos" skip conversion and go to the plain selection
        // page. Every other key is converted by the case using the context and the current state.
        withState { state ->
            if (commonSelectConfigArg.commonSelectConfig.configKey ==
                "emergency_mode" ||
                commonSelectConfigArg.commonSelectConfig.configKey ==
                "car_pos"
            ) {
                gotoSelectConfigChange(commonSelectConfigArg)
                return@withState
            }
            val transConfig = ultraTerminalsCase.gotoTransSelectConfigChange(
                context, commonSelectConfigArg, state
            )
            // The title comes from the incoming argument, and the converted config map comes from
            // the case.
            val transArg = TransCommonSelectConfigArg(commonSelectConfigArg.title, transConfig)
            setState {
                copy(
                    transSelectConfigs = transArg,
                )
            }
            // The jump is queued after the transSelectConfigs update, so the target page reads the
            // new selection.
            jumpEventChange(JumpEvent.TransferSelectConfig)
        }
    }

    /**
     * 跳转配置选择
     */
    fun gotoSelectConfigChange(commonSelectConfigArg: CommonSelectConfigArg) {
        // The state snapshot is not read here. The selection config is stored and the page jump is
        // signalled in that order.
        withState { state ->
            setState {
                copy(
                    toChangedSelectConfigs = commonSelectConfigArg.commonSelectConfig,
                )
            }
            jumpEventChange(JumpEvent.ChangedSelectConfig)
        }
    }

    /**
     * The config is refreshed only when the index differs from the recorded selectItemIndex, or
     * when no index is recorded yet. For example, with selectItemIndex 2, index 2 and exitPage
     * true, only backPressed runs.
     */
    open fun configSelectChanged(index: Int, exitPage: Boolean) {
        withState { state ->
            val args = state.toChangedSelectConfigs.args ?: return@withState
            if (args.selectItemIndex == null || args.selectItemIndex != index) {
                // 刷新配置
                refreshConfig(state.toChangedSelectConfigs, index)
                // refreshConfig reads the snapshot taken before this update, so the new index is
                // recorded only after the diff has been computed.
                setState {
                    copy(
                        toChangedSelectConfigs = toChangedSelectConfigs.copy(
                            args = args.copy(
                                selectItemIndex = index,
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
     * 刷新配置
     */
    private fun refreshConfig(
        selectConfig: CommonSelectConfig,
        index: Int
    ) {
        // Extension configs use getOrNull, so an index outside configValues is silently ignored on
        // this branch.
        if (selectConfig.isExtensionConfig) {
            refreshDifExtensionConfig(
                selectConfig.configKey, selectConfig.configValues, index
            )
            return
        }
        // Precondition: index is within configValues, otherwise this
        // throws.
        refreshDifConfig(selectConfig.configKey, selectConfig.configValues[index])
    }

    /**
     * Each call wraps exactly one changed key and value in a list and merges it as an extension
     * diff.
     */
    private fun refreshDifExtensionConfig(key: String, values: List<String>, index: Int) {
        val changedConfigs = mutableListOf<ILocalCustomConfig>()
        val value = values.getOrNull(index) ?: return
        changedConfigs.add(
            DeviceExtensionsConfig(key = key, value = value)
        )
        refreshDifConfigs(changedConfigs, true)
    }

    /**
     * The "uah_config" tag matters: getConfigOb submits only diffs carrying that tag. The device
     * id comes from the current state.
     */
    fun refreshDifConfig(key: String, value: String) {
        withState { state ->
            val changedConfigs =
                mutableListOf<ILocalCustomConfig>()
            changedConfigs.add(
                DeviceConfig(
                    key = key, value = value,
                    tag = "uah_config",
                    device_id = state.device.uniqueId
                )
            )
            refreshDifConfigs(changedConfigs)
        }
    }

    /**
     * 刷新差异化配置
     */
    private fun refreshDifConfigs(
        changedConfigs: List<ILocalCustomConfig>,
        isExtensionConfig: Boolean = false
    ) {
        // DetailsViewModel.refreshDifConfigs receives the stored diff list, the device's current
        // values and the changes. Its result replaces the stored diff list for that kind.
        withState { state ->
            val resultConfigs: List<ILocalCustomConfig>
            if (isExtensionConfig) {
                // For extensions, the device values are taken only from the selected port's
                // extension. It is found by matching sourceId against the port name built by
                // AccessUtils.getEntPortName.
                val sourceId = AccessUtils.getEntPortName(state.selectedPort.port)
                resultConfigs = DetailsViewModel.refreshDifConfigs(
                    state.difExtensionsConfigs,
                    state.device.extensions?.find { it.sourceId == sourceId }?.targetConfig,
                    changedConfigs
                )
            } else {
                resultConfigs = DetailsViewModel.refreshDifConfigs(
                    state.difConfigs, state.device.configs,
                    changedConfigs
                )
            }
            // 刷新对应的配置
            if (isExtensionConfig) {
                // The result is stored in the list that matches the branch taken above: extension
                // diffs or plain device diffs.
                @Suppress("UNCHECKED_CAST")
                resultConfigs as List<DeviceExtensionsConfig>
                setState { copy(difExtensionsConfigs = resultConfigs) }
            } else {
                @Suppress("UNCHECKED_CAST")
                resultConfigs as List<DeviceConfig>
                setState { copy(difConfigs = resultConfigs) }
            }
            // 刷新转换配置的内联选择
            refreshTransSelectConfigs()
        }
    }

    /**
     * 刷新需要转换配置的内联选择配置
     */
    private fun refreshTransSelectConfigs() {
        // The case may return null. In that case the converted selections stay as they are.
        withState { state ->
            val transConfigs =
                ultraTerminalsCase.refreshTransSelectConfigs(
                    state
                )
            if (transConfigs != null) {
                // Only configMap is replaced. The title already stored in transSelectConfigs is
                // kept.
                setState {
                    copy(
                        transSelectConfigs = transSelectConfigs.copy(
                            configMap = transConfigs
                        )
                    )
                }
            }
        }
    }

    /**
     * 提交修改的配置
     */
    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) {
                return@withState
            }

            val executeConfigResponse = getConfigOb(state)
            val executeExConfigResponse = getExtensionConfigOb(state)

            // zip waits for one item from each request and discards both values. The device is
            // then reloaded from the backend. The diffs are cleared only after that reload emits,
            // and confirmRequest reports progress and errors to the view.
            execute(
                observable = Observable.zip(
                    executeConfigResponse,
                    executeExConfigResponse
                ) { response1, response2 ->
                    return@zip ""
                }.flatMap {
                    accessRepository.updateDeviceInfoFromBe(state.device.uniqueId)
                }.doOnNext {
                    clearDifConfigs()
                }.doOnIO()
            ) {
                copy(
                    confirmRequest = it
                )
            }
        }
    }

    /**
     * Only diffs tagged "uah_config" are sent.
     */
    private fun getConfigOb(state: UltraTerminalsViewState): Observable<Any> {
        val configs = state.difConfigs
            .filter { it.tag == "uah_config" }
        // When nothing is tagged, a single Unit stands in for the request, so zip still gets its
        // one item.
        if (configs.isEmpty()) {
            // 如果是空的,则不请求,默认成功一次
            return Observable.just(Unit)
        }
        // Mapping to "" discards the response body once errorCheck has passed.
        return accessRepository.configMultiDevice(
            state.device.uniqueId, configs, false
        ).errorCheck().map { "" }
    }

    private fun getExtensionConfigOb(state: UltraTerminalsViewState): Observable<JsonResult<Any>> {
        // This always emits exactly one list, empty when the device has no extension, and that
        // list is still passed to refreshDeviceExtensions. Only the selected port's extension is submitted.
        return Single.create<List<DeviceExtensionsParams>> { emitter ->
            val sourceId = AccessUtils.getEntPortName(state.selectedPort.port)
            val extension =
                state.device.extensions?.find { it.sourceId == sourceId }
            val extensionsParams = mutableListOf<DeviceExtensionsParams>()
            if (extension != null) {
                // The merged list is the extension's existing targetConfig minus any keys
                // overridden by diffs, followed by the diffs. For example, target [a=1, b=2] with
                // diff [b=3] becomes [a=1, b=3] before AccessUtils.replaceExtensionsConfig runs.
                val difConfigs = state.difExtensionsConfigs

                val configs = mutableListOf<DeviceExtensionsConfig>()
                val newamendedConfigs = mutableListOf<DeviceExtensionsConfig>()
                    .apply {
                        addAll(difConfigs)
                    }
                val newamendedConfigKeys = newamendedConfigs.map { it.key }
                val oldexistConfigs = extension.targetConfig
                    ?.filterNot { newamendedConfigKeys.contains(it.key) }
                configs.addAll(oldexistConfigs ?: emptyList())
                configs.addAll(newamendedConfigs)
                val newMmodifyConfigs = AccessUtils.replaceExtensionsConfig(configs)

                // All extension fields are copied unchanged except targetConfig, which receives
                // the merged list.
                extensionsParams.add(
                    DeviceExtensionsParams(
                        sourceId = extension.sourceId,
                        extensionName = extension.extensionName,
                        targetValue = extension.targetValue,
                        targetName = extension.targetName,
                        targetType = extension.targetType,
                        targetConfig = newMmodifyConfigs
                    )
                )
            }
            emitter.onSuccess(extensionsParams)
        }.flatMap {
            accessRepository.refreshDeviceExtensions(state.device.uniqueId, it)
        }.toObservable().errorCheck()
    }

    /**
     * 返回修改的配置
     */
    fun onFinishWithArgs() {
        // Repeat calls are ignored while the previous one is Loading. The diff lists are captured
        // from this snapshot and handed to the view through finishWithArgsRequest.
        withState { state ->
            if (state.finishWithArgsRequest is Loading) {
                return@withState
            }

            execute(
                observable = Single.create<UahTerminalsParamArg> { emitter ->
                    emitter.onSuccess(
                        UahTerminalsParamArg(
                            difConfigs = state.difConfigs,
                            difExtensionConfigs = state.difExtensionsConfigs
                        )
                    )
                }.toObservable().doOnIO()
            ) {
                copy(
                    finishWithArgsRequest = it
                )
            }
        }
    }

    /**
     * 清理修改的配置
     */
    fun clearDifConfigs() {
        // configChanged is reset together with both diff lists, so the screen returns to its
        // unedited state.
        setState {
            copy(
                difConfigs = emptyList(), difExtensionsConfigs = emptyList(),
                configChanged = false,
            )
        }
    }

    /**
     * Every call wraps the event in a new Success, so the same event repeated still counts as a
     * fresh state value.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        setState { copy(jumpEventRequest = Success(jumpEvent)) }
    }

    fun backPressed() {
        setState { copy(backPressedRequest = Success(Unit)) }
    }

    /**
     * View model factories come from the AccessComponent returned by AccessInjector for the given
     * argument.
     */
    companion object : DaggerMvRxViewModelFactory<UltraTerminalsViewModel, UltraTerminalsViewState>(
        UltraTerminalsViewModel::class.java,
        { ((AccessInjector.getComponent(it) as AccessComponent).viewModelFactories()) }
    ) {

        // extensionPortId is parsed as an integer and defaults to 1 when it is null or not
        // numeric; for example, "abc" picks port 1. Both branches pass the stored diffs and the
        // device's own configs to DeviceHelper. A null state passes nulls.
        fun getDeviceConfig(
            state: UltraTerminalsViewState?,
            key: String, isExtensionConfig: Boolean, extensionPortId: String?
        ): ILocalCustomConfig? {
            if (isExtensionConfig) {
                val exConfigs =
                    state?.device?.extensions?.find { extension ->
                        extension.sourceId == AccessUtils.getEntPortName(extensionPortId?.toIntOrNull() ?: 1)
                    }?.targetConfig
                return DeviceHelper.getDeviceExtensionsConfig(
                    state?.difExtensionsConfigs,
                    exConfigs, key
                )
            }
            return DeviceHelper.getDeviceConfig(
                state?.difConfigs,
                state?.device?.configs, key
            )
        }
    }

}
