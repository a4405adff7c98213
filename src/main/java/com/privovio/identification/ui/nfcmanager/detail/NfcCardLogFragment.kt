/*
 * Shows the log list of an NFC card in an Epoxy list with pull-to-refresh, reading its data from a
 * view model scoped to the host activity. onViewCreated sets up the list adapter, the toolbar, the
 * refresh listener and the controller callback, which routes taps on user or visitor names to the
 * user service and retry taps to the view model. invalidate then pushes each new state into the
 * controller and picks the empty or content view. Pulling to refresh calls refresh on the view
 * model, and invalidate stops the indicator once the info request has completed.
 */
package com.privovio.identification.ui.nfcmanager.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.identification.R
import com.privovio.identification.databinding.IdentificationCardDetailBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import me.yokeyword.fragmentation.anim.FragmentAnimator
import javax.inject.Inject

class NfcCardLogFragment : MvRxFragmentWithBinding<IdentificationCardDetailBinding>() {

    @Inject
    lateinit var controller: NfcCardLogController

    @Inject
    lateinit var serverHolder: ServerHolder

    /**
     * Obtained with activityViewModel, so this fragment shares one state instance with any other
     * fragment of the same activity that asks for this view model the same way.
     */
    private val viewModel: NfcCardDetailViewModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IdentificationCardDetailBinding {
        return IdentificationCardDetailBinding.inflate(inflater)
    }

    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return FragmentAnimator(
            R.anim.h_fragment_enter,
            R.anim.h_fragment_exit
        )
    }

    override fun onViewCreated(
        binding: IdentificationCardDetailBinding,
        savedInstanceState: Bundle?
    ) {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
        }
        binding.uiToolbarView.init(
            getString(R.string.uum_history),
            onBackClick = {
                baseActivity?.onBackPressed()
            }
        )
        // Only pull-to-refresh is used here; load-more paging is switched off.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        controller.callback =
            object : NfcCardLogController.Callback {
                override fun goToUser(userId: String) {
                    // Because of the safe call, nothing happens when userService is null; the
                    // intent handed over carries the EXTRA_NFC_CARD_LIST_FINISH flag set to true,
                    // the same as for visitors below.
                    serverHolder.userService?.forwardToUser(
                        baseActivity,
                        userId,
                        true,
                        errorToFinishActivityIntent = Intent().apply {
                            putExtra("EXTRA_NFC_CARD_LIST_FINISH", true)
                        }
                    )
                }

                override fun goToVisitor(visitorId: String) {
                    serverHolder.userService?.forwardToVisitor(
                        baseActivity,
                        visitorId,
                        true,
                        errorToFinishActivityIntent = Intent().apply {
                            putExtra("EXTRA_NFC_CARD_LIST_FINISH", true)
                        }
                    )
                }

                override fun onRetry() {
                    viewModel.retry()
                }

            }
    }

    override fun invalidate(binding: IdentificationCardDetailBinding) {
        withState(viewModel) { state ->
            with(ViewUtilsK) {
                // The blocking loader shows while either the unassign or the delete request is
                // loading, but not while the info request loads, which only drives the refresh
                // indicator.
                showBaseLoading(
                    isLoading(state.cardUnassignRequest) || isLoading(state.cardDeleteRequest)
                )
                // The refresh indicator is finished once nfcInfoRequest succeeds or fails.
                if (state.nfcInfoRequest.complete) {
                    // Because invalidate runs on every state change, this check keeps
                    // finishRefresh from being called when no refresh is in progress.
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.finishRefresh()
                    }
                }
            }
            // Assigned before the show calls so that the current state is already in place when
            // either of them runs.
            controller.state = state
            if (state.nfcLogs.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.showContent(true)
            }
        }
    }
}
