// Stand-in for the UI kit library's com.ui.core.ui.util.DayOfWeek (library not served): the week days in
// java.util.Calendar numbering.
package com.ui.core.ui.util

enum class DayOfWeek(val calendarDay: Int) {
    SUNDAY(1), MONDAY(2), TUESDAY(3), WEDNESDAY(4), THURSDAY(5), FRIDAY(6), SATURDAY(7);

    companion object {
        /** The seven days starting at [firstDayOfWeek] (Calendar.SUNDAY … Calendar.SATURDAY). */
        fun getWeekDays(firstDayOfWeek: Int): List<DayOfWeek> {
            val start = entries.indexOfFirst { it.calendarDay == firstDayOfWeek }.coerceAtLeast(0)
            return List(7) { entries[(start + it) % 7] }
        }
    }
}
