/*
 * Connects the shared transfer-config screen to the activity-scoped UelTerminalsViewModel.
 * invalidate copies the editable flag and transSelectConfigs from state into the controller.
 * Edited values go back through refreshDifConfig, and opening a sub-selection goes through
 * gotoSelectConfigChange. Current device values are looked up from state through the view model's
 * companion function, and one key gets its own info title.
 */
package com.ui.access.ui.device.details.uel.terminal.configs

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.R
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.TransferConfigFragment
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.data.models.device.ILocalCustomConfig

class UelTransferConfigFragment : TransferConfigFragment<UelTerminalsViewState>() {
    private val uelViewModel: UelTerminalsViewModel by activityViewModel()

    override fun gotoSelectCheckPage(commonSelectConfigArg: CommonSelectConfigArg) {
        uelViewModel.gotoSelectConfigChange(commonSelectConfigArg)
    }

    override fun viewModel(): TerminalsCommonViewModel<UelTerminalsViewState> =
        uelViewModel

    override fun backPressed() = uelViewModel.backPressed()

    /**
     * The title is stored in state as a string resource id. A null id gives an empty title instead
     * of a resource lookup.
     */
    override val title: String get() {
        return withState(uelViewModel){
            it.transSelectConfigs.title?.let { title -> getString(title) }
                ?: ""
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        controller.editAble = it.editable
        controller.selectConfigs = it.transSelectConfigs
        controller.showContent(true)
    }

    override fun configSelectChanged(key: String, value: String) =
        uelViewModel.refreshDifConfig(key, value)

    /**
     * extensionConfig and extensionPortId are not used here. The result depends only on the
     * current state and the key, and it may be null.
     */
    override fun getDeviceCurrentConfig(
        key: String,
        extensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        return withState(uelViewModel) {
            return@withState UelTerminalsViewModel.getUelDeviceConfig(it, key)
        }
    }

    /**
     * Only "global_emergency" gets a local info title. Every other key, including null, falls back
     * to the base class.
     */
    override fun getInfoTitleStr(key: String?): String? {
        return when (key) {
            "global_emergency" -> requireContext().getString(R.string.uum_hub_gate_emer_activate_site_tip)
            else -> super.getInfoTitleStr(key)
        }
    }
}
