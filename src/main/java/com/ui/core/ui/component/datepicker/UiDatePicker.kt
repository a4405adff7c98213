package com.ui.core.ui.component.datepicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Date

object UiDatePicker {
    /**
     * The picker's state: the selected date, the month drawn (it starts at the selected date's month), and the
     * bounds a pick may take. A pick selects the date and hands it to [onDatePickedCallback].
     */
    class Controller(
        private val onDatePickedCallback: (Date) -> Unit,
        selected: Date = Date(),
        min: Date? = null,
        max: Date? = null,
    ) {
        val selected: MutableState<Date> = mutableStateOf(selected)
        val min: MutableState<Date?> = mutableStateOf(min)
        val max: MutableState<Date?> = mutableStateOf(max)
        val monthToDraw: MutableState<Date> = mutableStateOf(selected)

        fun onDatePicked(date: Date) {
            selected.value = date
            onDatePickedCallback(date)
        }

        fun configure(selected: Date, min: Date?, max: Date?) {
            this.selected.value = selected
            this.min.value = min
            this.max.value = max
            monthToDraw.value = selected
        }
    }
}
