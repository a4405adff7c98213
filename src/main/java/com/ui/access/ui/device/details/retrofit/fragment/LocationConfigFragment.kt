/*
 * Hosts a Compose panel in a fragment: onCreateView builds a ComposeView that renders
 * LocationConfigPanel from the activity-scoped view model's current state, with the view model as
 * its callbacks and the injected RetrofitTerminalsCase. Injection through initInjector must have
 * run before the composable first reads retrofitTerminalsCase, or the lateinit access throws.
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
import com.ui.access.ui.device.details.retrofit.compose.LocationConfigPanel
import com.privovio.library.mvrx.MvRxFragment
import javax.inject.Inject

class LocationConfigFragment : MvRxFragment() {
    @Inject
    lateinit var retrofitTerminalsCase: RetrofitTerminalsCase
    /**
     * Scoped to the hosting activity, so this fragment reads and drives the activity's view model
     * instance rather than one of its own.
     */
    private val viewModel by activityViewModel(RetrofitHubTerminalViewModel::class)

    companion object {
        fun newInstance(): LocationConfigFragment {
            return LocationConfigFragment()
        }
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun invalidate() {

    }

    /**
     * Returns 0 because the view comes from the ComposeView built in onCreateView, not from a
     * layout resource.
     */
    override fun initContentView(): Int {
        return 0
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflateView = ComposeView(requireContext())
        inflateView.setContent {
            // collectAsState recomposes the panel whenever the view model state changes, and the
            // back action is forwarded to onBackClicked.
            LocationConfigPanel(
                backAction = { viewModel.onBackClicked() },
                state = viewModel.collectAsState().value, retrofitTerminalsCase = retrofitTerminalsCase,
                callbacks = viewModel
            )
        }
        return inflateView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
