/*
 * Hosts the schedule detail screen by wiring the controller's callbacks to the activity-scoped
 * view model. On each state change it picks loading, error or content from the detail request.
 * Every user action, from name edits to day schedule and holiday changes, is forwarded to the view
 * model. The new state comes back through invalidate and a controller rebuild. The name can also
 * arrive as an activity result.
 */
package com.ui.policy.ui.schedule.detailv2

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
import com.ui.policy.R
import com.ui.policy.databinding.PolicyFragmentCreateContentBinding
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.baseservice.policy.CustomScheduleCallback
import com.privovio.data.args.CommonNameEditArg
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.mvrx.MvRxFragmentWithBinding

class ScheduleDetailV2Fragment : MvRxFragmentWithBinding<PolicyFragmentCreateContentBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this state.
     */
    private val viewModel: ScheduleDetailV2ViewModel by activityViewModel()

    /**
     * Both are lateinit and must be assigned before onViewCreated, or the first access throws.
     */
    lateinit var controller: ScheduleDetailV2Controller

    lateinit var appToast: AppToast

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PolicyFragmentCreateContentBinding {
        return PolicyFragmentCreateContentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(binding: PolicyFragmentCreateContentBinding, savedInstanceState: Bundle?) {
        // Callbacks are set before the adapter is attached and content is shown, so the first
        // build already has them.
        initControllerCallback()
        binding.rvList.layoutManager = LinearLayoutManager(context)
        binding.rvList.adapter = controller.adapter
        controller.showContent()
    }

    private fun initControllerCallback() {
        controller.callback = object : ScheduleDetailV2Controller.Callback {
            override fun updateName(name: String?) {
                // Null text is sent as an empty string, so the view model never receives null.
                viewModel.updateName(name ?: "")
            }

            // Deletion runs only after the user confirms the dialog.
            override fun onRemoveClicked() = withState(viewModel) {
                val context = requireContext()
                DialogUtils.showDeleteConfirmDialog(
                    context,
                    getString(R.string.policy_schedule_delete_title),
                    getString(R.string.uum_remove_schedule_warn_tip)
                ) {
                    viewModel.deleteSchedule()
                }
            }
        }
        // Each schedule hook maps one-to-one onto a view model call. The controller wraps this
        // object before handing it to the schedule model.
        controller.customScheduleCallback = object : CustomScheduleCallback {
            override fun onHolidayExceptionsChanged(checked: Boolean) {
                viewModel.holidayExceptionsChanged(checked)
            }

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

            override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                viewModel.updateHolidayGroupDetail(holidayGroupDetail)
            }
        }
    }

    override fun invalidate(binding: PolicyFragmentCreateContentBinding) {
        withState(viewModel) {
            // Uninitialized falls to the else branch and shows loading like Loading. On success,
            // state is assigned before showContent so the rebuild sees the loaded details.
            when (it.detailRequest) {
                is Loading -> {
                    controller.showLoading()
                }

                is Fail -> {
                    // The error text is derived from the failed request's throwable.
                    controller.showError(ErrorUtils.getErrorMessage(it.detailRequest.error))
                }

                is Success -> {
                    controller.state = it
                    controller.showContent(true)
                }

                else -> {
                    controller.showLoading()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with request code 0 and non-null data is accepted. A missing
        // extra yields null and is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0 && data != null) {
            val dataParse = data.getParcelableExtra<CommonNameEditArg>("EXTRA_DATA")
            dataParse?.let {
                viewModel.updateName(it.name)
            }
        }
    }
}
