package com.privovio.basebusiness.ui.base

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker
import java.util.Calendar

/**
 * A dialog to pick a date, a time or both, set up by the [SublimeOptions] in its arguments under
 * "SUBLIME_OPTIONS": it opens on the options' picker, and OK on the date moves on to the time
 * when both are offered. The callback gets the picked date and time, or the cancel.
 */
class SublimePickerFragment : DialogFragment() {

    interface Callback {
        fun onCancelled()

        fun onDateTimeRecurrenceSet(
            selectedDate: SelectedDate,
            hourOfDay: Int,
            minute: Int,
            recurrenceOption: SublimeRecurrencePicker.RecurrenceOption?,
            recurrenceRule: String?
        )
    }

    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("DEPRECATION")
        val options = arguments?.getParcelable<SublimeOptions>(OPTIONS) ?: SublimeOptions()
        val calendar = Calendar.getInstance().apply {
            if (options.dateMillis >= 0) timeInMillis = options.dateMillis
        }
        val datePicker = DatePicker(context).apply {
            init(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH], null)
            if (options.minDate > 0) minDate = options.minDate
            if (options.maxDate != Long.MIN_VALUE && options.maxDate > 0) maxDate = options.maxDate
        }
        val timePicker = TimePicker(context).apply {
            setIs24HourView(options.is24HourView())
            val hour = if (options.hourOfDay >= 0) options.hourOfDay else calendar[Calendar.HOUR_OF_DAY]
            val minute = if (options.minute >= 0) options.minute else calendar[Calendar.MINUTE]
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.hour = hour
                this.minute = minute
            } else {
                @Suppress("DEPRECATION")
                currentHour = hour
                @Suppress("DEPRECATION")
                currentMinute = minute
            }
        }
        val bothPickers = options.isDatePickerActive && options.isTimePickerActive
        var showingTime = !options.isDatePickerActive ||
            (options.isTimePickerActive && options.pickerToShow == SublimeOptions.Picker.TIME_PICKER)

        fun showCurrent() {
            datePicker.visibility = if (showingTime) View.GONE else View.VISIBLE
            timePicker.visibility = if (showingTime) View.VISIBLE else View.GONE
        }

        val ok = Button(context).apply { setText(android.R.string.ok) }
        val cancel = Button(context).apply { setText(android.R.string.cancel) }
        cancel.setOnClickListener {
            callback?.onCancelled()
            dismiss()
        }
        ok.setOnClickListener {
            if (!showingTime && bothPickers && options.pickerToShow != SublimeOptions.Picker.TIME_PICKER) {
                showingTime = true
                showCurrent()
                return@setOnClickListener
            }
            val picked = (calendar.clone() as Calendar).apply {
                set(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            }
            val hour: Int
            val minute: Int
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hour = timePicker.hour
                minute = timePicker.minute
            } else {
                @Suppress("DEPRECATION")
                hour = timePicker.currentHour
                @Suppress("DEPRECATION")
                minute = timePicker.currentMinute
            }
            callback?.onDateTimeRecurrenceSet(
                SelectedDate(picked),
                hour,
                minute,
                SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT,
                null
            )
        }
        showCurrent()
        val buttons = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(cancel)
            addView(ok)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(datePicker)
            addView(timePicker)
            addView(buttons)
        }
    }

    private companion object {
        const val OPTIONS = "SUBLIME_OPTIONS"
    }
}
