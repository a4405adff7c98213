/*
 * Shows and edits a visitor's visit schedule as an Epoxy list, switching between a single
 * start–end period and a recurring weekly schedule. Each invalidate copies the activity-scoped
 * view model state into the inner controller and rebuilds its models, and the controller reads
 * that state to decide which rows appear. Row taps open date, time or Sublime pickers, and each
 * picker's callback writes the chosen value back through a view model setter, which leads to
 * another invalidate. Stored times are epoch seconds, converted to milliseconds before they reach
 * Calendar and picker APIs.
 */
package com.privovio.user.ui.visitor.schedule

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.activityViewModel
import com.airbnb.mvrx.withState
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R as BaseR
import com.privovio.basebusiness.databinding.UumListLayoutBinding
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.ui.base.SublimePickerFragment
import com.privovio.basebusiness.ui.model.credential
import com.privovio.basebusiness.ui.model.infoRound
import com.privovio.basebusiness.ui.model.itemCheck
import com.privovio.basebusiness.ui.model.space
import com.privovio.basebusiness.ui.model.timeItem
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.permission.DaySchedule
import com.privovio.library.mvrx.MvRxFragmentWithBinding
import com.privovio.user.R
import com.privovio.user.inject.UserInjector
import com.privovio.user.ui.visitor.model.dayScheduleTimeItem
import com.privovio.user.ui.visitor.schedule.week.VisitorScheduleWeekFragment
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no schedule data of its own, only the injected validator, the controller and the shared
 * view model, so a recreated view rebuilds its list entirely from view model state.
 */
class VisitorScheduleFragment : MvRxFragmentWithBinding<UumListLayoutBinding>() {

    /**
     * Filled by UserInjector.inject from initInjector; reading it before injection throws for an
     * uninitialised lateinit property.
     */
    @Inject
    lateinit var uniFiScopesValidator: UniFiScopesValidator

    /**
     * Scoped to the host activity by activityViewModel, so every fragment of that activity asking
     * for this type shares one instance and one state.
     */
    private val viewModel: VisitorScheduleViewModel by activityViewModel()
    /**
     * Built once per fragment instance and reused if the view is recreated; its adapter is
     * attached to the RecyclerView in each onViewCreated.
     */
    private val controller: VisitorScheduleController by lazy {
        VisitorScheduleController()
    }

    /**
     * Inflates without attaching to the container, because the fragment machinery adds the root
     * view itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = UumListLayoutBinding.inflate(inflater, container, false)

    override fun initInjector() {
        UserInjector.inject(this)
    }

    override fun onViewCreated(binding: UumListLayoutBinding, savedInstanceState: Bundle?) {
        requireBinding().rvList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            with(ViewUtilsK) {
                withOuterPadding(top = BaseR.dimen.page_top_space)
            }
        }
    }

    override fun invalidate(binding: UumListLayoutBinding) {
        // Runs after each state change. A finishing activity stops the rebuild early; when
        // activity is null, run yields null and the elvis supplies Otherwise only to complete the
        // expression, so the rebuild still goes ahead.
        withState(viewModel) { state ->
            activity?.run {
                if (this.isFinishing) {
                    return@withState
                }
            } ?: Otherwise
            // The state must be assigned before requestModelBuild, because buildModels reads this
            // field and builds nothing while it is null.
            controller.state = state
            controller.requestModelBuild()
        }
    }

    /**
     * Inner so its models can call the fragment's getString, viewModel and picker helpers
     * directly.
     */
    inner class VisitorScheduleController : EpoxyController() {
        var state: VisitorScheduleViewState? = null
        override fun buildModels() {
            state?.let { state ->
                val canEdit = state.canEdit
                val isTimePeriod = state.isTimePeriod
                // The two check rows act as a radio pair: each shows isTimePeriod from the
                // opposite side, and a tap asks the view model to switch the visit type.
                itemCheck {
                    id("time period")
                    layoutBg(ViewUtilsK.getOuterBGRes(true))
                    title(getString(R.string.visitor_visit_type_period))
                    editEnable(canEdit)
                    checked(isTimePeriod)
                    itemOnClicked { viewModel.visitTimeTypeChange(true) }
                }
                itemCheck {
                    id("time recurring")
                    layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, false))
                    title(getString(R.string.visitor_visit_recurring))
                    editEnable(canEdit)
                    checked(!isTimePeriod)
                    showDivider(false)
                    itemOnClicked { viewModel.visitTimeTypeChange(false) }
                }
                space {
                    id("space")
                    height(16.dp)
                }
                // periodExt records which branch ran: in period mode the start and end rows are
                // added here and the result is WithData(Unit); in recurring mode it is Otherwise
                // and the recurring rows are built in the when below.
                val periodExt = if (isTimePeriod) {
                    timeItem {
                        // The trailing zero keeps these ids apart from the recurring rows' start
                        // time and end time ids, so Epoxy never matches a period row with a
                        // recurring row when the mode switches.
                        id("start time0")
                        layoutBg(ViewUtilsK.getOuterBGRes(true))
                        editEnable(canEdit)
                        // Date and time text both come from the same epoch-seconds value, and
                        // tapping either part opens the same combined picker.
                        dateValue(state.timePeriodStartTime.toString())
                        timeValue(state.timePeriodStartTime.toString())
                        title(getString(R.string.uum_start_time))
                        showDivider(false)
                        dateOnClicked { showPeriodStartTime() }
                        timeOnClicked { showPeriodStartTime() }
                    }
                    timeItem {
                        id("end time0")
                        layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, false))
                        editEnable(canEdit)
                        dateValue(state.timePeriodEndTime.toString())
                        timeValue(state.timePeriodEndTime.toString())
                        title(getString(R.string.uum_end_time))
                        showDivider(true)
                        dateOnClicked { showPeriodEndTime() }
                        timeOnClicked { showPeriodEndTime() }
                    }
                    WithData(Unit)
                } else {
                    Otherwise
                }
                when (periodExt) {
                    is Otherwise -> {
                        infoRound {
                            state.weekOccursOnList.run {
                                // Each day name is appended with a leading space, so two selected
                                // days give a string that starts with a space before both names,
                                // and an empty list gives empty text.
                                val builder = StringBuilder()
                                if (isEmpty()) {
                                    builder.append("")
                                } else {
                                    map { getString(it.dayRes) }
                                        .forEach {
                                            builder.append(" $it")
                                        }
                                }
                                id("occurs on")
                                title(getString(R.string.uum_occurs_on))
                                info(builder.toString())
                                showArrow(canEdit)
                                hideDivider(false)
                                layoutBg(ViewUtilsK.getOuterBGRes(true))
                                // The tap opens the weekday selection screen; the arrow follows
                                // canEdit, while this listener is set in both cases.
                                clickListener { _ ->
                                    start(VisitorScheduleWeekFragment())
                                }
                            }
                        }
                        val allDay = state.isAllDaySchedule
                        credential {
                            id("all day")
                            typeTextRes(R.string.uum_all_day)
                            editable(canEdit)
                            checked(allDay)
                            hideDivider(true)
                            // Toggling only reports to the view model; the next invalidate then
                            // adds or removes the start and end rows below according to
                            // isAllDaySchedule.
                            checkedChangeListener { isAllDay ->
                                viewModel.setIsAllDaySchedule(isAllDay)
                            }
                        }
                        if (!allDay) {
                            dayScheduleTimeItem {
                                id("start time")
                                layoutBg(ViewUtilsK.getOuterBGRes(false, false, false, true))
                                editEnable(canEdit)
                                daySchedule(state.daySchedule)
                                startTime(true)
                                title(getString(R.string.uum_start_time))
                                showDivider(true)
                                timeOnClicked {
                                    // If daySchedule is null the tap does nothing, since there is
                                    // no hour and minute to seed the dialog with.
                                    state.daySchedule?.run {
                                        showDayScheduleStartDatePickerDialog(this)
                                    }
                                }
                            }
                            dayScheduleTimeItem {
                                id("end time")
                                layoutBg(ViewUtilsK.getOuterBGRes(false, false, false, true))
                                editEnable(canEdit)
                                daySchedule(state.daySchedule)
                                startTime(false)
                                title(getString(R.string.uum_end_time))
                                showDivider(true)
                                timeOnClicked {
                                    state.daySchedule?.run {
                                        showDayScheduleEndDatePickerDialog(this)
                                    }
                                }
                            }
                        }
                        // This row shows only a date and has no time handler, so only the day of
                        // the schedule end can be changed from it.
                        timeItem {
                            id("end on")
                            layoutBg(ViewUtilsK.getOuterBGRes(false, true, false, false))
                            editEnable(canEdit)
                            dateValue(state.scheduleEndTime.toString())
                            title(getString(R.string.uum_end_on))
                            showDivider(true)
                            dateOnClicked { showScheduleEndTime() }
                        }
                    }
                    is WithData -> periodExt.data
                }
            }
        }
    }

    /**
     * Opens a 24-hour time dialog seeded with the current daily start and passes the picked hour
     * and minute to setDayScheduleStart; dismissing it changes nothing.
     */
    private fun showDayScheduleStartDatePickerDialog(daySchedule: DaySchedule) {
        TimePickerDialog(
            requireContext(), { _, hour, minute ->
                viewModel.setDayScheduleStart(hour, minute)
            }, daySchedule.startHour, daySchedule.startMinute, true
        ).show()
    }

    /**
     * Counterpart of the start dialog for the daily end, seeded from endHour and endMinute and
     * feeding setDayScheduleEnd.
     */
    private fun showDayScheduleEndDatePickerDialog(daySchedule: DaySchedule) {
        TimePickerDialog(
            requireContext(), { _, hour, minute ->
                viewModel.setDayScheduleEnd(hour, minute)
            }, daySchedule.endHour,
            daySchedule.endMinute, true
        ).show()
    }

    /**
     * Moves the recurring schedule's end date while keeping its stored time of day: the calendar
     * starts at the current end instant and only year, month and day are replaced before it goes
     * to the view model.
     */
    private fun showScheduleEndTime() {
        withState(viewModel) { state ->
            val scheduleEndTime = state.scheduleEndTime
            val visitorDate = TimeZoneHelper.getAccessTimeZoneCalendar()
            // State holds epoch seconds, so for example 1,000 s becomes 1,000,000 ms here.
            visitorDate.timeInMillis = TimeUnit.SECONDS.toMillis(scheduleEndTime)

            val disposeDialog = DatePickerDialog(
                baseActivity,
                { _: DatePicker, year: Int, month: Int, dayOfMonth: Int ->
                    visitorDate.set(Calendar.YEAR, year)
                    // DatePickerDialog months are zero-based like Calendar.MONTH, so the value
                    // passes through unchanged; month 0 is January in both.
                    visitorDate.set(Calendar.MONTH, month)
                    visitorDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                    viewModel.setScheduleEndTime(visitorDate)
                },
                visitorDate.get(Calendar.YEAR),
                visitorDate.get(Calendar.MONTH),
                visitorDate.get(Calendar.DAY_OF_MONTH)
            )
            // Days before the schedule start are disabled, so the picked end day cannot precede
            // the start day.
            disposeDialog.datePicker.minDate = TimeUnit.SECONDS.toMillis(state.scheduleStartTime)
            disposeDialog.show()
        }
    }

    /**
     * Opens the Sublime picker seeded with the period start; confirming merges the chosen date
     * with hour and minute and hands the calendar to setPeriodStartTime, while cancelling leaves
     * state untouched.
     */
    private fun showPeriodStartTime() {
        withState(viewModel) { state ->
            val now = state.timePeriodStartTime
            val picker = SublimePickerFragment()
            picker.setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    // The picker reports date and time separately, so hour and minute are written
                    // onto the selected date's calendar; seconds and milliseconds keep whatever
                    // that calendar already carries.
                    val firstDate = selectedDate.firstDate.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    viewModel.setPeriodStartTime(firstDate)
                    picker.dismiss()
                }
            })
            val options = SublimeOptions()
            options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
            // date and time pickers
            options.setDisplayOptions(3)
            options.setDateRange(-1L, Long.MIN_VALUE)
            // Hour and minute are read from the calendar given by getAccessTimeZoneCalendar, so
            // the picker opens at the time as seen in that calendar's zone rather than necessarily
            // the device's.
            val startTimeCalendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            startTimeCalendar.timeInMillis = TimeUnit.SECONDS.toMillis(now)
            options.setDateParams(startTimeCalendar)
            options.setTimeParams(
                startTimeCalendar.get(Calendar.HOUR_OF_DAY),
                startTimeCalendar.get(Calendar.MINUTE),
                false
            )
            val bundle = Bundle()
            // The options reach the picker only through its arguments under this key, so they are
            // set before show.
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            picker.arguments = bundle
            picker.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            // The tag tells the start picker apart from the end picker in childFragmentManager.
            picker.show(childFragmentManager, "SUBLIME_PICKER_START")
        }
    }

    /**
     * Same flow as showPeriodStartTime, but seeded from the period end and feeding
     * setPeriodEndTime.
     */
    private fun showPeriodEndTime() {
        withState(viewModel) { state ->
            val startTime = state.timePeriodStartTime
            val endTime = state.timePeriodEndTime
            val picker = SublimePickerFragment()
            picker.setCallback(object : SublimePickerFragment.Callback {
                override fun onCancelled() {
                }

                override fun onDateTimeRecurrenceSet(
                    selectedDate: SelectedDate,
                    hourOfDay: Int,
                    minute: Int,
                    recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
                    recurrenceRule: String?
                ) {
                    val firstDate = selectedDate.firstDate.apply {
                        set(Calendar.HOUR_OF_DAY, hourOfDay)
                        set(Calendar.MINUTE, minute)
                    }
                    viewModel.setPeriodEndTime(firstDate)
                    picker.dismiss()
                }
            })
            val options = SublimeOptions()
            options.setPickerToShow(SublimeOptions.Picker.TIME_PICKER)
            // date and time pickers
            options.setDisplayOptions(3)
            // Unlike the start picker, the first bound here is the period start converted to
            // milliseconds, so the end picker's range begins at the start instant.
            options.setDateRange(
                TimeUnit.SECONDS.toMillis(startTime),
                Long.MIN_VALUE
            )
            val calendar = TimeZoneHelper.getAccessTimeZoneCalendar()
            calendar.timeInMillis = TimeUnit.SECONDS.toMillis(endTime)
            options.setDateParams(calendar)
            options.setTimeParams(
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), false
            )
            val bundle = Bundle()
            bundle.putParcelable("SUBLIME_OPTIONS", options)
            picker.arguments = bundle
            picker.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            picker.show(childFragmentManager, "SUBLIME_PICKER_END")
        }
    }
}
