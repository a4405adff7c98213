/*
 * Shows a pull-to-refresh list of recurring schedules, each paired with an optional holiday group,
 * using a view model shared with the host activity. onViewCreated wires refresh and retry to the
 * view model and listens for delete results, which show a toast and, on success, trigger a
 * refresh. Mavericks calls invalidate on state changes, and it switches the inner Epoxy controller
 * between loading, error, empty and content based on the schedules request. When there are no
 * schedules the controller builds a create-schedule tip; otherwise it builds one swipeable row per
 * schedule that opens its detail or, after confirmation, asks the view model to delete it.
 */
package com.ui.policy.ui.schedule.listv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumRefreshListPaddingLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusSwipeController
import com.privovio.basebusiness.extensions.addModelsAutoBgDivider
import com.privovio.basebusiness.extensions.buildBottomSpace
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.basebusiness.ui.model.SwipeInfoRoundModel_
import com.privovio.basebusiness.ui.model.UumInnerTipModel_
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.basebusiness.utils.applyUpOpenTransition
import com.privovio.data.args.ScheduleArgs
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.Schedule
import com.privovio.data.models.policy.AddCustomParam
import com.privovio.library.epoxy.status.EmptyStatusViewModel_
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class ScheduleListV2Fragment : MvRxFragmentWithBinding<UumRefreshListPaddingLayoutBinding>() {
    /**
     * Scoped to the activity, so this fragment reads and changes the same state as other fragments
     * of that activity.
     */
    private val viewModel: ScheduleListV2ViewModel by activityViewModel()

    @Inject
    lateinit var appToast: AppToast

    /**
     * An inner class, so its models can reach the fragment's view model, context, strings and
     * parentFragment.
     */
    private val controller = ScheduleListV2Controller()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumRefreshListPaddingLayoutBinding {
        return UumRefreshListPaddingLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun onViewCreated(
        binding: UumRefreshListPaddingLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.overScrollMode = View.OVER_SCROLL_NEVER
        // Only pull-to-refresh is offered; every Fail or Success branch in invalidate must call
        // finishRefresh, or the refresh header keeps spinning.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener { viewModel.onRefresh() }
        controller.setOnRetryClickListener { viewModel.onRetry() }

        // uniqueOnly keeps an already handled delete result from being delivered again, for
        // example when the view is recreated.
        viewModel.asyncSubscribe(ScheduleListV2ViewState::deleteRequest, uniqueOnly(), onFail = {
            appToast.showError(it)
        }, onSuccess = { result ->
            if (result.isSuccess) {
                appToast.showSuccess(R.string.uum_done)
                // Reloads the list so the deleted row disappears.
                viewModel.onRefresh()
            } else {
                appToast.showError(
                    RetrofitResponseException(
                        result.code,
                        result
                            .msg,
                        result.error, result.codeS
                    )
                )
            }
        })
    }

    override fun invalidate(binding: UumRefreshListPaddingLayoutBinding) {
        withState(viewModel) { state ->
            when (state.preSchedulesRequest) {
                is Loading -> {
                    // The loading view is shown only when the state asks for it; otherwise the
                    // controller keeps whatever it last displayed.
                    if (state.showLoading) {
                        controller.showLoading()
                    }
                }

                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.preSchedulesRequest.error))
                    binding.refreshLayout.finishRefresh()
                }

                is Success -> {
                    val preScheduleRecurringList = state.toShowPreSchedules
                    // Set before showContent or showEmpty, because the empty view's text is chosen
                    // from this flag when the models are built.
                    controller.isSearchMode = state.isSearchMode
                    // Traced: an empty list outside search goes to content, which shows the create
                    // tip; an empty list in search mode goes to the empty view; a non-empty list
                    // always goes to content.
                    if (preScheduleRecurringList.isNullOrEmpty().not() || state.isSearchMode.not()) {
                        controller.preSchedules = preScheduleRecurringList
                        controller.showContent(true)
                    } else {
                        controller.showEmpty()
                    }
                    binding.refreshLayout.finishRefresh()
                }
                else -> {}
            }
        }
    }

    private inner class ScheduleListV2Controller : AccessMultiStatusSwipeController() {
        var isSearchMode: Boolean = false
        var preSchedules: List<Pair<Schedule, HolidayGroup?>>? = null

        override fun getSwipeLayoutResourceId(position: Long): Int = R.id.swipeLayout

        override fun buildEmptyView() {
            // Search mode gets the "no matches" text, and plain mode gets the "no schedules" text.
            val id = if (isSearchMode) R.string.policy_schedule_search_empty else R.string.policy_schedule_empty
            EmptyStatusViewModel_().apply {
                id(2)
                emptyImageResource(R.drawable.uum_empty_schedule)
                empty(id)
                clickListener(controller.retryClickListener)
                // Makes the empty view span the full grid width.
                spanSizeOverride { _, _, _ ->
                    controller.totalSpanSize
                }
            }.let {
                add(it)
            }
        }

        override fun buildContentModels() {
            val models = ArrayList<EpoxyModel<*>>()
            // A null list and an empty list are treated the same, and both show only the tip.
            if (preSchedules.isNullOrEmpty() ) {
                UumInnerTipModel_().apply {
                    id("create schedule tip")
                    tipRes(ContextCompat.getDrawable(requireContext(), R.drawable.ic_schedule_calendar))
                    tipResTintColor(R.color.blue6)
                    tipResSize(24f)
                    tip(getString(R.string.policy_schedule_create_tip))
                    tipColor(R.color.text_black_212327)
                    showInnerBg(false)
                    innerPadding(0)
                    positiveRes(R.string.policy_schedule_create)
                    // The create button is enabled only for users allowed to edit schedules.
                    editable(viewModel.canEditSchedule())
                    positiveListener {
                        // The result returns to parentFragment under request code 1, kept apart
                        // from the detail screen's code 2.
                        Router.build("/access_group/schedule/create").requestCode(1).applyUpOpenTransition()
                            .with("mavericks:arg", AddCustomParam()).go(parentFragment)
                    }
                }.let {
                    models.add(it)
                }
            } else {
                preSchedules?.forEachIndexed { index, (preSchedule, holiday) ->
                    val count = holiday?.holidayCount ?: 0
                    val content = PolicyUtils.getRecurringSchedule(requireContext(), preSchedule)
                    SwipeInfoRoundModel_().apply {
                        // Joining the index and uniqueId keeps Epoxy ids distinct even if two
                        // schedules share a uniqueId, e.g. "0 abc" and "1 abc".
                        id("$index ${preSchedule.uniqueId}")
                        title(preSchedule.name)
                        content(content)
                        showArrow(true)
                        clickListener {
                            // Any exception thrown while routing is swallowed, so a failed
                            // navigation does nothing instead of crashing the tap.
                            runCatching {
                                Router.build("/access_group/schedule/detail_v2")
                                    .with("mavericks:arg", ScheduleArgs(preSchedule.uniqueId, preSchedule.name))
                                    .requestCode(2)
                                    .go(parentFragment)
                            }
                        }
                        // Swiping, and with it the remove action, is allowed only when editing is
                        // allowed.
                        swipeEnabled(viewModel.canEditSchedule())
                        removeClick {
                            DialogUtils.showDeleteConfirmDialog(requireContext(),
                                getString(R.string.policy_schedule_delete_title),
                                getString(R.string.uum_remove_schedule_warn_tip)) {
                                // Deletion starts only after confirmation; its outcome comes back
                                // through the deleteRequest subscription in onViewCreated.
                                viewModel.deleteSchedule(preSchedule.uniqueId)
                            }
                        }
                        // All rows share the controller's item manager, so their open or closed
                        // swipe state is tracked together.
                        itemManager(mItemManger)
                    }.let {
                        models.add(it)
                    }
                }
            }
            // Adds the collected models along with their backgrounds and dividers in one step,
            // followed by trailing bottom space.
            addModelsAutoBgDivider(models)
            buildBottomSpace(requireContext())
            // Closes every swiped-open row after a rebuild, so an open row does not carry over
            // onto changed data.
            mItemManger.closeAllItems()
        }
    }
}
