/*
 * A dialog form that creates or edits one holiday and hands the result back to its host. It
 * receives an optional holiday to edit and the existing holidays through its arguments. The dates
 * live as epoch millis in startDateTime and endDateTime: initDate seeds them, the date pickers
 * change them, and showDateValue redraws them. On save, onAddClicked checks the input, turns the
 * range into midnight-aligned UTC strings, rejects duplicates and passes a new Holiday to
 * Callback. The host sets the callbacks after create, and onDestroyView clears them.
 */
package com.ui.policy.ui.holidaygroup.holiday.add

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.policy.R
import com.ui.policy.databinding.PolicyFragmentAddHolidayBinding
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.ui.widget.UiToolbarView
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.App
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.ui.compose.AccessTheme
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.basebusiness.utils.applySlideTransition
import com.privovio.data.models.permission.Holiday
import com.privovio.library.mvrx.MvRxDialogFragment
import java.util.Calendar
import java.util.TimeZone
import kotlin.properties.Delegates

class AddOrEditHolidayFragment : MvRxDialogFragment() {
    private lateinit var viewBinding: PolicyFragmentAddHolidayBinding

    /**
     * Pinned to UTC so the strings it writes match the UTC midnights built in onAddClicked; it is
     * lazy because requireContext only works once the fragment is attached.
     */
    private val utcDateFormat by lazy {
        DateFormatHelper.ISO_8601_DATE_TIME_FORMAT.invoke(requireContext())
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
    }
    /**
     * Keeps the formatter's own zone and is used only when formatting with utcDateFormat throws.
     */
    private val gmtDateFormat by lazy {
        DateFormatHelper.ISO_8601_DATE_TIME_WITH_OFFSET_FORMAT.invoke(requireContext())
    }
    /**
     * Shows picked dates as year-month-day in GMT, so the day shown is the same day the UTC picker
     * calendars set.
     */
    private val showFormat by lazy {
        DateFormatHelper.YEAR_MONTH_DAY_DATE_FORMAT.invoke(requireContext()).apply {
            timeZone = TimeZone.getTimeZone("gmt")
        }
    }

    companion object {
        /**
         * A null holiday means add mode, and holidays is the list used for the duplicate checks;
         * both go into the arguments bundle rather than fields.
         */
        fun create(
            holiday: Holiday? = null,
            holidays: ArrayList<Holiday>,
        ): AddOrEditHolidayFragment {
            return AddOrEditHolidayFragment().apply {
                arguments = bundleOf(
                    "EXTRA_TO_EDIT_HOLIDAY" to holiday,
                    "EXTRA_HOLIDAYS" to holidays
                )
            }
        }
    }

    private val holidays by lazy {
        // If the arguments hold no list, the duplicate loop in onAddClicked has nothing to compare
        // against.
        arguments?.getParcelableArrayList<Holiday>("EXTRA_HOLIDAYS") ?: ArrayList()
    }
    private val toEditHoliday by lazy {
        // Null means a new holiday; this value picks the toolbar title, the button text, whether
        // the remove row shows, and which id is saved.
        arguments?.getParcelable<Holiday>("EXTRA_TO_EDIT_HOLIDAY")
    }

    private val appToast by lazy { App.baseComponent.appToast }

    /**
     * Mirrors the Compose toggle so onAddClicked reads its latest value.
     */
    private var repeatYearly = false
    /**
     * These notNull delegates throw if read before they are set, so initDate must assign them
     * before showDateValue, a picker or onAddClicked reads them.
     */
    private var startDateTime by Delegates.notNull<Long>()
    private var endDateTime by Delegates.notNull<Long>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.applySlideTransition()
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        viewBinding = PolicyFragmentAddHolidayBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the listeners so both dates hold values before any click can read them.
        initDate(toEditHoliday)
        viewBinding.uiToolbarView.init(
            title = toEditHoliday?.name ?: getString(R.string.policy_new_holiday),
            mode = UiToolbarMode.Edit,
            saveBtnText = getString(if (toEditHoliday == null) R.string.uum_create else R.string.uum_save),
            onCancelBtnClick = { dismiss() },
            onSaveBtnClick = { onAddClicked() }
        )
        viewBinding.tvStartDateValue.setOnClickListener {
            showStartDatePickerDialog()
        }
        viewBinding.tvEndDateValue.setOnClickListener {
            showEndDatePickerDialog()
        }
        // The save button is always enabled; the real checks happen only when onAddClicked runs.
        setAddClickedEnable()
    }

    private fun showStartDatePickerDialog() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = startDateTime
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker calendar uses UTC, like showFormat and onAddClicked. Only year, month and day are replaced,
        // so the previous time of day is kept.
        DatePickerDialog(requireContext(), { _, mYear, mMonth, mDayOfMonth ->
            calendar.apply {
                set(Calendar.YEAR, mYear)
                set(Calendar.MONTH, mMonth)
                set(Calendar.DAY_OF_MONTH, mDayOfMonth)
            }
            // The picked date is stored first so showDateValue formats the new value.
            startDateTime = calendar.timeInMillis
            showDateValue()
        }, year, month, day).show()
    }

    private fun showEndDatePickerDialog() {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = endDateTime
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Works like the start picker but edits endDateTime; it does not compare the date with the
        // start, and the order is only checked on save.
        DatePickerDialog(requireContext(), { _, mYear, mMonth, mDayOfMonth ->
            calendar.apply {
                set(Calendar.YEAR, mYear)
                set(Calendar.MONTH, mMonth)
                set(Calendar.DAY_OF_MONTH, mDayOfMonth)
            }
            endDateTime = calendar.timeInMillis
            showDateValue()
        }, year, month, day).show()
    }

    /**
     * Both dates default to now, so a new holiday starts as a one-day range on today. In edit mode
     * they are replaced by the pair from PolicyUtils.parseHolidayTime, with the start as first and
     * the end as second.
     */
    private fun initDate(toEditHoliday: Holiday?) {
        startDateTime = System.currentTimeMillis()
        endDateTime = System.currentTimeMillis()

        if (toEditHoliday != null) {
            repeatYearly = toEditHoliday.repeat
            viewBinding.etContent.setTextAndCursor(toEditHoliday.name)

            viewBinding.layoutRemove.visibility = View.VISIBLE
            // Tapping the remove row notifies deleteCallback, if one is set, and closes the
            // dialog.
            viewBinding.layoutRemove.setOnClickListener {
                deleteCallback?.onDeleteHolidayClicked()
                dismiss()
            }
            val parseTime =
                PolicyUtils.parseHolidayTime(requireActivity().baseContext, toEditHoliday)
            startDateTime = parseTime.first
            endDateTime = parseTime.second
        }

        // The remembered state is seeded once from repeatYearly, which initDate has already set
        // from the edited holiday.
        viewBinding.checkSwitchRepeatYearly.setContent {
            val switchState = remember { mutableStateOf(repeatYearly) }
            AccessTheme {
                UiToggle(checked = switchState.value, onCheckedChange = {
                    switchState.value = it
                    repeatYearly = it
                    setAddClickedEnable()
                }, enabled = true)
            }
        }
        showDateValue()
    }

    private fun showDateValue() {
        viewBinding.tvStartDateValue.text = showFormat.format(startDateTime)
        viewBinding.tvEndDateValue.text = showFormat.format(endDateTime)
    }

    /**
     * The checks run in order: blank name, then date order, then duplicates. Each failure returns
     * early and leaves the dialog open, and only the date-order check shows no message.
     */
    private fun onAddClicked() {
        val name = viewBinding.etContent.text.toString()
        if (name.isBlank()) {
            appToast.showError(R.string.uum_name_empty_tip)
            return
        }
        if (startDateTime > endDateTime) {
            return
        }
        // This calendar works in UTC so the truncation below matches the UTC picker calendars and
        // utcDateFormat.
        val calendar = Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("UTC") }

        // Truncates the start to 00:00:00.000 UTC of its day.
        calendar.timeInMillis = startDateTime
        calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // Fall back to the offset format if the UTC format fails
        val startTime = kotlin.runCatching { utcDateFormat.format(calendar.time) }
            .getOrElse { gmtDateFormat.format(calendar.time) }

        calendar.timeInMillis = endDateTime
        calendar.apply {
            // Moves the end to midnight of the next day, which makes it exclusive: start and end
            // both picked as 10 March give 10 March 00:00 to 11 March 00:00 UTC, one whole day.
            add(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endTime = kotlin.runCatching { utcDateFormat.format(calendar.time) }
            .getOrElse { gmtDateFormat.format(calendar.time) }

        val holiday =
            Holiday(
                id = toEditHoliday?.id.orEmpty(),
                name = name,
                startTime = startTime,
                endTime = endTime,
                repeat = repeatYearly,
                isTemplate = false,
                system = 0,
                createTime = ViewUtilsK.getToSecond(System.currentTimeMillis())
            )
        // An edited holiday keeps its id as tempId; a new one gets the current millis as a string.
        holiday.tempId = toEditHoliday?.id ?: System.currentTimeMillis().toString()

        // Names are compared exactly, with case counted, and dates are compared as the formatted
        // strings. The first match shows its error and stops the save.
        for (selectHoliday in holidays) {
            if (selectHoliday.name == name) {
                appToast.showError(R.string.policy_holiday_repeated_name)
                return
            }
            if (selectHoliday.startTime == startTime && selectHoliday.endTime == endTime) {
                appToast.showError(R.string.policy_holiday_repeated_date)
                return
            }
        }

        // Dismisses even when no callback is set.
        callback?.onAddHolidayBack(holiday)
        dismiss()
    }

    private fun setAddClickedEnable() {
        viewBinding.uiToolbarView.updateSaveBtnEnabled(true)
    }

    /**
     * The host gets the built holiday through onAddHolidayBack.
     */
    interface Callback {
        fun onAddHolidayBack(holiday: Holiday)
    }

    /**
     * These hooks are empty because the layout comes from view binding in onCreateView, not from
     * initContentView.
     */
    override fun invalidate() {}
    override fun initInjector() {}
    override fun initContentView(): Int = 0

    /**
     * Takes no argument, so the host has to remember which holiday it opened the dialog for.
     */
    interface DeleteCallback {
        fun onDeleteHolidayClicked()
    }

    private var callback: Callback? = null
    private var deleteCallback: DeleteCallback? = null

    /**
     * The callback is kept only in this field, not in the arguments bundle.
     */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setDeleteCallback(deleteCallback: DeleteCallback?) {
        this.deleteCallback = deleteCallback
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding host references once its view is
        // gone.
        callback = null
        deleteCallback = null
        super.onDestroyView()
    }
}
