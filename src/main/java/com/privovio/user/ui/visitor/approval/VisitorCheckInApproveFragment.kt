/*
 * Shows a visitor check-in approval screen as a list built by an injected controller, fed by a
 * view model shared with the host activity. Pull-to-refresh and retry are passed on to the view
 * model. Controller callbacks open either a schedule editor, whose result comes back through
 * onActivityResult under request code 1001, or a location resource picker, whose selection is
 * written back into the view model. invalidate turns the visitor request's async state into the
 * controller's loading, error or content view and ends any refresh in progress.
 */
package com.privovio.user.ui.visitor.approval

import android.app.Activity
import android.content.Intent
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
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.args.ChooseResourceArgs
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.data.models.visitor.Visitor
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import com.privovio.user.databinding.VisitorFragmentVisitorGeneralBinding
import com.privovio.user.inject.UserInjector
import javax.inject.Inject

class VisitorCheckInApproveFragment : MvRxFragmentWithBinding<VisitorFragmentVisitorGeneralBinding>() {

    companion object {
        /**
         * create this fragment
         */
        fun create(): VisitorCheckInApproveFragment {
            return VisitorCheckInApproveFragment()
        }
    }

    @Inject
    lateinit var controller: VisitorCheckInApproveController

    @Inject
    lateinit var serverHolder: ServerHolder

    /**
     * Scoped to the activity, so other fragments in the same activity read and change this same
     * state.
     */
    private val viewModel: VisitorCheckInApproveModel by activityViewModel()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VisitorFragmentVisitorGeneralBinding {
        return VisitorFragmentVisitorGeneralBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        // Must run before onViewCreated, because controller and serverHolder are lateinit and
        // would throw if read before injection.
        UserInjector.inject(this)
    }

    override fun onViewCreated(binding: VisitorFragmentVisitorGeneralBinding, savedInstanceState: Bundle?): Unit = with(binding) {
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = controller.adapter
        ViewUtilsK.withOuterPadding(rvList, paddingTop = R.dimen.zero_space)
        refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }

        controller.setOnRetryClickListener {
            viewModel.retry()
        }

        controller.callback = object : VisitorCheckInApproveController.Callback {
            override fun onScheduleClicked() = withState(viewModel) { viewModelState ->
                val originalVisitor = viewModelState.visitor ?: return@withState
                // A visitor without a schedule counts as one-time. One-time visitors edit their
                // own start and end times. Scheduled ones start from the default period returned
                // by fetchPeriodTime. The original times are always passed as well.
                val isOneTime = originalVisitor.schedule == null
                val periodTime = VisitorCheckInApproveModel.fetchPeriodTime()
                val (startTime, endTime) = if (isOneTime) {
                    originalVisitor.startTime to originalVisitor.endTime
                } else {
                    periodTime
                }
                val args = VisitorScheduleArgs(
                    timePeriodStartTime = startTime,
                    timePeriodEndTime = endTime,
                    isOneTimeVisit = isOneTime,
                    scheduleStartTime = originalVisitor.startTime,
                    scheduleEndTime = originalVisitor.endTime,
                    customScheduleDetailParam = originalVisitor.schedule?.getCustomSchedule(),
                    visitor = originalVisitor
                )
                // Request code 1001 must match the branch in onActivityResult, or the edited
                // schedule is dropped.
                Router.build("/visitor/schedule")
                    .with("mavericks:arg", args)
                    .requestCode(1001)
                    .go(this@VisitorCheckInApproveFragment)
                // withState returns the lambda's last value, so Unit makes the override return
                // Unit instead of the router call's result.
                Unit
            }

            override fun onLocationClicked() = withState(viewModel) {
                // Collects the IDs that are already chosen so the picker can show them as
                // selected. An elevator or resource entry is the parent resource_id joined to each
                // child's resource_id: parent "a" with child "b" gives "ab". Access groups add
                // their own id, or an empty string when it is null.
                val hasSelectedResources = arrayListOf<String>()
                it.elevatorListTypeResources.forEach {
                    hasSelectedResources.addAll(it.resources?.map { resource ->
                        it.resource_id + resource.resource_id
                    } ?: emptyList())
                }
                it.resourceListTypeResources.forEach {
                    hasSelectedResources.addAll(it.resources?.map { resource ->
                        it.resource_id + resource.resource_id
                    } ?: emptyList())
                }
                it.accessGroupTypeResources.forEach {
                    hasSelectedResources.add(it.id ?: "")
                }
                // If chooseResourceService is null, no dialog opens and the selection stays as it
                // is. Otherwise the picker's callback replaces the visitor's three resource groups
                // in the view model.
                serverHolder.chooseResourceService?.showChooseLocationResourceV2Dialog(
                    childFragmentManager,
                    ChooseResourceArgs(
                        ids = hasSelectedResources,
                        option = 3,
                        showLocationHub = true,
                        showDoorGroup = true,
                        showElevator = true,
                        onMultiSelect = true,
                        needConfirm = false
                    )
                ) { chooseResourceArgs ->
                    viewModel.updateVisitorDoors(
                        chooseResourceArgs.accessGroupTypeResources,
                        chooseResourceArgs.elevatorListTypeResources,
                        chooseResourceArgs.resourceListTypeResources
                    )
                }
                Unit
            }
        }
    }

    override fun invalidate(binding: VisitorFragmentVisitorGeneralBinding): Unit = with(binding) {
        withState(viewModel) { viewModelState ->
            when (val visitorResponse = viewModelState.visitorRequest) {
                is Loading -> {
                    // The spinner shows only when showLoading is set. Without it, a Loading state
                    // leaves the current list on screen.
                    if (viewModelState.showLoading) {
                        controller.showLoading()
                    }
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(visitorResponse.error))
                    // Called on both failure and success so the refresh indicator never stays
                    // spinning.
                    refreshLayout.finishRefresh()
                }
                is Success -> {
                    // The state is pushed to the controller before the content is shown, so the
                    // list draws the new data.
                    controller.state = viewModelState
                    controller.showContent(true)
                    refreshLayout.finishRefresh()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            1001 -> {
                // If the intent or its EXTRA_DATA visitor is missing, the schedule stays
                // unchanged.
                data?.getParcelableExtra<Visitor>("EXTRA_DATA")?.let {
                    viewModel.setVisitorSchedule(it)
                }
            }
        }
    }

}
