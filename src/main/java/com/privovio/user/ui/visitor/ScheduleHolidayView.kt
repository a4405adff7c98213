package com.privovio.user.ui.visitor

import android.widget.FrameLayout
import android.widget.TextView

class ScheduleHolidayView protected constructor() : FrameLayout(null) {
    private val tvHoliday: TextView by lazy {
        TextView(context)
    }

    /**
     * Sets the text on the lazily created label, creating it on first call.
     */
    fun setHoliday(holiday: String) {
        tvHoliday.text = holiday
    }
}
