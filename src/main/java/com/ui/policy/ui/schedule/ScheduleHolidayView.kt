/*
 * Shows a holiday label: setHoliday writes the given text into a child TextView that is looked up
 * by id once, on first use.
 */
package com.ui.policy.ui.schedule

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.ui.policy.R

class ScheduleHolidayView(context: Context) : FrameLayout(context) {

    private val tvHoliday: TextView by lazy {
        findViewById(R.id.tv_holiday)
    }

    fun setHoliday(holiday: String) {
        tvHoliday.text = holiday
    }
}
