/*
 * Adapts the shared configuration-selection screen to enterprise terminals: the activity-scoped
 * EntTerminalsViewModel is handed to the base class, back presses and selection changes are
 * forwarded to it, and both the title and the list arguments come from its toChangedSelectConfigs
 * state.
 */
package com.ui.access.ui.device.details.ent.terminal.config

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.ConfigFragment
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewModel
import com.ui.access.ui.device.details.ent.terminal.EntTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class EntConfigFragment : ConfigFragment<EntTerminalsViewState>() {
    /**
     * Scoped to the activity, so this fragment shares state with other screens that use the same
     * view model there.
     */
    private val entViewModel: EntTerminalsViewModel by activityViewModel()

    override fun viewModel(): TerminalsCommonViewModel<EntTerminalsViewState> {
        return entViewModel
    }

    override fun backPressed() {
        entViewModel.backPressed()
    }

    override fun configSelectChanged(index: Int, exitPage: Boolean) {
        entViewModel.configSelectChanged(index, exitPage)
    }

    override val title: String get() {
        return withState(entViewModel) {
            it.toChangedSelectConfigs.args.title
        }
    }

    /**
     * Each render copies the current selection arguments into the controller before showing
     * content.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        controller.args = state.toChangedSelectConfigs.args
        controller.showContent(true)
    }
}
