/*
 * Shows the schedule-creation screen as a list driven by an injected controller, with its state
 * held in a view model shared with the host activity. The fragment wires the controller's
 * callbacks so that name edits, day-schedule add, remove and update actions, the holiday-exception
 * toggle and holiday-group choices are forwarded to the view model. Each state change comes back
 * through invalidate, which chooses a loading, error or content display from the default-parameter
 * request.
 */
package com.ui.policy.ui.schedule.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.databinding.PolicyFragmentCreateContentBinding
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.baseservice.policy.CustomScheduleCallback
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import javax.inject.Inject

class ScheduleCreateFragment : MvRxFragmentWithBinding<PolicyFragmentCreateContentBinding>() {

    /**
     * activityViewModel scopes the view model to the activity, so other fragments in the same
     * activity see and change this same state.
     */
    private val viewModel: ScheduleCreateViewModel by activityViewModel()

    @Inject
    lateinit var controller: ScheduleCreateController

    @Inject
    lateinit var appToast: AppToast

    /**
     * Injection fills controller and appToast; both are lateinit, so reading either before this
     * runs throws.
     */
    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PolicyFragmentCreateContentBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: PolicyFragmentCreateContentBinding, savedInstanceState: Bundle?) {
        // Callbacks are assigned before the adapter is attached and content is shown, so anything
        // showContent builds already has its listeners.
        initControllerCallback()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = controller.adapter
        // Called with no argument before any state arrives; invalidate calls it again with true
        // once the request succeeds.
        controller.showContent()
    }

    private fun initControllerCallback() {
        controller.callback = object : ScheduleCreateController.Callback {
            override fun updateName(name: String?) {
                // A null name is stored as an empty string.
                viewModel.updateName(name.orEmpty())
            }
        }
        controller.customScheduleCallback = object : CustomScheduleCallback {

            override fun onRemoveScheduleClicked(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType
            ) {
                viewModel.removeSchedule(daySchedule, dayScheduleType)
            }

            override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                viewModel.addSchedule(dayScheduleType)
            }

            override fun onUpdateScheduleChanged(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType
            ) {
                viewModel.updateDaySchedule(daySchedule, dayScheduleType)
            }

            override fun onHolidayExceptionsChanged(checked: Boolean) {
                viewModel.holidayExceptionsChanged(checked)
            }

            override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                viewModel.updateHolidayGroupDetail(holidayGroupDetail)
            }
        }
    }

    override fun invalidate(binding: PolicyFragmentCreateContentBinding) = withState(viewModel) {
        // Loading and the remaining else case both show the loading view; only Success pushes
        // state into the controller.
        when (it.defaultParamRequest) {
            is Loading -> controller.showLoading()
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(it.defaultParamRequest.error))
            }
            is Success -> {
                // State and the validate flag are set before showContent(true), so the redraw uses
                // the current values.
                controller.state = it
                controller.performValidate = it.performValidate
                controller.showContent(true)
            }
            else -> controller.showLoading()
        }
    }

    companion object
}
