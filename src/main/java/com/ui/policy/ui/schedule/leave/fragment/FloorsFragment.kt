/*
 * Hosts a Compose floors panel inside a fragment, backed by a view model scoped to the activity.
 * The panel redraws from the floorsState slice of that view model's state, sends its events back
 * to the view model as callbacks, and routes its navigation click to backPressed.
 */
package com.ui.policy.ui.schedule.leave.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import com.ui.policy.ui.schedule.leave.LeaveUnlockViewModel
import com.ui.policy.ui.schedule.leave.LeaveUnlockViewState
import com.ui.policy.ui.schedule.leave.compose.FloorsPanel
import com.privovio.library.mvrx.MvRxFragment

class FloorsFragment : MvRxFragment() {
    /**
     * Because the view model is scoped to the activity, other fragments in the same activity get
     * this same instance and its state.
     */
    private val viewModel: LeaveUnlockViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The content is built in code as a ComposeView rather than inflated from a layout.
        val view = ComposeView(requireContext()).apply {
            setContent {
                FloorsPanel(
                    state = viewModel.collectAsState(LeaveUnlockViewState::floorsState).value,
                    callbacks = viewModel,
                    navigationClicked = remember(viewModel) {
                        // Keyed on viewModel, remember keeps one function reference across
                        // recompositions and makes a new one only if the view model instance
                        // changes.
                        viewModel::backPressed
                    },
                )
            }
        }
        return view
    }

    override fun initContentView(): Int = 0

    override fun invalidate() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initInjector() {
    }

    companion object {
        fun newInstance(): FloorsFragment = FloorsFragment()
    }
}
