/*
 * Date helpers in a companion object: an extension that truncates a Date to midnight, and two
 * private time formatters.
 */
package com.ui.core.ui.component.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class UiDateUtils {
    companion object {
        /**
         * Uses a new Calendar in the default zone and locale, so the result is local midnight of
         * the same day. For example, 14:35:12.250 becomes 00:00:00.000.
         */
        fun Date.removeTime(): Date {
            val date = this
            val cal = Calendar.getInstance()
            cal.time = date
            cal.set(Calendar.HOUR_OF_DAY, 0)
            cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0)
            cal.set(Calendar.MILLISECOND, 0)
            return cal.time
        }

        private val timeFormatShort24h = SimpleDateFormat("HH:mm", Locale.getDefault())
        private val timeFormatShort12h = SimpleDateFormat("h:mm a", Locale.US)

    }
}
