package com.ui.systemlog.ui.v2.composable

/**
 * Which date of the range the date range sheet's next pick sets (DateRangeSheet.kt).
 */
internal enum class WaitingFor {
    START, END
}
