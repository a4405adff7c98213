/*
 * Hosts the leave-unlock schedule editor: an injected controller renders the list, and every row
 * action is forwarded to a view model scoped to the activity. State flows back through invalidate,
 * which hands the whole state to the controller once the detail request has succeeded. Person and
 * schedule pickers are opened through the router with request codes 1 and 2, and their results
 * come back through onActivityResult into the view model. The controller is a lateinit injected
 * field, so injection must run before onViewCreated reads it.
 */
package com.ui.policy.ui.schedule.leave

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
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.policy.model.PolicySelectScheduleModel
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UlpFragmentListWithEditLayoutBinding
import com.privovio.basebusiness.utils.DialogUtils
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import javax.inject.Inject

class LeaveUnlockFragment : MvRxFragmentWithBinding<UlpFragmentListWithEditLayoutBinding>() {

    /**
     * Scoped to the activity rather than the fragment, so any other fragment of the same activity
     * that asks for this view model shares its state.
     */
    private val viewModel: LeaveUnlockViewModel by activityViewModel()

    @Inject
    lateinit var controller: LeaveUnlockController

    /**
     * The parent is not attached here because the fragment framework adds the returned root view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): UlpFragmentListWithEditLayoutBinding {
        return UlpFragmentListWithEditLayoutBinding.inflate(inflater, container, false)
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun onViewCreated(binding: UlpFragmentListWithEditLayoutBinding, savedInstanceState: Bundle?) {
        binding.rvList.layoutManager = LinearLayoutManager(binding.rvList.context)
        // The list has no adapter logic of its own; rows change only through the controller calls
        // made in invalidate.
        binding.rvList.adapter = controller.adapter
        binding.uiToolbarView.run {
            // Back and cancel both close the activity without saving; only the save button goes
            // through the view model.
            init(
                title = getString(R.string.uum_unlock_schedule),
                onBackClick = {
                    activity?.finish()
                },
                onCancelBtnClick = {
                    activity?.finish()
                },
                onSaveBtnClick = {
                    viewModel.onConfirmClicked()
                }
            )
        }
        // With uniqueOnly, this fires only when update changes value. When it becomes true, the
        // toolbar switches to Edit mode. A false value is ignored, so nothing here switches the
        // toolbar back.
        viewModel.selectSubscribe(LeaveUnlockViewState::update, uniqueOnly()) {
            if (!it) return@selectSubscribe
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Edit)
        }
        initControllerCallback()
    }

    private fun initControllerCallback() {
        // The callback objects only translate row events into view-model calls or navigation, so
        // all editing state lives in the view model.
        controller.callBack = object : LeaveUnlockController.CallBack {
            override fun onStateClicked(leaveUnlockState: LeaveUnlockState) {
                viewModel.onStateChanged(leaveUnlockState)
            }

            override fun onFirstPersonSwitchTipClicked() {
                DialogUtils.showDialogWithTitle(
                    baseActivity,
                    getString(R.string.uum_door_first_person),
                    getString(R.string.uum_door_first_person_tip),
                    confirm = getString(R.string.uum_close)
                )
            }

            override fun onFirstPersonSwitchChanged(isCheck: Boolean) {
                viewModel.onFirstPersonSwitchChanged(isCheck)
            }

            override fun onAddFirstPersonClicked() {
                // The ids already chosen are sent to the picker so it can show them as selected.
                // Request code 1 must match the first branch of onActivityResult.
                withState(viewModel) { state ->
                    val arrayUserGroupID = state.scheduleGroupInfos.map { it.uniqueId }
                    val arrayUserId = state.scheduleUserInfos.map { it.uniqueId }
                    val args = ChooseUserArgsV2(arrayUserId, arrayUserGroupID)
                    Router.build("/select/choose/person")
                        .with("mavericks:arg", args)
                        .requestCode(1)
                        .go(this@LeaveUnlockFragment)
                }
            }

            override fun onPersonUserGroupDelete(userGroup: UserGroup) {
                viewModel.personUserGroupDelete(userGroup)
            }

            override fun onPersonUserDelete(user: User) {
                viewModel.personUserDelete(user)
            }

            override fun onPreScheduleChecked(isChecked: Boolean) {
                viewModel.onPreScheduleChecked(isChecked)
            }

            override fun onPreScheduleClick(uniqueId: String?) {
                withState(viewModel) { state ->
                    val preSchedules = state.preSchedules ?: return@withState
                    Router.build("/access_group/schedule/select_v2")
                        .with("mavericks:arg", SelectV2ScheduleArg(preSchedules, uniqueId))
                        .requestCode(2)
                        .go(this@LeaveUnlockFragment)
                }
            }

            override fun onFloorsClicked() {
                viewModel.jump2Floors()
            }
        }
        controller.customScheduleCallback = object :
            PolicySelectScheduleModel.CustomScheduleCallback {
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

    /**
     * The toolbar spinner follows only saveRequest, while the list follows detailRequest. For
     * example, during a save, detailRequest is still Success, so the content stays visible with a
     * progress indicator in the toolbar.
     */
    override fun invalidate(binding: UlpFragmentListWithEditLayoutBinding) = withState(viewModel) { state ->
        requireBinding().uiToolbarView.updateShowProgress(ViewUtilsK.isLoading(state.saveRequest))
        // Any state other than Loading, Fail or Success, such as a request not yet started, is
        // treated as loading.
        when (state.detailRequest) {
            is Loading -> controller.showLoading()
            is Fail -> controller.showError(ErrorUtils.getErrorMessage(state.detailRequest.error))
            is Success -> {
                // The state is assigned before showContent so that the controller builds its rows
                // from the latest values.
                controller.state = state
                controller.showContent(true)
            }
            else -> controller.showLoading()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are ignored, leaving the view model unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    val chooseUserArgs =
                        data?.getParcelableExtra<ChooseUserArgsV2>("EXTRA_DATA")
                            ?: return
                    viewModel.refreshFirstPerson(chooseUserArgs)
                }
                2 -> {
                    // A missing schedule detail is skipped silently through the safe call rather
                    // than by returning early.
                    val detail = data?.getParcelableExtra<ScheduleDetail>("EXTRA_DATA")
                    detail?.let { viewModel.updatePreSchedule(it) }
                }
            }
        }
    }

    companion object

}
