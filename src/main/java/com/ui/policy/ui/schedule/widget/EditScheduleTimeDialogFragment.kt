/*
 * Shows a full-screen dialog for editing a start and end time of day, seeded from a current range
 * and bounded by a limit range, both passed in the arguments bundle. initDate copies the current
 * range into four hour and minute fields. Each TimePickerDialog writes its pick back into those
 * fields and calls showDateValue, which redraws both labels and decides whether saving is enabled.
 * Save sends the four values through the Callback given to setCallback, and the remove row reports
 * a deletion; both then dismiss. onDestroyView sets the callback to null, so any later save or
 * remove reaches no host.
 */
package com.ui.policy.ui.schedule.widget

import android.app.Dialog
import android.app.TimePickerDialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ui.policy.R
import com.ui.policy.databinding.PolicyFragmentScheduleEditTimeBinding
import com.privovio.base.ui.widget.UiToolbarMode
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.utils.DateFormatHelper
import com.privovio.library.viewbinding.viewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.properties.Delegates

class EditScheduleTimeDialogFragment : DialogFragment() {

    companion object {
        /**
         * Puts both ranges in the arguments so they survive fragment recreation; the lazy
         * properties below read them back under the same keys.
         */
        fun create(
            curScheduleTime: ScheduleTime,
            limitScheduleTime: ScheduleTime,
        ): EditScheduleTimeDialogFragment {
            return EditScheduleTimeDialogFragment().apply {
                arguments = bundleOf(
                    EXTRA_CURRENT_SCHEDULE_TIME to curScheduleTime,
                    EXTRA_LIMIT_SCHEDULE_TIME to limitScheduleTime
                )
            }
        }
    }


    private val viewBinding: PolicyFragmentScheduleEditTimeBinding by viewBinding(
        PolicyFragmentScheduleEditTimeBinding::bind
    )

    /**
     * Stays null until setCallback is called and again after onDestroyView; while it is null, save
     * and remove only dismiss.
     */
    private var callback: Callback? = null

    /**
     * When this is null, initDate falls back to 0:00 for every field and showDateValue never
     * updates the save state, so Save stays disabled.
     */
    private val curScheduleTime: ScheduleTime? by lazy {
        arguments?.getParcelable(EXTRA_CURRENT_SCHEDULE_TIME)
    }

    /**
     * Must be present whenever curScheduleTime is, because showDateValue dereferences it with !!
     * as soon as any field differs from the current range.
     */
    private val limitScheduleTime: ScheduleTime? by lazy {
        arguments?.getParcelable(EXTRA_LIMIT_SCHEDULE_TIME)
    }

    private val format: SimpleDateFormat by lazy {
        DateFormatHelper.getTimeFormat(requireContext())
    }

    /**
     * Delegates.notNull throws if a field is read before it is set; initDate sets all four before
     * any picker or label reads them.
     */
    private var startHourTime by Delegates.notNull<Int>()
    private var startMinuteTime by Delegates.notNull<Int>()

    private var endHourTime by Delegates.notNull<Int>()
    private var endMinuteTime by Delegates.notNull<Int>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the dialog window to the whole screen rather than a floating box.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater
            .inflate(R.layout.policy_fragment_schedule_edit_time, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            val colorDrawable = view.background as? ColorDrawable
            // Uses the root view's background color for the status bar when that background is a
            // ColorDrawable; otherwise it uses the immersion_tool_bg resource.
            it.statusBarColor = colorDrawable?.color
                ?: ContextCompat.getColor(it.context, R.color.immersion_tool_bg)
            // Only the light theme adds the light-status-bar flag; both branches lay the content
            // out behind the status bar.
            if (!ViewUtilsK.isDarkTheme(it.context)) {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                it.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
        // Must run before any picker can open, since the pickers read the notNull fields it sets.
        initDate()

        viewBinding.uiToolbarView.init(
            title = getString(R.string.uum_edit_time),
            mode = UiToolbarMode.Normal,
            onBackClick = { dismiss() },
            onCancelBtnClick = { dismiss() },
            onSaveBtnClick = { onSaveClicked() }
        )

        viewBinding.layoutRemove.setOnClickListener {
            callback?.onTimeDeleted()
            dismiss()
        }

        viewBinding.tvStartTimeValue.setOnClickListener {
            showStartDatePickerDialog()
        }

        viewBinding.tvEndTimeValue.setOnClickListener {
            showEndDatePickerDialog()
        }

        // Forces Normal mode after the toolbar is set up. The fields still equal the current range
        // here, so showDateValue would also have found nothing changed.
        setSaveClickedEnable(false)
    }

    private fun showStartDatePickerDialog() {
        // Opens at the current start values and follows the device's 12 or 24 hour setting.
        // Confirming stores the pick and redraws through showDateValue.
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                startHourTime = hourOfDay
                startMinuteTime = minute
                showDateValue()
            },
            startHourTime,
            startMinuteTime,
            DateFormat.is24HourFormat(context)
        )
        timePickerDialog.show()
    }

    private fun showEndDatePickerDialog() {
        // Same as the start picker, but reads and writes the end fields.
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                endHourTime = hourOfDay
                endMinuteTime = minute
                showDateValue()
            },
            endHourTime,
            endMinuteTime,
            DateFormat.is24HourFormat(context)
        )
        timePickerDialog.show()
    }

    private fun initDate() {
        startHourTime = curScheduleTime?.startHour ?: 0
        startMinuteTime = curScheduleTime?.startMinute ?: 0
        endHourTime = curScheduleTime?.endHour ?: 0
        endMinuteTime = curScheduleTime?.endMinute ?: 0

        showDateValue()
    }

    private fun showDateValue() {
        // Uses today's date; only the hour and minute set below reach the formatted text.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, startHourTime)
        calendar.set(Calendar.MINUTE, startMinuteTime)
        viewBinding.tvStartTimeValue.text = format.format(calendar.time)

        calendar.set(Calendar.HOUR_OF_DAY, endHourTime)
        calendar.set(Calendar.MINUTE, endMinuteTime)
        viewBinding.tvEndTimeValue.text = format.format(calendar.time)

        // Saving is allowed only for a changed range that lies within the limit and starts before it ends
        curScheduleTime?.let { curScheduleTime ->
            var start: Boolean = startHourTime != curScheduleTime.startHour ||
                    startMinuteTime != curScheduleTime.startMinute ||
                    endHourTime != curScheduleTime.endHour ||
                    endMinuteTime != curScheduleTime.endMinute

            // Compares times as minutes since midnight. For a limit of 08:00–18:00 (480–1080), a
            // new range of 09:30–17:00 (570–1020) passes all three checks. A range of 17:00–09:30
            // fails the last check because 1020 is not below 570, so a range that crosses midnight
            // cannot be saved.
            if (start) {
                start = startHourTime * 60 + startMinuteTime >=
                        limitScheduleTime!!.startHour * 60 + limitScheduleTime!!.startMinute
            }

            if (start) {
                start = endHourTime * 60 + endMinuteTime <=
                        limitScheduleTime!!.endHour * 60 + limitScheduleTime!!.endMinute
            }

            if (start) {
                start = startHourTime * 60 + startMinuteTime <
                        endHourTime * 60 + endMinuteTime
            }
            setSaveClickedEnable(start)
        }
    }

    private fun onSaveClicked() {
        // Passes the values in the order start hour, start minute, end hour, end minute, which
        // matches the Callback signature.
        callback?.onTimeSelected(startHourTime, startMinuteTime, endHourTime, endMinuteTime)
        dismiss()
    }

    private fun setSaveClickedEnable(enable: Boolean) {
        // Edit mode stands for "save enabled" and Normal mode for "save disabled".
        viewBinding.uiToolbarView.updateMode(if (enable) UiToolbarMode.Edit else UiToolbarMode.Normal)
    }

    override fun onDestroyView() {
        // Cleared before the view is torn down, so no later save or remove reaches the host.
        callback = null
        super.onDestroyView()
    }

    /**
     * Parcelable written by hand. writeToParcel and createFromParcel must keep the same field
     * order, because the fields are written and read back by position with no keys.
     */
    @Keep
    data class ScheduleTime(
        val startHour: Int,
        val startMinute: Int,
        val endHour: Int,
        val endMinute: Int,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(startHour)
            out.writeInt(startMinute)
            out.writeInt(endHour)
            out.writeInt(endMinute)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduleTime> = object : Parcelable.Creator<ScheduleTime> {
                override fun createFromParcel(source: Parcel): ScheduleTime {
                    return ScheduleTime(
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<ScheduleTime?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The host sets this to receive either the confirmed four-part range or a removal request;
     * exactly one of the two is sent before the dialog dismisses.
     */
    interface Callback {
        fun onTimeSelected(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int)
        fun onTimeDeleted()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }
}

/**
 * create and the lazy readers share these keys, so renaming one key alone would leave both ranges
 * null.
 */
private const val EXTRA_CURRENT_SCHEDULE_TIME = "EXTRA_CURRENT_SCHEDULE_TIME"
private const val EXTRA_LIMIT_SCHEDULE_TIME = "EXTRA_LIMIT_SCHEDULE_TIME"
