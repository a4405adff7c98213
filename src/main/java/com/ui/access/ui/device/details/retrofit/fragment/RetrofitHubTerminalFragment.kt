/*
 * Shows the retrofit terminal Compose screen inside an MvRx fragment. initInjector fills the
 * injected case object, the view model is shared at activity scope, and onCreateView returns a
 * ComposeView whose content redraws from the view model's collected state.
 */
package com.ui.access.ui.device.details.retrofit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.compose.collectAsState
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.domain.RetrofitTerminalsCase
import com.ui.access.ui.device.details.retrofit.RetrofitHubTerminalViewModel
import com.ui.access.ui.device.details.retrofit.compose.RetrofitTerminalScreen
import com.privovio.library.mvrx.MvRxFragment
import javax.inject.Inject

class RetrofitHubTerminalFragment : MvRxFragment() {
    /**
     * Set by AccessInjector.inject; reading it before injection throws
     * UninitializedPropertyAccessException, so injection must run before onCreateView.
     */
    @Inject
    lateinit var retrofitTerminalsCase: RetrofitTerminalsCase

    companion object {
        fun newInstance() = RetrofitHubTerminalFragment()
    }

    /**
     * Scoped to the host activity, so fragments of that activity share one instance and its state.
     */
    private val viewModel: RetrofitHubTerminalViewModel by activityViewModel()
    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun initContentView(): Int {
        return 0
    }

    /**
     * Empty because the Compose content observes state itself through collectAsState.
     */
    override fun invalidate() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // Recomposes on each state change; the same view model instance fills three
                // separate parameters.
                RetrofitTerminalScreen(
                    viewModel.collectAsState().value,
                    retrofitTerminalsCase,
                    viewModel,
                    viewModel,
                    viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }
}
