/*
 * Adapts the shared transfer-config screen to the Ultra terminal flow. Selection changes,
 * current-value lookups and drill-down navigation are forwarded to the activity-scoped
 * UltraTerminalsViewModel. The title and rendering read transSelectConfigs from its state, and the
 * controller also gets the editable flag.
 */
package com.ui.access.ui.device.details.ultra.terminal.config

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.CommonSelectConfigArg
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.TransferConfigFragment
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.data.models.device.ILocalCustomConfig

class UltraTransferConfigFragment : TransferConfigFragment<UltraTerminalsViewState>() {
    private val ultraViewModel: UltraTerminalsViewModel by activityViewModel()

    override fun viewModel(): TerminalsCommonViewModel<UltraTerminalsViewState> {
        return ultraViewModel
    }

    override fun backPressed() {
        ultraViewModel.backPressed()
    }

    override val title: String get() {
        return withState(ultraViewModel) {
            // The title is converted with toInt and used as a string resource id. A null title
            // gives an empty string instead.
            if (it.transSelectConfigs.title != null) {
                getString(it.transSelectConfigs.title!!.toInt()) ?: ""
            } else {
                ""
            }
        }
    }

    override fun configSelectChanged(key: String, value: String) {
        ultraViewModel.refreshDifConfig(key, value)
    }

    override fun getDeviceCurrentConfig(
        key: String,
        extensionConfig: Boolean,
        extensionPortId: String?
    ): ILocalCustomConfig? {
        // Looks the key up in the state snapshot taken at call time. The result may be null.
        return withState(ultraViewModel) {
            UltraTerminalsViewModel.getDeviceConfig(
                it, key,
                extensionConfig, extensionPortId
            )
        }
    }

    override fun gotoSelectCheckPage(commonSelectConfigArg: CommonSelectConfigArg) {
        ultraViewModel.gotoSelectConfigChange(commonSelectConfigArg)
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            controller.apply {
                editAble = state.editable
                selectConfigs = state.transSelectConfigs
                showContent(true)
            }
        }
    }

    override fun getKeyCheckValues(key: String?): List<String> {
        return when (key) {
            "tampering" -> {
                listOf("true", "false")
            }
            else -> super.getKeyCheckValues(key)
        }
    }
}
