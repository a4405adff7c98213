/*
 * Shows a paginated log list for a touch pass, reading state from a view model shared with the
 * host activity. Pull-to-refresh and load-more gestures go to that view model, and each state
 * change is passed to the injected controller, which shows either an empty view or the log rows.
 * Row actions come back through the controller callback, and only user-forwarding actions are
 * acted on, through the server holder's user service.
 */
package com.privovio.identification.ui.touchpass.detail.log

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.systemlog.SystemLogAction
import com.privovio.identification.R
import com.privovio.identification.databinding.FragmentNfcCardListBinding
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.identification.ui.touchpass.detail.TouchPassDetailViewModel
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.privovio.basebusiness.R as BusinessR

class TouchPassLogFragment : MvRxFragmentWithBinding<FragmentNfcCardListBinding>() {

    override fun onCreateFragmentAnimator(): FragmentAnimator =
        FragmentAnimator(R.anim.h_fragment_enter, R.anim.h_fragment_exit)

    /**
     * Scoped to the host activity, so its state outlives this fragment and is shared with any
     * fragment of that activity that uses the same view model.
     */
    private val viewModel: TouchPassDetailViewModel by activityViewModel()

    @Inject
    lateinit var controller: TouchPassLogController

    @Inject
    lateinit var serverHolder: ServerHolder

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentNfcCardListBinding.inflate(inflater)

    /**
     * Both injected fields are lateinit, so injection has to happen before onViewCreated reads
     * them, or that access throws.
     */
    override fun initInjector() {
        IdentificationInjector.inject(this)
    }

    override fun onViewCreated(binding: FragmentNfcCardListBinding, savedInstanceState: Bundle?) {
        with(ViewUtilsK) {
            setupDefList(binding.rvList, controller.adapter)
            binding.rvList.withOuterPadding(top = BusinessR.dimen.zero_space)
        }
        binding.uiToolbarView.init(getString(BusinessR.string.uum_history), onBackClick = { pop() })
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(false) }
        controller.callback = (object : TouchPassLogController.Callback {
            override fun onLogAction(action: SystemLogAction?) {
                when (action) {
                    is SystemLogAction.ToUser -> {
                        // The user service is nullable; when it is null the tap does nothing.
                        serverHolder.userService?.forwardToUser(baseActivity, action.userId, jumpSetting = action.jumpSetting)
                    }
                    else -> {
                    }
                }
            }

        })
    }

    override fun invalidate(binding: FragmentNfcCardListBinding): Unit = with(binding) {
        withState(viewModel) { state ->
            val logs: List<LogHitV2> = state.logHolder.checkContent(controller, refreshLayout) ?: return@withState
            if (logs.isEmpty()) {
                controller.showEmpty()
            } else {
                controller.logs = logs
                controller.state = state
                controller.showContent(true)
            }
        }
    }

}
