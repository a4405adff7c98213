/*
 * Connects the shared config-selection list to the activity-scoped UelTerminalsViewModel, so this
 * fragment reads and writes the same state as other fragments in that activity. Both the title and
 * the list come from the state's toChangedSelectConfigs.args. Back presses and selection changes
 * are passed straight to the view model.
 */
package com.ui.access.ui.device.details.uel.terminal.configs

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.ConfigFragment
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewModel
import com.ui.access.ui.device.details.uel.terminal.UelTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class UelConfigFragment : ConfigFragment<UelTerminalsViewState>() {
    private val uelViewModel: UelTerminalsViewModel by activityViewModel()

    override fun viewModel(): TerminalsCommonViewModel<UelTerminalsViewState> = uelViewModel

    override fun backPressed() = uelViewModel.backPressed()
    /**
     * Passes the chosen index and whether the page should close to the view model. Any state
     * change that results reaches the list through invalidate.
     */
    override fun configSelectChanged(index: Int, exitPage: Boolean) {
        uelViewModel.configSelectChanged(index, exitPage)
    }

    override val title: String get() {
        return withState(uelViewModel) {
            it.toChangedSelectConfigs.args.title
        }
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        controller.args = it.toChangedSelectConfigs.args
        controller.showContent(true)
    }
}
