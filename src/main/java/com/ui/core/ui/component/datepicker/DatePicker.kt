/*
 * Draws a month-grid date picker in Compose, driven by a UiDatePicker.Controller whose selected,
 * min, max and monthToDraw states are read on each composition. rememberUiDatePickerController
 * creates the controller and keeps selected, min and max across saved-state restore through a map
 * saver. DatePicker works out which arrow buttons are enabled from min and max, then lays out a
 * header row, a weekday row and week rows of DateView cells by walking one shared Calendar a day
 * at a time. Arrow clicks move monthToDraw through moveSelectedDate, and a day click builds a Date
 * in the drawn month and hands it to controller.onDatePicked.
 */
package com.ui.core.ui.component.datepicker

import android.annotation.SuppressLint
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.R
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.DayOfWeek
import com.ui.core.ui.util.img.painter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * One 41dp circular cell of the grid; a null day draws an empty cell, used for grid slots that
 * fall outside the drawn month.
 */
@Composable
private fun DateView(
    day: Int? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    onClick: ((Int) -> Unit)? = null,
) {
    var modifier = Modifier
        .testAutomationId("date", selected)
        .size(41.dp)
        .background(if (selected) UiTheme.colors.base.blue._6 else Color.Transparent, CircleShape)
    // The cell is clickable only when all three hold, so a disabled day or an empty cell ignores
    // taps while still taking up its slot.
    if (enabled && day != null && onClick != null) {
        modifier = modifier.roundedClickable { onClick(day) }
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        // Selection wins over the disabled state, so a selected day outside min or max still gets
        // the light text on the blue circle; changes fade because the colour is animated.
        val textColor = animateColorAsState(
            when {
                selected -> UiColorPalette.Dark.text._1
                !enabled -> UiTheme.colors.text._4
                else -> UiTheme.colors.text._2
            },
        )
        Text(
            day?.toString().orEmpty(),
            color = textColor.value,
            textAlign = TextAlign.Center,
            style = UiTheme.typography.bold.body14,
        )
    }
}

/**
 * Only selected, min and max go into the saved map, and restore passes them back to a new
 * Controller with the given callback. selected is cast as a non-null Date, while min and max use a
 * safe cast so a missing bound comes back as null.
 */
private fun saver(onDatePickedCallback: (Date) -> Unit) = mapSaver(
    save = {
        mapOf(
            "selected" to it.selected.value,
            "min" to it.min.value,
            "max" to it.max.value,
        )
    },
    restore = {
        UiDatePicker.Controller(
            onDatePickedCallback,
            selected = it["selected"] as Date,
            min = it["min"] as? Date,
            max = it["max"] as? Date,
        )
    },
)

/**
 * The saver wraps the state's value, so after process recreation the controller is rebuilt from
 * the saved map instead of from the initial lambda.
 */
@Composable
fun rememberUiDatePickerController(
    onDatePicked: (Date) -> Unit = {},
): State<UiDatePicker.Controller> =
    rememberSaveable(stateSaver = saver(onDatePicked)) { mutableStateOf(UiDatePicker.Controller(onDatePicked)) }

/**
 * A 40dp arrow button with 8dp padding around the icon; when disabled it is tinted neutral and has
 * no click handler.
 */
@Composable
private fun ArrowNavigationItem(
    modifier: Modifier,
    icon: CommonIcon,
    contentDescription: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    var modifier = modifier
        .requiredSize(40.dp)
        .padding(8.dp)

    if (enabled) {
        modifier = modifier.roundedClickable(onClick = onClick)
    }

    Icon(
        painter = painter(icon),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = if (enabled) UiTheme.colors.base.blue._6 else UiTheme.colors.base.neutral._4,
    )
}

/**
 * Despite its name this moves monthToDraw, not selected: it copies the drawn month into a fresh
 * Calendar, applies the movement and writes the result back. Calendar.add clamps the day, so
 * moving back a month from day 31 lands on the last day of the shorter month.
 */
private fun UiDatePicker.Controller.moveSelectedDate(movement: Calendar.() -> Unit) {
    val cal = Calendar.getInstance()
    cal.time = monthToDraw.value
    movement(cal)
    monthToDraw.value = cal.time
}

@SuppressLint("SimpleDateFormat")
@Composable
fun DatePicker(modifier: Modifier = Modifier, controller: UiDatePicker.Controller) {
    // Bounds as epoch millis; a null bound means that side is open.
    val min = controller.min.value?.time
    val max = controller.max.value?.time

    // These calendars are remembered and mutated during composition, so every block below first
    // reloads monthToDraw rather than trusting what an earlier step left behind.
    val calendar = remember { Calendar.getInstance() }

    val selectedCalendar = remember { Calendar.getInstance() }

    val format = remember { SimpleDateFormat("MMMM yyyy") }

    selectedCalendar.time = controller.selected.value

    calendar.time = controller.monthToDraw.value

    // Only the forward checks use the start of the day; the backward checks below reload
    // monthToDraw and keep its time of day.
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.clear(Calendar.MINUTE)
    calendar.clear(Calendar.SECOND)
    calendar.clear(Calendar.MILLISECOND)

    // The start of the month's last day must not pass max for the next-month arrow, and the same
    // day one year on must not pass it for the next-year arrow.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
    val navigateToNextMonth = max == null || calendar.timeInMillis <= max
    calendar.add(Calendar.YEAR, 1)
    val navigateToNextYear = max == null || calendar.timeInMillis <= max

    calendar.time = controller.monthToDraw.value

    // The first of the month at monthToDraw's time of day must not be earlier than min for the
    // previous-month arrow, and the same day a year back for the previous-year arrow.
    calendar.set(Calendar.DATE, 1)
    val navigateToPreviousMonth = min == null || calendar.timeInMillis >= min
    calendar.add(Calendar.YEAR, -1)
    val navigateToPreviousYear = min == null || calendar.timeInMillis >= min

    calendar.time = controller.monthToDraw.value
    val month = calendar.get(Calendar.MONTH)

    // With one minimal day, week 1 is the week holding day 1, which the row loop relies on.
    // getMaximum returns the largest week count any month can have, not this month's own count, so
    // the grid keeps the same number of rows for every month and surplus rows draw as empty cells.
    calendar.minimalDaysInFirstWeek = 1
    val weekInMonth = calendar.getMaximum(Calendar.WEEK_OF_MONTH)

    Surface(modifier = modifier.testAutomationId("datePicker")) {
        Column(
            modifier = Modifier
                .width(320.dp)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Header order is previous year, previous month, month title, next month, next
                // year, with spacers pushing the year arrows to the edges.
                ArrowNavigationItem(
                    Modifier.testAutomationId("previousYear"),
                    UiIcons.ArrowDoubleLeftTertiary_24_Filled,
                    null,
                    navigateToPreviousYear,
                ) { controller.moveSelectedDate { add(Calendar.YEAR, -1) } }
                Spacer(Modifier.weight(1f))
                ArrowNavigationItem(
                    Modifier.testAutomationId("previousMonth"),
                    UiIcons.ArrowLeftPrimary_24_Filled,
                    null,
                    navigateToPreviousMonth,
                ) { controller.moveSelectedDate { add(Calendar.MONTH, -1) } }
                // The title is capped at 128dp and ellipsised, and animateContentSize smooths
                // width changes as month names differ in length.
                Text(
                    format.format(controller.monthToDraw.value),
                    modifier = Modifier
                        .testAutomationId("currentMonth")
                        .widthIn(0.dp, 128.dp)
                        .animateContentSize(),
                    color = UiTheme.colors.text._1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = UiTheme.typography.bold.header16,
                )
                ArrowNavigationItem(
                    Modifier.testAutomationId("nextMonth"),
                    UiIcons.ArrowRightPrimary_24_Filled,
                    null,
                    navigateToNextMonth,
                ) { controller.moveSelectedDate { add(Calendar.MONTH, 1) } }
                Spacer(Modifier.weight(1f))
                ArrowNavigationItem(
                    Modifier.testAutomationId("nextYear"),
                    UiIcons.ArrowDoubleRightTertiary_24_Filled,
                    null,
                    navigateToNextYear,
                ) { controller.moveSelectedDate { add(Calendar.YEAR, 1) } }
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Headers follow the calendar's first day of week, the same day each grid row
                // starts from, and share the 41dp cell width so the columns line up.
                for (day in DayOfWeek.getWeekDays(calendar.firstDayOfWeek)) {
                    val dayString = when (day) {
                        DayOfWeek.SUNDAY -> R.string.ui_core_datepicker_sunday
                        DayOfWeek.MONDAY -> R.string.ui_core_datepicker_monday
                        DayOfWeek.TUESDAY -> R.string.ui_core_datepicker_tuesday
                        DayOfWeek.WEDNESDAY -> R.string.ui_core_datepicker_wednesday
                        DayOfWeek.THURSDAY -> R.string.ui_core_datepicker_thursday
                        DayOfWeek.FRIDAY -> R.string.ui_core_datepicker_friday
                        DayOfWeek.SATURDAY -> R.string.ui_core_datepicker_saturday
                    }
                    Text(
                        stringResource(dayString),
                        modifier = Modifier.width(41.dp),
                        color = UiTheme.colors.text._3,
                        textAlign = TextAlign.Center,
                        style = UiTheme.typography.bold.label12,
                    )
                }
            }
            // For each row the calendar jumps to week i of the drawn month, then back to that
            // week's first day, which can fall in the previous month.
            for (i in 1..weekInMonth) {
                calendar.time = controller.monthToDraw.value
                calendar.set(Calendar.WEEK_OF_MONTH, i)
                calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    for (j in DayOfWeek.entries.indices) {
                        // Cells whose day belongs to a neighbouring month are drawn empty; only
                        // the month field is compared, which is enough because a row never spans
                        // more than a week.
                        if (month == calendar.get(Calendar.MONTH)) {
                            val day = calendar.get(Calendar.DAY_OF_MONTH)
                            // For min, whole instants are compared, so the drawn day's time of day
                            // decides whether a day equal to min counts as inside the range. For
                            // max, the start of the drawn day is compared.
                            val dayStart = (calendar.clone() as Calendar).apply {
                                set(Calendar.HOUR_OF_DAY, 0)
                                set(Calendar.MINUTE, 0)
                                set(Calendar.SECOND, 0)
                                set(Calendar.MILLISECOND, 0)
                            }.timeInMillis
                            // Each end of the range is checked on its own, so a day is enabled
                            // when it passes both the min and the max test.
                            val enabled = (min == null || calendar.timeInMillis >= min) &&
                                (max == null || dayStart <= max)
                            // Compares day, month and year fields, so the time of day on either
                            // calendar is ignored.
                            val selected = isSameDate(selectedCalendar, calendar)
                            DateView(day, enabled, selected,) {
                                // the shared calendar has moved on while drawing, so reset it to the drawn month
                                calendar.time = controller.monthToDraw.value
                                // The picked date keeps monthToDraw's time of day, with only the
                                // day of month replaced by the tapped day.
                                calendar.set(Calendar.DAY_OF_MONTH, it)
                                controller.onDatePicked(Date(calendar.timeInMillis))
                            }
                        } else {
                            DateView(null)
                        }
                        // Advancing one day per column rolls over month ends, so trailing cells
                        // move into the next month and draw empty.
                        calendar.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }
    }
}

/**
 * Field-by-field equality of calendar day, month and year, each read in its own calendar's time
 * zone.
 */
private fun isSameDate(selectedCalendar: Calendar, dayCalendar: Calendar) = (
    selectedCalendar.get(Calendar.DAY_OF_MONTH) == dayCalendar.get(Calendar.DAY_OF_MONTH) &&
        selectedCalendar.get(Calendar.MONTH) == dayCalendar.get(Calendar.MONTH) &&
        selectedCalendar.get(Calendar.YEAR) == dayCalendar.get(Calendar.YEAR)
    )
