/*
 * Edits how a visitor's visit is timed: either a fixed period with start and end date and time, or
 * a recurring schedule that is predefined or custom. Every value lives in the activity-scoped
 * VisitorScheduleViewModel. invalidate reflects each state change in the toolbar and hands the
 * state to the inner list controller, which rebuilds the rows. Row clicks either call view-model
 * methods directly or open a SublimePickerFragment dialog, and each dialog callback returns the
 * chosen Calendar to a view-model setter, which in turn drives invalidate again. Picking a
 * predefined schedule leaves through Router with request code 1 and comes back through
 * onActivityResult.
 */
package com.ui.policy.ui.schedule.visitor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.ui.policy.R
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumTitleListLayoutBinding
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.ui.base.SublimePickerFragment
import com.privovio.basebusiness.ui.model.ItemCheckModel_
import com.privovio.basebusiness.ui.model.SpaceModel_
import com.privovio.basebusiness.ui.model.TimeItemModel_
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.SelectV2ScheduleArg
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.router.Router
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.update

/**
 * Hosted by VisitorScheduleActivity; the toolbar callbacks cast baseActivity to that type, so any
 * other host throws ClassCastException on back, cancel or save.
 */
class VisitorScheduleFragment : MvRxFragmentWithBinding<UumTitleListLayoutBinding>() {

    companion object

    /**
     * Filled by PolicyInjector.inject in initInjector, so it must not be read before injection has
     * run.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Scoped to the activity rather than the fragment, so other fragments in the same activity
     * share this state and it survives this fragment being popped and recreated.
     */
    private val viewModel: VisitorScheduleViewModel by activityViewModel()

    /**
     * Lazy and per fragment instance; the same controller, and so the same adapter, is reused
     * across view recreation.
     */
    private val controller by lazy {
        VisitorScheduleController()
    }

    /**
     * attachToParent is false because the fragment framework attaches the returned view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): UumTitleListLayoutBinding =
        UumTitleListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        PolicyInjector.inject(this)
    }

    /**
     * Toolbar first, then the list; the list shows nothing until invalidate gives the controller a
     * state.
     */
    override fun onViewCreated(binding: UumTitleListLayoutBinding, savedInstanceState: Bundle?) {
        initUiToolbar()
        requireBinding().rvList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                // Adds the standard page top space as outer padding so the first rounded row does
                // not touch the toolbar.
                withOuterPadding(top = BaseR.dimen.page_top_space)
            }
        }

    }

    private fun initUiToolbar() {
        requireBinding().uiToolbarView.init(
            title = getString(R.string.visitor_visit_details),
            mode = UiToolbarMode.Normal,
            onBackClick = {
                (baseActivity as VisitorScheduleActivity).onBackPressedSupport()
            },
            onCancelBtnClick = {
                (baseActivity as VisitorScheduleActivity).onBackPressedSupport()
            },
            onSaveBtnClick = {
                if (baseActivity.supportFragmentManager.backStackEntryCount > 1) {
                    // With more than one back-stack entry a pushed screen is on top, so save
                    // returns to the previous screen instead of submitting; only with a single
                    // entry does the view model save.
                    pop()
                }else {
                    // The outcome comes back through state.saveRequest, which invalidate shows as
                    // the toolbar progress indicator.
                    viewModel.onSaveClicked()
                }
            }
        )

    }

    /**
     * Called for every state change. The toolbar is updated before the finishing check, so the
     * mode and progress stay current even while the activity closes.
     */
    override fun invalidate(binding: UumTitleListLayoutBinding) = withState(viewModel) { state ->
        requireBinding().uiToolbarView.uiState.update {
            // Edit mode shows save and cancel only when state.hasChange is true; progress shows
            // only while saveRequest is Loading.
            it.copy(
                mode = if (state.hasChange) UiToolbarMode.Edit else UiToolbarMode.Normal,
                showProgress = state.saveRequest is Loading
            )
        }
        // Once the activity is finishing, the list is left as it is and no new rows are built.
        if (activity?.isFinishing == true) return@withState
        // defaultParamRequest picks the list status: Loading and any other non-result value such
        // as Uninitialized show the loading view, Fail shows the mapped error message, and only
        // Success shows rows.
        if (state.defaultParamRequest is Loading) {
            controller.showLoading()

        } else if (state.defaultParamRequest is Fail) {
            controller.showError(
                ErrorUtils.getErrorMessage(
                    state.defaultParamRequest.error
                )
            )
        } else if (state.defaultParamRequest is Success) {
            // The state must be set before showContent, because buildContentModels reads
            // this.state and builds no rows while it is null.
            controller.state = state
            controller.showContent(true)
        } else {
            controller.showLoading()
        }
    }

    /**
     * Opens a time picker preset from state.timePeriodStartTime, which is held in seconds.
     * Example: 3600 becomes 3,600,000 ms before it is loaded into the calendar that gives the
     * preset hour and minute.
     */
    private fun showPeriodStartTime() = withState(viewModel) { state ->
        val startTime = state.timePeriodStartTime
        SublimePickerFragment().apply {
            setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    // The picker's first date keeps its day, and only hour and minute are replaced
                    // with the chosen time before the Calendar goes to setPeriodStartTime.
                    val selectedCalendar = selectedDate.firstDate
                    selectedCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    viewModel.setPeriodStartTime(selectedCalendar)
                    // The dialog closes only after a value is set; onCancelled does nothing, so
                    // cancelling leaves the state unchanged.
                    dismiss()
                }
            })
            // Opens on the time picker, but the date picker is also activated, so the user can
            // switch to it within the same dialog.
            val options = SublimeOptions()
            options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
            options.setDisplayOptions(
                SublimeOptions.ACTIVATE_DATE_PICKER or
                        SublimeOptions.ACTIVATE_TIME_PICKER
            )
            options.setDateRange(-1, Long.MIN_VALUE)
            // Uses the calendar from TimeZoneHelper, not a device default calendar, so the preset
            // hour and minute are read in that helper's time zone.
            val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(startTime)
            options.setDateParams(calendar)
            options.setTimeParams(
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                false
            )
            // The options reach the picker only through its arguments bundle under this key.
            val bundle = Bundle()
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            arguments = bundle
            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            // Shown through childFragmentManager so the dialog is tied to this fragment; the tag
            // is also used by showPickDateStartTime.
            show(this@VisitorScheduleFragment.childFragmentManager, "SUBLIME_PICKER_START")
        }
    }

    /**
     * Same flow as showPeriodStartTime, but preset from timePeriodEndTime and passed to
     * setPeriodEndTime.
     */
    private fun showPeriodEndTime() = withState(viewModel) { state ->
        val startTime = state.timePeriodStartTime
        val endTime = state.timePeriodEndTime
        SublimePickerFragment().apply {
            setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    val selectedCalendar = selectedDate.firstDate
                    selectedCalendar.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    viewModel.setPeriodEndTime(selectedCalendar)
                    dismiss()
                }
            })
            val options = SublimeOptions()
            options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
            options.setDisplayOptions(
                SublimeOptions.ACTIVATE_DATE_PICKER or
                        SublimeOptions.ACTIVATE_TIME_PICKER
            )
            // The lower date bound is the period start time converted to milliseconds. Example: a
            // start of 1,000 s gives 1,000,000 ms.
            options.setDateRange(TimeUnit.SECONDS.toMillis(startTime), Long.MIN_VALUE)
            val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(endTime)
            options.setDateParams(calendar)
            options.setTimeParams(
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                false
            )
            val bundle = Bundle()
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            arguments = bundle
            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            show(this@VisitorScheduleFragment.childFragmentManager, "SUBLIME_PICKER_END")
        }
    }

    /**
     * One date-only picker serves both modes: isSchedule picks scheduleStartTime, otherwise
     * timePeriodStartTime, as the preset, and it also picks the setter the result goes to.
     */
    private fun showPickDateStartTime(isSchedule: Boolean) = withState(viewModel) { state ->
        val startTime = if (isSchedule) state.scheduleStartTime else state.timePeriodStartTime
        SublimePickerFragment().apply {
            setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    // Unlike the time pickers, no hour or minute is set here; the Calendar goes to
                    // the setter with whatever time of day the picker's first date carries.
                    val selectedCalendar = selectedDate.firstDate
                    if (isSchedule) {
                        viewModel.setScheduleStartTime(selectedCalendar)
                    } else {
                        viewModel.setPeriodStartDate(selectedCalendar)
                    }

                    dismiss()
                }
            })
            val options = SublimeOptions()
            // Only the date picker is activated, so the user cannot switch to a time picker in
            // this dialog.
            options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
            options.setDisplayOptions(
                SublimeOptions.ACTIVATE_DATE_PICKER
            )
            options.setDateRange(-1, Long.MIN_VALUE)
            val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(startTime)
            options.setDateParams(calendar)
            val bundle = Bundle()
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            arguments = bundle
            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            show(this@VisitorScheduleFragment.childFragmentManager, "SUBLIME_PICKER_START")
        }
    }

    /**
     * End-date picker for both modes: the preset comes from scheduleEndTime or timePeriodEndDate,
     * and the lower bound comes from the matching start date of the same mode.
     */
    private fun showPickDateEndTime(isSchedule: Boolean) = withState(viewModel) { state ->
        val startTime = if (isSchedule) state.scheduleStartTime else state.timePeriodStartDate
        val endTime = if (isSchedule) state.scheduleEndTime else state.timePeriodEndDate
        SublimePickerFragment().apply {
            setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    val selectedCalendar = selectedDate.firstDate
                    if (isSchedule) {
                        viewModel.setScheduleEndTime(selectedCalendar)
                    } else {
                        viewModel.setPeriodEndDate(selectedCalendar)
                    }

                    dismiss()
                }
            })
            val options = SublimeOptions()
            options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
            options.setDisplayOptions(
                SublimeOptions.ACTIVATE_DATE_PICKER
            )
            // Dates before the current start are blocked, so an end date earlier than the start
            // cannot be chosen in this dialog.
            options.setDateRange(TimeUnit.SECONDS.toMillis(startTime), Long.MIN_VALUE)
            val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(endTime)
            options.setDateParams(calendar)
            val bundle = Bundle()
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            arguments = bundle
            setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            show(this@VisitorScheduleFragment.childFragmentManager, "SUBLIME_PICKER_END")
        }
    }

    /**
     * An inner class, so rows can open this fragment's pickers, call the view model and start the
     * Router. Its rows come only from the state snapshot last set by invalidate.
     */
    inner class VisitorScheduleController : AccessMultiStatusController() {

        /**
         * Null until the first successful defaultParamRequest; after that it is replaced on every
         * successful invalidate.
         */
        var state: VisitorScheduleViewState? = null

        override fun buildContentModels() {
            // With no state, no rows are added.
            val state = this.state ?: return
            val canEdit = state.canEdit
            val isTimePeriod = state.isTimePeriod

            // The two check rows work as a radio pair: their checked flags are opposites of
            // isTimePeriod, and each click tells the view model which type was picked.
            ItemCheckModel_()
                .id("time period")
                .layoutBg(ViewUtilsK.getOuterBGRes(top = true))
                .title(getString(R.string.visitor_visit_type_period))
                .editEnable(canEdit)
                .checked(isTimePeriod)
                .itemOnClicked {
                    viewModel.visitTimeTypeChange(true)
                }
                .addTo(this)
            ItemCheckModel_()
                .id("time recurring")
                .layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                .title(getString(R.string.visitor_visit_recurring))
                .editEnable(canEdit)
                .checked(!isTimePeriod)
                .showDivider(false)
                .itemOnClicked {
                    viewModel.visitTimeTypeChange(false)
                }
                .addTo(this)
            // A 16 dp gap separates the type choice from the fields of the selected type.
            SpaceModel_()
                .id("space1")
                .height(16.getDp())
                .addTo(this)
            // Only the fields of the selected type are built, so switching type removes the other
            // type's rows from the list.
            if (isTimePeriod) {
                // Date and time are separate touch targets: the date opens the date-only picker
                // with isSchedule false, and the time opens the time picker.
                TimeItemModel_()
                    .id_4("start time0")
                    .layoutBg(ViewUtilsK.getOuterBGRes(top = true))
                    .editEnable(canEdit)
                    .dateValue(state.timePeriodStartDate.toString())
                    .timeValue(state.timePeriodStartTime.toString())
                    .title(getString(R.string.uum_start_time))
                    .showDivider(false)
                    .dateOnClicked {
                        showPickDateStartTime(false)
                    }
                    .timeOnClicked {
                        showPeriodStartTime()
                    }
                    .addTo(this)
                // The end row has a bottom rounded background and shows its divider, unlike the
                // start row.
                TimeItemModel_()
                    .id_4("end time0")
                    .layoutBg(ViewUtilsK.getOuterBGRes(bottom = true))
                    .editEnable(canEdit)
                    .title(getString(R.string.uum_end_time))
                    .dateValue(state.timePeriodEndDate.toString())
                    .timeValue(state.timePeriodEndTime.toString())
                    .showDivider(true)
                    .dateOnClicked {
                        showPickDateEndTime(false)
                    }
                    .timeOnClicked {
                        showPeriodEndTime()
                    }
                    .addTo(this)
            } else {

                // Schedule mode uses one composite row that holds the start and end dates, the
                // choice between predefined and custom, and the custom day editor.
                VisitorSelectScheduleModel_()
                    .id_4("select schedule")
                    .scheduleIsPredefined(state.scheduleIsPredefined)
                    .customScheduleDetailParam(state.customScheduleDetailParam)
                    .startDateValue(state.scheduleStartTime.toString())
                    .endDateValue(state.scheduleEndTime.toString())
                    .startDateOnClicked {
                        showPickDateStartTime(true)
                    }.endDateOnClicked {
                        showPickDateEndTime(true)
                    }
                    .usePreScheduleSwitchCanEdit(
                        if (!state.scheduleIsPredefined) ((state.preSchedules?.isNotEmpty()
                            ?: false)) else true
                    )
                    .colorType(3)
                    .callback(object : VisitorSelectScheduleModel.Callback {
                        override fun onCustomClicked() {
                            viewModel.onPreScheduleChecked(false)
                        }

                        override fun onPreDefinedScheduleClicked() {
                            viewModel.onPreScheduleChecked(true)
                        }

                        override fun onPreScheduleClick(uniqueId: String?) {
                            // With preSchedules null the click does nothing. Otherwise the
                            // selection screen gets the full list and the current id, and its
                            // result arrives in onActivityResult under request code 1.
                            state.preSchedules?.let { preSchedules ->
                                Router.build("/access_group/schedule/select_v2")
                                    .with(
                                        Mavericks.KEY_ARG,
                                        SelectV2ScheduleArg(
                                            schedules = preSchedules,
                                            selectScheduleId = uniqueId
                                        )
                                    )
                                    .requestCode(1)
                                    .go(this@VisitorScheduleFragment)
                            }

                        }

                    })
                    .customScheduleCallback(object :
                        VisitorSelectScheduleModel.CustomScheduleCallback {
                        // Custom schedule edits go straight to the view model; the rows change
                        // only when the resulting state comes back through invalidate.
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
                    .addTo(this)
                // This bottom spacer exists only in schedule mode; period mode ends with the
                // end-time row.
                SpaceModel_()
                    .id("space bottom")
                    .height(16.getDp())
                    .addTo(this)
            }
        }
    }

    /**
     * Returns without any change unless all three conditions hold and the extra holds a
     * ScheduleDetail.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the predefined schedule selection started with request code 1
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null) {
            // The extra key has to be the one the selection screen sets, or the result is read as
            // null and ignored.
            val scheduleDetail = data.getParcelableExtra<ScheduleDetail>("EXTRA_DATA")
            if (scheduleDetail != null) {
                viewModel.updatePreSchedule(scheduleDetail)
            }

        }
    }


}
