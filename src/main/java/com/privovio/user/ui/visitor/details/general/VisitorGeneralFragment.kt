/*
 * Shows a visitor's general details in a list whose adapter comes from an injected controller, and
 * mirrors the activity-scoped view model's request state onto that controller. onViewCreated
 * connects pull-to-refresh, the controller's retry click and its photo callback to the view model
 * and the router. invalidate then reads state on each update and picks loading, content or error,
 * stopping the refresh spinner on success or failure. The controller is lateinit, so it has to be
 * assigned before onViewCreated reads its adapter, or that access throws.
 */
package com.privovio.user.ui.visitor.details.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.databinding.VisitorFragmentVisitorGeneralBinding
import com.privovio.user.inject.UserInjector

class VisitorGeneralFragment : MvRxFragmentWithBinding<VisitorFragmentVisitorGeneralBinding>() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this view model
     * instance.
     */
    private val viewModel: VisitorGeneralViewModel by activityViewModel()

    lateinit var controller: VisitorGeneralController

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VisitorFragmentVisitorGeneralBinding {
        return VisitorFragmentVisitorGeneralBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: VisitorFragmentVisitorGeneralBinding,
        savedInstanceState: Bundle?
    ) {
        binding.rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(paddingHorizontal = R.dimen.zero_space)
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        controller.callback = object : VisitorGeneralController.Callback {
            override fun onViewPhotoClicked(path: String) {
                // The photo path goes under the Mavericks argument key so the photo screen can
                // read it as its arguments.
                Router.build("/photo")
                    .with("mavericks:arg", path)
                    .go(this@VisitorGeneralFragment)
            }
        }
    }

    override fun invalidate(binding: VisitorFragmentVisitorGeneralBinding) {
        withState(viewModel) { state ->
            when (val visitorRequest = state.visitorRequest) {
                is Loading -> {
                    // Only swaps in the loading view when showLoading is true; otherwise the
                    // current list stays on screen.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }
                is Success -> {
                    // The visitor is set before showContent so the rebuilt content uses the new
                    // data.
                    controller.visitor = state.visitor
                    controller.showContent(true)

                    binding.refreshLayout.finishRefresh()
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(visitorRequest.error))
                    binding.refreshLayout.finishRefresh()
                }
                else -> {}
            }
        }
    }

    companion object {
        fun create(): VisitorGeneralFragment = VisitorGeneralFragment()
    }
}
