/*
 * Lets a date-range sheet report a picked range and dates, or closing.
 */
package com.ui.systemlog.ui.v2.composable

import java.util.Date

interface DateRangeSheetCallbacks {
    fun onDatePicked(range: Int, start: Date, end: Date)
    fun onCloseClicked()
}
