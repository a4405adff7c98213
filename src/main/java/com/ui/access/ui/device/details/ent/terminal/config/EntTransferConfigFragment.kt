/*
 * Adapts the shared transfer-configuration screen to enterprise terminals. Current values are
 * looked up in the activity-scoped EntTerminalsViewModel state through getEntDeviceConfig. Edits
 * go to refreshDifExtensionConfig, and opening a sub-selection goes to gotoSelectConfigChange.
 * invalidate feeds editability and transSelectConfigs to the controller, and getIsItemCheck
 * special-cases the auxiliary delay key.
 */
package com.ui.access.ui.device.details.ent.terminal.config

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfig
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.TransferConfigFragment
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewModel
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.data.models.device.ILocalCustomConfig

class EntTransferConfigFragment : TransferConfigFragment<EntTerminalsViewState>() {
    private val entViewModel: EntTerminalsViewModel by activityViewModel()

    override fun viewModel(): TerminalsCommonViewModel<EntTerminalsViewState> {
        return entViewModel
    }

    override fun backPressed() {
        entViewModel.backPressed()
    }

    override val title: String get() {
        return withState(entViewModel) {
            // The title is a string resource id, and a null id gives an empty title.
            it.transSelectConfigs.title?.let { title -> getString(title) } ?: ""
        }
    }

    override fun configSelectChanged(key: String, value: String) {
        entViewModel.refreshDifExtensionConfig(key, value)
    }

    /**
     * The extensionPortId argument is not used here; the lookup depends only on the key and the
     * extension flag.
     */
    override fun getDeviceCurrentConfig(
        key: String,
        extensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        return withState(entViewModel) {
            EntTerminalsViewModel.getEntDeviceConfig(it, key, extensionConfig)
        }
    }

    override fun gotoSelectCheckPage(commonSelectConfigArg: CommonSelectConfigArg) {
        entViewModel.gotoSelectConfigChange(commonSelectConfigArg)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        // On each render, copies editability and the transfer selection list from the state into
        // the controller.
        withState(viewModel) { state ->
            controller.editAble = state.editable
            controller.selectConfigs = state.transSelectConfigs
            controller.showContent(true)
        }
    }

    override fun getIsItemCheck(selectConfig: CommonSelectConfig): Boolean? {
        // Elvis binds tighter than !=, so the default is applied before the comparison: a stored
        // "3" gives true, a stored "0" gives false, and no config at all gives true.
        if (selectConfig.configKey == "aux_delay_unlock_time") {
            // Checked unless the delay is explicitly "0"; a missing value counts as "0.1"
            return getDeviceCurrentConfig(
                selectConfig.configKey,
                selectConfig.isExtensionConfig,
                selectConfig.extensionPortId
            )?.value ?: "0.1" != "0"
        } else {
            // Every other key uses the base class's check logic.
            return super.getIsItemCheck(selectConfig)
        }
    }
}
