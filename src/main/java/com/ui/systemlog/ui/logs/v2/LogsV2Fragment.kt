/*
 * Shows a paged list of log entries from a Mavericks LogsViewModel, drawn through an injected
 * LogsV2Controller. onViewCreated connects the RecyclerView, pull-to-refresh, load-more, retry and
 * controller callbacks to view-model calls. invalidate then turns the state's logsRequest into
 * controller display calls and refresh-layout updates. controller is a lateinit field filled by
 * SystemLogInjector, so initInjector has to run before onViewCreated reads it. The arguments given
 * to create reach the view model under the Mavericks argument key.
 */
package com.ui.systemlog.ui.logs.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.ui.systemlog.R
import com.ui.systemlog.databinding.SystemlogFragmentLogsV2Binding
import com.ui.systemlog.inject.SystemLogInjector
import com.ui.systemlog.ui.capture.ActivitiesEmptyModel_
import com.ui.systemlog.ui.logs.LogsViewModel
import com.privovio.basebusiness.ui.wheelview.impl.DateFormToWheelView
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.baseservice.systemlog.BaseSystemLogFragment
import com.privovio.data.args.LogsV2Arguments
import com.privovio.data.models.log.LogSource
import javax.inject.Inject

class LogsV2Fragment : BaseSystemLogFragment<SystemlogFragmentLogsV2Binding>() {

    @Inject
    lateinit var controller: LogsV2Controller

    private val viewModel: LogsViewModel by fragmentViewModel()
    override fun initInjector() {
        SystemLogInjector.inject(this)
    }

    /**
     * The filter is only forwarded while the fragment is added and not detached; otherwise the
     * call is dropped, not queued.
     */
    override fun refresh(logFilter: String) {
        if(isAdded && !isDetached){
            viewModel.refreshByFilter(logFilter)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SystemlogFragmentLogsV2Binding {
        return SystemlogFragmentLogsV2Binding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: SystemlogFragmentLogsV2Binding, savedInstanceState: Bundle?) {
        // Without an item animator, item changes from the controller's rebuilds are applied
        // without animation.
        binding.rvList.itemAnimator = null
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        binding.rvList.adapter = controller.adapter
        controller.setOnRetryClickListener {
            viewModel.retry()
        }
        // Load-more stays off until a Success state with noMore false turns it on in invalidate.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.onLoadMore()
        }
        // State is read once here, so the empty text is fixed by the type at view creation and
        // later type changes do not alter it.
        withState(viewModel) {
            // Type 3 shows the access-log specific empty text
            val emptyTipTextId =
                if (it.type == 3) R.string.systemlog_access_logs_empty else R.string.systemlog_activities_empty
            // The controller calls this whenever it needs an empty state: one model with id 2
            // whose click retries the request, and whose span override always returns the full
            // span count so it fills the row at any position.
            controller.buildEmptyModelsCallback = { multiStatusController ->
                val emptyModel = ActivitiesEmptyModel_()
                emptyModel.id(2)
                emptyModel.clickListener {
                    viewModel.retry()
                }
                emptyModel.emptyRes(emptyTipTextId)
                emptyModel.spanSizeOverride { totalSpanSize, position, itemCount ->
                    multiStatusController.totalSpanSize
                }
                emptyModel.addTo(multiStatusController)
            }
        }

        controller.callback = (object : LogsV2Controller.Callback {
            override fun onLogClick(log: LogSource) {
            }

            override fun onEmptyClicked() {
                viewModel.retry()
            }

            override fun onWarnClick(log: LogSource) {
                DialogUtils.showDialogWithTitle(
                    baseActivity,
                    getString(R.string.uum_log_nacl_title),
                    getString(R.string.uum_log_nacl_tip),
                    R.color.transparent,
                    R.color.uum_action_action,
                    gravity = 3
                )
            }

            override fun onTimeFilterClicked() {
                // The picker opens on the current range from state; either bound may be null.
                withState(viewModel) {
                    onTimeFilterClick(it.fromTime, it.toTime)
                }
            }

            override fun onLogRangeChanged(range: Int) {
                viewModel.onLogRangeChanged(range)
            }

        })
    }

    /**
     * The picker is shown as a child fragment, and a confirmed range is passed straight to
     * viewModel.onTimeSelected.
     */
    private fun onTimeFilterClick(fromTime: Long?, toTime: Long?) {
        val dateFormToWheelView = DateFormToWheelView.create(fromTime, toTime)
        dateFormToWheelView.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TranBottomSheet)
        dateFormToWheelView.setCallback(object : DateFormToWheelView.Callback {
            override fun onTimeSelected(fromTime: Long, toTime: Long) {
               viewModel.onTimeSelected(fromTime,toTime)
            }
        })
        dateFormToWheelView.show(childFragmentManager, "DateFormToWheelView")
    }

    /**
     * Each state change is rendered from logsRequest; other request states leave the view
     * unchanged.
     */
    override fun invalidate(binding: SystemlogFragmentLogsV2Binding) {
        withState(viewModel) {state->
            when(state.logsRequest){
                is Loading->{
                    // When showLoading is false, a request in progress does not replace the list
                    // with the loading view.
                    if(state.showLoading){
                        controller.showLoading()
                    }
                }
                is Fail->{
                    // Both the refresh and the load-more indicators are stopped, so whichever
                    // gesture started the failed request ends.
                    controller.showError(ErrorUtils.getErrorMessage(state.logsRequest.error))
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
                is Success->{
                    // isLogsEmpty and state are set before showContent so the controller builds
                    // its models from the new values.
                    controller.isLogsEmpty = state.logs.isEmpty()
                    controller.state = state
                    controller.showContent(true)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    // Load-more is on only while more pages remain; when noMore is true, the
                    // load-more gesture is turned off.
                    binding.refreshLayout.setEnableLoadMore(state.noMore.not())
                }
                else->{
                }
            }
        }
    }
    companion object{
        /**
         * Wraps the parameters in LogsV2Arguments under Mavericks.KEY_ARG for the view model's
         * initial state. By default there is no filter or top tip, the filter is hidden and the
         * chart is shown.
         */
        fun create(
            logType:Int,
            logFilter:String? = null,
            showFilter:Boolean = false,
            topTip:String? = null,
            showLogChart:Boolean = true
        ):LogsV2Fragment{
            return LogsV2Fragment().apply {
                arguments = bundleOf(
                    Mavericks.KEY_ARG to LogsV2Arguments(
                        logType,
                        logFilter,
                        showFilter,
                        topTip,
                        showLogChart
                    )
                )
            }
        }
    }
}
