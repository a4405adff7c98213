/*
 * Builds the screen for creating a policy as a list drawn by an injected controller, with all form
 * state kept in an activity-scoped view model. Toolbar buttons and controller callbacks pass each
 * user action to the view model, and the fragment stores no form data of its own. On each state
 * change, invalidate turns the status of the default-parameter request into a loading, error or
 * content view and hands the state to the controller. Choosing a predefined schedule opens a
 * selection screen with request code 1. The schedule detail it returns goes back into the view
 * model.
 */
package com.ui.policy.ui.policy.create

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class PolicyCreateFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    @Inject
    lateinit var controller: PolicyCreateController

    @Inject
    lateinit var serverHolder: ServerHolder

    @Inject
    lateinit var appToast: AppToast

    /**
     * Scoped to the host activity, so the form state outlives this fragment and is shared with any
     * other fragment of that activity that asks for the same view model.
     */
    private val viewModel: PolicyCreateV2ViewModel by activityViewModel()

    override fun initInjector() {
        // Must run before any injected field is read, since controller, serverHolder and appToast
        // are lateinit and throw until set.
        PolicyInjector.inject(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        binding: UlpFragmentListWithEditLayoutBinding,
        savedInstanceState: Bundle?
    ) {
        ViewUtilsK.setupDefList(this, binding.rvList, controller.adapter)
        binding.rvList.itemAnimator = null

        binding.uiToolbarView.init(
            title = requireContext().getString(R.string.policy_create_title),
            saveBtnText = requireContext().getString(R.string.uum_create),
            mode = UiToolbarMode.Edit,
            onBackClick = { viewModel.backPressed() },
            onCancelBtnClick = { viewModel.backPressed() },
            onSaveBtnClick = {
                controller.performValidate = true
                viewModel.onCreateClicked()
            }
        )

        initControllerCallback()
        // Draws the list once before any state has arrived, and invalidate replaces it afterwards.
        controller.showContent()
    }

    private fun initControllerCallback() {
        controller.setCallback(object : PolicyCreateController.Callback {
            override fun onLocationsClicked() {
                viewModel.jumpLocations()
            }

            override fun onUserAddClicked() {
                viewModel.jumpUsers()
            }

            override fun updatePolicyName(name: String?) {
                // A null name from the controller becomes an empty string, because updateName
                // takes a non-null value.
                viewModel.updateName(name ?: "")
            }

            // The three schedule modes map to the flag pairs (always, predefined): Always is
            // (true, false), predefined is (false, true) and custom is (false, false).
            override fun onAlwaysClicked() {
                viewModel.refreshScheduleIsAlways(true)
                viewModel.onPreScheduleChecked(false)
            }

            override fun onPreDefinedScheduleClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(true)
            }

            override fun onCustomClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(false)
            }

            override fun onPreScheduleChecked(isChecked: Boolean) {
                viewModel.onPreScheduleChecked(isChecked)
            }

            override fun onPreScheduleClick(uniqueId: String?) {
                withState(viewModel) { state ->
                    val schedules = state.preSchedules ?: return@withState
                    // Request code 1 here must match the check in onActivityResult, or the chosen
                    // schedule is dropped.
                    Router.build("/access_group/schedule/select_v2")
                        .with("mavericks:arg", SelectV2ScheduleArg(schedules, uniqueId))
                        .requestCode(1)
                        .go(this@PolicyCreateFragment)
                }
            }

            override fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
                viewModel.onSaveAsPreScheduleChecked(isChecked)
            }

            override fun onSaveAsPreScheduleNameChanged(name: String?) {
                viewModel.onSaveAsPreScheduleNameChanged(name ?: "")
            }

        })

        controller.setCustomScheduleCallback(object : PolicyCreateController.CustomScheduleCallback {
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
        })
    }

    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) {
        withState(viewModel) { state ->
            when (state.defaultParamRequest) {
                is Loading -> {
                    controller.showLoading()
                }
                is Fail -> {
                    controller.showError(ErrorUtils.getErrorMessage(state.defaultParamRequest.error))
                }
                is Success -> {
                    // The controller receives the full state only on success, so during loading or
                    // failure it keeps whatever state it last had.
                    controller.state = state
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
        // Only an OK result from the schedule picker that carries data is handled, so a cancelled
        // pick leaves the current schedule unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra gives null and is skipped by the let below.
            var scheduleDetail =
                data.getParcelableExtra("EXTRA_DATA") as ScheduleDetail?
            scheduleDetail?.let {
                viewModel.updatePreSchedule(it)
            }
        }
    }

    companion object
}
