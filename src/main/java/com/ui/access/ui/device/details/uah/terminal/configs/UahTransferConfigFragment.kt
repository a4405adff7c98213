/*
 * Shows the transfer-style config list for a hub terminal, reading all of its data from the
 * activity-scoped UahTerminalsViewModel. Value changes, back presses and navigation to the select
 * page go back to that view model. Each invalidate copies transSelectConfigs and an editable flag
 * into the controller. The overrides below change editability, info tips, allowed options and
 * check state for a few config keys and hand every other key to the base fragment.
 */
package com.ui.access.ui.device.details.uah.terminal.configs

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.TransferConfigFragment
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.data.models.device.ILocalCustomConfig

class UahTransferConfigFragment : TransferConfigFragment<UahTerminalsViewState>() {

    private val uahViewModel: UahTerminalsViewModel by activityViewModel()
    override fun viewModel(): TerminalsCommonViewModel<UahTerminalsViewState> {
        return uahViewModel
    }

    override fun backPressed() {
        uahViewModel.backPressed()
    }
    override val title: String get() = withState(uahViewModel) {
        // The title is stored as a resource id in string form and is resolved here; a missing
        // title gives an empty string.
        it.transSelectConfigs.title?.let { title -> getString(title.toInt()) } ?: ""
    }

    override fun configSelectChanged(key: String, value: String) {
        uahViewModel.refreshDifConfig(key, value)
    }

    override fun getDeviceCurrentConfig(
        key: String,
        extensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? = withState(uahViewModel) {
        UahTerminalsViewModel.getUahDeviceConfig(it, key, extensionConfig, extensionPortId)
    }

    override fun gotoSelectCheckPage(commonSelectConfigArg: CommonSelectConfigArg) {
        uahViewModel.gotoSelectConfigChange(commonSelectConfigArg)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        // Only the first config under the empty-string group key decides which editable flag
        // applies: emergency_mode uses emerEditable, while any other key or an empty list uses
        // editable.
        val transferKey = it.transSelectConfigs.configMap[""]?.firstOrNull()?.configKey
        controller.editAble = if (transferKey == "emergency_mode") {
            it.emerEditable
        } else {
            it.editable
        }
        controller.selectConfigs = it.transSelectConfigs
        controller.showContent(true)
    }

    /**
     * Null means there is no key-specific answer; only input_emer_mode has its own flag.
     */
    override fun isEditableByKey(configKey: String): Boolean? = withState(viewModel) {
        when (configKey) {
            "input_emer_mode" -> it.emerLevelEditable
            else -> null
        }
    }

    override fun getInfoTitleStr(key: String?): String? {
        return when(key){
            "global_emergency"->requireContext().getString(R.string.uum_hub_gate_emer_activate_site_tip)
            else -> {
                super.getInfoTitleStr(key)
            }
        }
    }

    /**
     * 针对key获取允许的选项数据
     */
    override fun getKeyCheckValues(key: String?): List<String> {
        // The two aux delay keys are limited to the two values "0.1" and "0".
        return when (key) {
            "aux_delay_time" -> listOf(
                "0.1",
                "0"
            )
            "aux_delay_wet"->listOf("0.1", "0")
            else -> super.getKeyCheckValues(key)
        }
    }

    /**
     * 某一个项：针对key，判断具体的选中项
     */
    override fun getIsItemCheck(selectConfig: CommonSelectConfig): Boolean? {
        // Elvis binds tighter than !=, so this reads as (value ?: "0.1") != "0". The item shows
        // checked unless the current value is exactly "0": a value of "0.1" or a missing config
        // gives true, and "0" gives false.
        return when (selectConfig.configKey) {

            "aux_delay_time","aux_delay_wet" -> getDeviceCurrentConfig(
                selectConfig.configKey,
                selectConfig.isExtensionConfig,
                selectConfig.extensionPortId
            )?.value?:"0.1" != "0"

            else -> super.getIsItemCheck(selectConfig)
        }
    }


}
