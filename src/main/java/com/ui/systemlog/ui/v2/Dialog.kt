/*
 * Models dialog requests as a sealed type, such as a date range picker with optional bounds.
 */
package com.ui.systemlog.ui.v2

import java.util.Date

sealed class Dialog {
    data class ShowDateRangePicker(
        val dateRange: Int,
        val from: Date,
        val to: Date,
        val min: Date?,
        val max: Date?
    ) : Dialog()
}
