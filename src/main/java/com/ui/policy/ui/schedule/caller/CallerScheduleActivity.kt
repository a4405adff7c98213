/*
 * Runs the screen for viewing and editing one receiver's caller schedule and returns the outcome
 * to the screen that opened it. A view model keyed by its class name holds the state, and each
 * state change triggers invalidate, which turns detailRequest into loading, error or content on
 * CallerScheduleController. The controller's two callback objects pass list actions into the view
 * model. Save and remove requests show a progress dialog, and on success they set RESULT_OK and
 * finish. Picking a predefined schedule opens a routed screen with request code 1000, and
 * onActivityResult feeds the chosen ScheduleDetail back into the view model.
 */
@file:OptIn(InternalMavericksApi::class)

package com.ui.policy.ui.schedule.caller

import com.airbnb.mvrx.InternalMavericksApi
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.lifecycleAwareLazy
import com.airbnb.mvrx.withState
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.retrofit.RetrofitResponseException
import com.privovio.data.args.CallerScheduleEditResult
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg
import com.privovio.library.mvrx.MvRxActivityWithBinding
import com.privovio.library.mvrx._activityArgsProvider
import com.privovio.router.Router
import javax.inject.Inject

class CallerScheduleActivity : MvRxActivityWithBinding<UumTitleListLayoutBinding>() {

    /**
     * Built lazily on first access, so the onEach subscription is registered when onCreate or
     * invalidate first reads viewModel.
     */
    private val viewModel: CallerScheduleViewModel by lifecycleAwareLazy(this) {
        val viewModelClass = CallerScheduleViewModel::class.java
        // The ActivityViewModelContext carries this activity's launch arguments to the provider,
        // and using the class name as key returns the same instance on each lookup with that key.
        val model = MavericksViewModelProvider.get(
            viewModelClass = viewModelClass,
            stateClass = CallerScheduleViewState::class.java,
            viewModelContext = ActivityViewModelContext(this, _activityArgsProvider()),
            key = viewModelClass.name,
        )
        // Re-render the view on every state change
        model.onEach { postInvalidate() }
        model
    }

    /**
     * Field-injected through initInjector, and it must be set before onCreate reads
     * controller.adapter, or the lateinit access throws.
     */
    @Inject
    lateinit var controller: CallerScheduleController

    override fun createBinding(inflater: LayoutInflater): UumTitleListLayoutBinding {
        return UumTitleListLayoutBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            // Turns off item animations, so rows the controller rebuilds appear without animating.
            itemAnimator = null
            with(ViewUtilsK) {
                withOuterPadding(R.dimen.zero_space, R.dimen.zero_space, R.dimen.zero_space)
            }
        }
        // Sets up the toolbar once from the current state; later title changes come from the
        // receiverName subscription below. Cancel and back both finish without saving.
        withState(viewModel) {
            requireBinding().uiToolbarView.init(title = it.receiverName,
                onCancelBtnClick = {
                    finish()
                },
                onBackClick = {
                    finish()
                }, onSaveBtnClick = {
                    viewModel.onSaveClicked()
                })
        }
        viewModel.onEach(CallerScheduleViewState::receiverName) {
            requireBinding().uiToolbarView.updateTitle(it)
        }
        // uniqueOnly fires only when the flag's value changes, and false returns early, so the
        // toolbar switches to Edit mode and this code never switches it back.
        viewModel.selectSubscribe(
            CallerScheduleViewState::isCallerSchedulerChanged, uniqueOnly()
        ) {
            if (!it) return@selectSubscribe
            requireBinding().uiToolbarView.updateMode(UiToolbarMode.Edit)
        }
        controller.callback = object : CallerScheduleController.Callback {

            override fun onRemoveClicked() {
                viewModel.onRemoveClicked()
            }

            // The three schedule choices set the flag pair (isAlways, pre-schedule checked) to
            // (true, false) for always, (false, true) for predefined and (false, false) for
            // custom.
            override fun onAlwaysClicked() {
                viewModel.refreshScheduleIsAlways(true)
                viewModel.onPreScheduleChecked(isChecked = false)
            }

            override fun onPreDefinedScheduleClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(isChecked = true)

            }

            override fun onCustomClicked() {
                viewModel.refreshScheduleIsAlways(false)
                viewModel.onPreScheduleChecked(isChecked = false)
            }

            override fun onPreScheduleChecked(isChecked: Boolean) {
                viewModel.onPreScheduleChecked(isChecked)
            }

            override fun onPreScheduleClick(uniqueId: String?) {
                withState(viewModel) {
                    // With no predefined schedules loaded, tapping does nothing. The current
                    // uniqueId is passed so the picker can mark the current selection, and request
                    // code 1000 must match the check in onActivityResult.
                    val preSchedules = it.preSchedules ?: return@withState
                    Router.build("/access_group/schedule/select_v2")
                        .with(
                            Mavericks.KEY_ARG, SelectV2ScheduleArg(
                                schedules = preSchedules,
                                selectScheduleId = uniqueId,
                            )
                        )
                        .requestCode(1000)
                        .go(this@CallerScheduleActivity)
                }
            }

            override fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
                viewModel.onSaveAsPreScheduleChecked(isChecked)
            }

            override fun onSaveAsPreScheduleNameChanged(name: String?) {
                viewModel.onSaveAsPreScheduleNameChanged(name)

            }

        }
        controller.customScheduleCallback = object : CallerScheduleController.CustomScheduleCallback {

            override fun onHolidayExceptionsChanged(checked: Boolean) {
                viewModel.holidayExceptionsChanged(checked)
            }

            override fun onRemoveScheduleClicked(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType,
            ) {
                viewModel.removeSchedule(daySchedule, dayScheduleType)
            }

            override fun onAddScheduleClicked(dayScheduleType: DayScheduleType) {
                viewModel.addSchedule(dayScheduleType)
            }

            override fun onUpdateScheduleChanged(
                daySchedule: DaySchedule,
                dayScheduleType: DayScheduleType,
            ) {
                viewModel.updateDaySchedule(daySchedule, dayScheduleType)
            }

            override fun onUpdateHolidayChanged(holidayGroupDetail: HolidayGroupDetail) {
                viewModel.updateHolidayGroupDetail(holidayGroupDetail)
            }

        }

        // Loading shows the progress dialog, Success and Fail hide it, and Uninitialized leaves it
        // alone. On Success the edit result goes back to the caller under "EXTRA_DATA" and the
        // screen closes. On Fail the screen stays open.
        viewModel.onEach(
            CallerScheduleViewState::saveRequest, uniqueOnly()
        ) { async: Async<CallerScheduleEditResult> ->
            if (async is Loading) {
                showProgressDialog()
            } else if (async !is Uninitialized) {
                hideProgressDialog()
            }
            if (async is Success) {
                setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_DATA", async()) })
                finish()
            }
        }
        // Same dialog handling as the save request, but success returns RESULT_OK with no data.
        viewModel.onEach(
            CallerScheduleViewState::removeRequest, uniqueOnly()
        ) { async: Async<Any> ->
            if (async is Loading) {
                showProgressDialog()
            } else if (async !is Uninitialized) {
                hideProgressDialog()
            }
            if (async is Success) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    override fun invalidate(binding: UumTitleListLayoutBinding) {
        withState(viewModel) {
            // When saving as a predefined schedule, save needs a non-empty name; otherwise it
            // stays enabled. For example, saveAsPredefinedSchedule true with a null or "" name
            // disables save.
            binding.uiToolbarView.updateSaveBtnEnabled(
                if (it.saveAsPredefinedSchedule) it.saveAsScheduleName.isNullOrEmpty()
                    .not() else true
            )
            // A Fail carrying a RetrofitResponseException shows its msg, and any other error
            // passes null. Uninitialized is handled by the else branch and shows loading like
            // Loading does.
            when (it.detailRequest) {
                is Loading -> {
                    controller.showLoading()
                }

                is Fail -> {
                    val error = it.detailRequest.error
                    if (error is RetrofitResponseException) {
                        controller.showError(error.msg)
                    } else {
                        controller.showError(null)
                    }
                }

                is Success -> {
                    // The whole state is handed to the controller before showContent, so the list
                    // is built from the latest values.
                    controller.state = it
                    controller.showContent(true)
                }

                else -> {
                    controller.showLoading()
                }
            }
        }
    }

    override fun shouldMakeStatusBarIconDark(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores cancelled results, results for other request codes and results with no Intent.
        if (resultCode != Activity.RESULT_OK || requestCode != 1000 || data == null) {
           return
        }
        // A result with no ScheduleDetail under "EXTRA_DATA" is also ignored, so the current
        // predefined schedule stays as it was.
        val scheduleDetail = data.getParcelableExtra<ScheduleDetail>("EXTRA_DATA") ?: return
        viewModel.updatePreSchedule(scheduleDetail)
    }

    companion object
}
