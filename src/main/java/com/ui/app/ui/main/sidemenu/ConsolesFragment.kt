/*
 * Shows the console list in a side menu, backed by an injected ConsoleController whose adapter
 * feeds a RecyclerView. Pull-to-refresh asks the activity-scoped MainViewModel to reload
 * controllers, and a subscription on the request and controller info pushes the state into the
 * controller and ends the refresh. The player view model supplies a UI-mode context that re-themes
 * the list and background. Clicking a console closes the menu through MainActivity, clears its
 * dialog queue, then reports the selection.
 */
package com.ui.app.ui.main.sidemenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.app.databinding.UlpFragmentConsoleListLayoutBinding
import com.ui.app.inject.UlpInjector
import com.ui.app.ui.main.MainActivity
import com.ui.app.ui.main.MainPlayerViewModel
import com.ui.app.ui.main.MainPlayerViewState
import com.ui.app.ui.main.MainViewModel
import com.ui.app.ui.main.MainViewState
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import timber.log.Timber

class ConsolesFragment : MvRxFragmentWithBinding<UlpFragmentConsoleListLayoutBinding>() {
    /**
     * Both view models are scoped to the activity, so their state is shared with MainActivity
     * rather than owned by this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    private val playerViewModel: MainPlayerViewModel by activityViewModel()

    @Inject
    lateinit var controller: ConsoleController

    companion object {
        fun newInstance(): ConsolesFragment {
            return ConsolesFragment()
        }
    }

    override fun initInjector() {
        UlpInjector.inject(this)
    }

    /**
     * The container is force-unwrapped, so this fragment must be attached inside a parent view or
     * creation throws.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UlpFragmentConsoleListLayoutBinding.inflate(inflater, container!!, false)

    override fun onViewCreated(
        binding: UlpFragmentConsoleListLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
        }

        // A tap on the root, outside any list item, closes the menu the same way a console click
        // does.
        requireBinding().root.setOnClickListener { close() }

        // Only pull-to-refresh is active, and each refresh calls loadControllers with true.
        requireBinding().refreshLayout.setEnableLoadMore(false)
        requireBinding().refreshLayout.setOnRefreshListener {
            mainViewModel.loadControllers(true)
        }

        // Fires only when the request or controller info changes. Content is shown on Success, or
        // on Fail when earlier infos exist, so a failed refresh keeps the old list; finishRefresh
        // runs on every emission, stopping the spinner even when nothing is shown.
        mainViewModel.selectSubscribe(MainViewState::controllersRequest, MainViewState::controllerInfo, uniqueOnly()) { request, _ ->
            withState(mainViewModel) { state ->
                if (request is Success ||
                    (request is Fail && state.controllerInfos.isNotEmpty())
                ) {
                    controller.state = state
                    controller.showContent(true)
                }
            }
            requireBinding().refreshLayout.finishRefresh()
        }

        playerViewModel.onEach(MainPlayerViewState::contextByUiMode, uniqueOnly()) {
            // A null context is skipped; each new one rebuilds the models and recolors the
            // background from that context's resources.
            it ?: return@onEach

            Timber.d("ConsolesFragment onViewCreated: contextByUiMode")
            controller.contextByUiMode = it
            controller.requestModelBuild()
            requireBinding().bgLayout.setBackgroundColor(
                ContextCompat.getColor(it, com.ui.access.app.R.color.default_neutral_bg)
            )
        }

        initControllerCallback()
    }

    private fun initControllerCallback() {
        controller.callback = (
            object : ConsoleController.Callback {
                override fun onControllerClicked(controllerInfo: ControllerInfo) {
                    // The menu is closed and pending dialogs cleared before the selection reaches
                    // the view model.
                    close()
                    cleanMainDialog()
                    mainViewModel.onControllerSelected(controllerInfo)
                }

                override fun onControllerDeleteClicked(controllerInfo: ControllerInfo) {}
            }
        )
    }

    private fun close() {
        // Outside a MainActivity host this does nothing.
        if (activity is MainActivity) {
            (activity as MainActivity).btnOpenConsoleListClick()
        }
    }

    private fun cleanMainDialog() {
        if (activity is MainActivity) {
            (activity as MainActivity).dialogQueue.clear()
        }
    }

    override fun invalidate(binding: UlpFragmentConsoleListLayoutBinding) {
    }
}
