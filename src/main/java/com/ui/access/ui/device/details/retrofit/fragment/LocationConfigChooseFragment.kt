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
import com.ui.access.ui.device.details.retrofit.compose.ConfigChoosePanel
import com.privovio.library.mvrx.MvRxFragment
import javax.inject.Inject

/**
 * The retrofit hub's option chooser for one location setting (the view model's infoChooseData), shown over the
 * terminal screen by RetrofitHubTerminalActivity; picking an option reports it and goes back.
 */
class LocationConfigChooseFragment : MvRxFragment() {
    @Inject
    lateinit var retrofitTerminalsCase: RetrofitTerminalsCase

    private val viewModel by activityViewModel(RetrofitHubTerminalViewModel::class)

    companion object {
        fun newInstance(): LocationConfigChooseFragment {
            return LocationConfigChooseFragment()
        }
    }

    override fun initInjector() {
        AccessInjector.inject(this)
    }

    override fun invalidate() {
    }

    override fun initContentView(): Int {
        return 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflateView = ComposeView(requireContext())
        inflateView.setContent {
            ConfigChoosePanel(
                backAction = { viewModel.onBackClicked() },
                infoChooseData = viewModel.collectAsState().value.infoChooseData,
                callbacks = viewModel
            )
        }
        return inflateView
    }
}
