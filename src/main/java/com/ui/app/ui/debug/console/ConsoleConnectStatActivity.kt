/*
 * Lists console connection statistics by feeding view model state into an injected Epoxy
 * controller. Injection happens in the initInjector hook, and onCreate attaches the controller's
 * adapter to the list. Each invalidate reads the current state: a loading request shows a spinner,
 * an empty successful result shows the empty state, and a non-empty one passes both averages and
 * the list to the controller.
 */
package com.ui.app.ui.debug.console

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.ui.app.inject.UlpInjector
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx.activityViewModel
import javax.inject.Inject

class ConsoleConnectStatActivity : MvRxActivityWithBinding<UumTitleListLayoutBinding>() {

    @Inject
    lateinit var connectStatController: ConsoleConnectStatController

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * The view model is scoped to the activity and holds the request and the derived averages that
     * invalidate reads.
     */
    private val viewModel: ConsoleConnectStateViewModel by activityViewModel()
    override fun createBinding(inflater: LayoutInflater): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().rvList.layoutManager = LinearLayoutManager(this)
        requireBinding().rvList.adapter = connectStatController.adapter
        binding.uiToolbarView.init(
            "",
            onBackClick = { finish() }
        )
    }

    /**
     * Runs whenever the state changes. States other than Loading and Success, such as a failed or
     * not yet started request, leave the controller as it was.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) {
            when {
                it.consoleConnectStateListRequest is Loading -> {
                    connectStatController.showLoading()
                }
                it.consoleConnectStateListRequest is Success -> {
                    // With an empty list the averages are not passed on, so the controller only
                    // receives showEmpty.
                    if (it.consoleConnectStateList.isEmpty()) {
                        connectStatController.showEmpty()
                    } else {
                        connectStatController.remoteAverage = it.remoteAverage
                        connectStatController.directAverage = it.directAverage
                        connectStatController.consoleConnectStateList = it.consoleConnectStateList
                    }
                }
                else -> {
                }
            }
        }
    }
}
