package com.ui.systemlog.ui.v2.composable

import java.util.Date

/**
 * What the date range sheet opens with: the preset range index (-1 for a custom range), the range's start and end,
 * and the earliest and latest dates the picker offers.
 */
class DateRangeSheetState(
    initialDateRange: Int,
    initialDateFrom: Date,
    initialDateTo: Date,
    minDateTo: Date?,
    maxDateTo: Date?,
) {
    val range: Int = initialDateRange
    val start: Date = initialDateFrom
    val end: Date = initialDateTo
    val min: Date? = minDateTo
    val max: Date? = maxDateTo
}
