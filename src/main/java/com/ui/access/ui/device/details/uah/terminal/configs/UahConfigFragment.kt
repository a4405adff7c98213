/*
 * Adapts the shared config selection screen to the hub terminal view model, which is scoped to the
 * activity, so this fragment sees the same state as the pages that open it. The title and list
 * arguments are read from that state's toChangedSelectConfigs on each access or invalidate. Back
 * presses and selections are forwarded to the view model, which decides what happens next.
 */
package com.ui.access.ui.device.details.uah.terminal.configs

import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.access.ui.device.details.common.terminals.TerminalsCommonViewModel
import com.ui.access.ui.device.details.common.terminals.config.ConfigFragment
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewModel
import com.ui.access.ui.device.details.uah.terminal.UahTerminalsViewState
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding

class UahConfigFragment : ConfigFragment<UahTerminalsViewState>() {
    private val uahViewModel: UahTerminalsViewModel by activityViewModel()
    override fun viewModel(): TerminalsCommonViewModel<UahTerminalsViewState> {
        return uahViewModel
    }

    override val title: String get() = withState(uahViewModel) {
        it.toChangedSelectConfigs.args.title
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) {
        controller.args = it.toChangedSelectConfigs.args
        controller.showContent(true)
    }

    override fun backPressed() {
        uahViewModel.backPressed()
    }

    override fun configSelectChanged(index: Int, exitPage: Boolean) {
        uahViewModel.configSelectChanged(index, exitPage)
    }

}
