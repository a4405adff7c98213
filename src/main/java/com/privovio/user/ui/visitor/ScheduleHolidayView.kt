package com.privovio.user.ui.visitor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

class ScheduleHolidayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val tvHoliday: TextView by lazy {
        TextView(context).also { addView(it) }
    }

    /**
     * Sets the text on the lazily created label, creating it and adding it to this view on first
     * call.
     */
    fun setHoliday(holiday: String) {
        tvHoliday.text = holiday
    }
}
