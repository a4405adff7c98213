/*
 * Adapts the shared config-selection screen to the Ultra terminal flow. Back presses, selection
 * changes, the title and list rendering are all routed to the activity-scoped
 * UltraTerminalsViewModel. Each read takes a state snapshot with withState and uses its
 * toChangedSelectConfigs entry.
 */
package com.ui.access.ui.device.details.ultra.terminal.config

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.ConfigFragment
import com.ui.access.ui.device.details.model.UltraModeTipModel_
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewModel
import com.ui.access.ui.device.details.ultra.terminal.UltraTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class UltraConfigFragment : ConfigFragment<UltraTerminalsViewState>() {
    /**
     * Scoped to the activity, so every fragment of that activity asking for this type gets the
     * same instance and sees the same state.
     */
    private val ultraViewModel: UltraTerminalsViewModel by activityViewModel()

    override fun viewModel(): TerminalsCommonViewModel<UltraTerminalsViewState> {
        return ultraViewModel
    }

    override fun backPressed() {
        ultraViewModel.backPressed()
    }

    /**
     * exitPage is passed through unchanged, so the view model decides whether the page closes
     * after the selection.
     */
    override fun configSelectChanged(index: Int, exitPage: Boolean) {
        ultraViewModel.configSelectChanged(index = index, exitPage = exitPage)
    }

    override val title: String get() {
        return withState(ultraViewModel) {
            it.toChangedSelectConfigs.args.title
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            controller.apply {
                args = state.toChangedSelectConfigs.args
                showContent(true)
            }
        }
    }

    override fun getTipModels(): List<EpoxyModel<*>> {
        return withState(viewModel) {
            // Only this config key swaps the base tips for a single Ultra mode tip. The fixed id
            // keeps the Epoxy model identity stable across rebuilds.
            if (it.toChangedSelectConfigs.configKey == "rex_button_mode") {
                listOf(UltraModeTipModel_().id("UltraModeTipModel_"))
            } else {
                super.getTipModels()
            }
        }
    }
}
