/*
 * Shows a bottom-sheet dialog where a log date range is chosen, either from preset periods or as
 * custom start and end dates. DateRangeSheet only wraps DateRangeSheetContent in a bottom dialog.
 * The content keeps its own state: the selected tab, the from and to dates, an error flag and
 * which date the picker is editing. Picking a preset tab recomputes the dates in a LaunchedEffect.
 * The custom tab makes the date rows open an anchored popup picker, and the select button reports
 * the tab value and both dates through callbacks.
 */
package com.ui.systemlog.ui.v2.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonString
import com.ui.core.ui.component.button.UiButtonPrimary
import com.ui.core.ui.component.datepicker.DatePicker
import com.ui.core.ui.component.datepicker.rememberUiDatePickerController
import com.ui.core.ui.component.dialog.UiDialog
import com.ui.core.ui.component.filter.FilterItemData
import com.ui.core.ui.component.filter.FilterItems
import com.ui.core.ui.component.popup.anchored.UiAnchoredPopup
import com.ui.core.ui.component.popup.anchored.attachAnchoredPopup
import com.ui.core.ui.component.popup.anchored.rememberUiAnchoredPopupState
import com.ui.core.ui.component.toolbar.UiToolbarBase
import com.ui.core.ui.component.toolbar.UiToolbarDefaults
import com.ui.core.ui.component.toolbar.UiToolbarTextButton
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.string
import com.ui.systemlog.R
import com.ui.systemlog.ui.logs.SystemLogUtils
import java.text.DateFormat
import java.util.Date

@Composable
internal fun DateRangeSheet(
    state: DateRangeSheetState,
    callbacks: DateRangeSheetCallbacks,
) {
    // Dismissing the dialog goes to the same onCloseClicked as the toolbar close icon, so both
    // paths close without reporting a range.
    UiDialog(
        mode = UiDialog.Mode.BOTTOM,
        background = UiTheme.colors.surface.depth._0,
        onDismiss = callbacks::onCloseClicked
    ) {
        DateRangeSheetContent(
            state = state,
            callbacks = callbacks,
        )
    }
}

@Composable
internal fun DateRangeSheetContent(
    state: DateRangeSheetState,
    callbacks: DateRangeSheetCallbacks,
) {
    // Starts false and is set by the effect below on first composition; it is true for every tab
    // except 1, the tab Reset returns to.
    val resetEnabled = remember { mutableStateOf(false) }
    // Seeded from state.range only once, because remember has no key; later changes to state.range
    // do not reset the selection.
    val selectedTab = remember { mutableIntStateOf(state.range) }

    // Rebuilt on each recomposition so isSelected follows selectedTab. Values 0 to 3 are preset
    // indices passed to SystemLogUtils, and -1 marks the custom range. If selectedTab holds any
    // other value, no item is selected.
    val filter = listOf(
        FilterItemData(CommonString.Res(R.string.uum_today), 0, isSelected = selectedTab.intValue == 0),
        FilterItemData(CommonString.Res(R.string.uum_last_week), 1, isSelected = selectedTab.intValue == 1),
        FilterItemData(CommonString.Res(R.string.uum_last_month), 2, isSelected = selectedTab.intValue == 2),
        FilterItemData(CommonString.Res(R.string.uum_last_3_month), 3, isSelected = selectedTab.intValue == 3),
        FilterItemData(CommonString.Res(R.string.uum_custom), -1, isSelected = selectedTab.intValue == -1),
    )

    val showError = remember { mutableStateOf(false) }
    // from and to are also seeded once from state and are then changed only inside this
    // composable.
    val from = remember { mutableStateOf(state.start) }
    val to = remember { mutableStateOf(state.end) }
    // Records whether the shared popup picker should write its result into from or into to.
    val mode = remember { mutableStateOf(WaitingFor.START) }

    val popupState = rememberUiAnchoredPopupState()

    // The lambda is created once per popupState, but it reads mode, from and to through their
    // State objects, so it always sees current values. After storing the date, it rechecks the
    // order of the two dates; for example, picking a start after the current end sets showError.
    val onDatePicked = remember(popupState) {
        { date: Date ->
            when (mode.value) {
                WaitingFor.START -> from.value = date
                WaitingFor.END -> to.value = date
            }
            showError.value = from.value > to.value
            popupState.hide()
        }
    }

    // The controller gets the callback here and is reconfigured with the current date and bounds
    // before each show.
    val pickerController = rememberUiDatePickerController(onDatePicked)

    // Runs on first composition and after each tab change. For the custom tab it keeps the current
    // from and to, so custom starts with the last preset's dates. For a preset tab, from comes
    // from SystemLogUtils and to becomes now, which also replaces state.start and state.end on
    // first composition when the sheet opens on a preset.
    LaunchedEffect(selectedTab.intValue) {
        resetEnabled.value = selectedTab.intValue != 1
        if (selectedTab.intValue == -1) return@LaunchedEffect
        from.value = Date(SystemLogUtils.getSinceDayBeginTime(selectedTab.intValue))
        to.value = Date()
        showError.value = from.value > to.value
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reset sets the tab to 1, and the effect above then recomputes both dates for that tab.
        UiToolbarBase(
            modifier = Modifier.fillMaxWidth(),
            title = {},
            navigation = {
                val text = stringResource(R.string.uum_reset)
                UiToolbarTextButton(
                    text = text,
                    enabled = resetEnabled.value,
                    onClick = { selectedTab.intValue = 1 }
                )
            },
            actions = {
                IconButton(onClick = callbacks::onCloseClicked) {
                    Icon(Icons.Outlined.Close, null)
                }
            },
            background = UiTheme.colors.surface.depth._0,
            height = UiToolbarDefaults.appBarBottomSheetHeight,
            contentPadding = UiToolbarDefaults.contentPadding(16.dp, 16.dp)
        )

        // The value reported by the filter is stored in selectedTab, which triggers the
        // LaunchedEffect keyed on it.
        DateRangeFilter(
            backgroundColor = UiTheme.colors.surface.depth._0,
            selectedBackgroundColor = UiTheme.colors.base.blue._6,
            selectedTextColor = UiTheme.colors.textOnColor._1,
            items = FilterItems(filter),
        ) { index ->
            selectedTab.intValue = index
        }

        // onDismissRequest does nothing, so this code closes the popup only through hide() after a
        // date is picked.
        UiAnchoredPopup(
            state = popupState,
            onDismissRequest = {},
        ) {
            DatePicker(controller = pickerController.value)
        }

        // Null when selectedTab matches no filter item; the select button then falls back to 1.
        val selected = filter.find { it.isSelected }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UiTheme.window.margin.v.large)
                .padding(top = 8.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(UiTheme.colors.surface.depth._1, shape = RoundedCornerShape(6.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both rows attach to the same popupState. A row is clickable only while the
                // custom tab is selected. Its onClick sets mode before showing the picker, so the
                // picked date lands in the field that was tapped, limited to state.min and
                // state.max.
                DateItem(
                    modifier = Modifier.attachAnchoredPopup(popupState),
                    label = CommonString.Res(R.string.uum_start_date),
                    date = CommonString.Str(dateFormatMedium.format(from.value.time)),
                    selected = selected?.item == -1,
                    strikeThrough = false,
                    onClick = {
                        mode.value = WaitingFor.START
                        pickerController.value.configure(from.value, state.min, state.max)
                        popupState.show()
                    },
                )
                Box(
                    modifier = Modifier
                        .background(UiTheme.colors.base.neutral._3)
                        .height(1.dp)
                        .fillMaxWidth()
                )
                // Struck through while showError is set, which marks the end date as earlier than
                // the start.
                DateItem(
                    modifier = Modifier.attachAnchoredPopup(popupState),
                    label = CommonString.Res(R.string.uum_end_date),
                    date = CommonString.Str(dateFormatMedium.format(to.value.time)),
                    selected = selected?.item == -1,
                    strikeThrough = showError.value,
                    onClick = {
                        mode.value = WaitingFor.END
                        pickerController.value.configure(to.value, state.min, state.max)
                        popupState.show()
                    },
                )
            }

            // Shown under the rows for as long as the start date is after the end date.
            if (showError.value) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.uum_date_range_error),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = UiTheme.colors.text._4,
                    style = UiTheme.typography.regular.label12
                )
            }

            Spacer(Modifier.height(16.dp))
            // Disabled while showError is set. Otherwise it reports the selected tab value, or 1
            // when none matches, together with both dates.
            UiButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.uum_select),
                enabled = !showError.value,
                onClick = {
                    callbacks.onDatePicked(
                        selected?.item ?: 1,
                        from.value,
                        to.value,
                    )
                }
            )
        }
    }
}

/**
 * Draws one labelled date row with the label taking the remaining width. Only when selected does
 * the date get a click handler, a chip background and the brighter text colours.
 */
@Composable
internal fun DateItem(
    modifier: Modifier,
    label: CommonString,
    date: CommonString,
    selected: Boolean,
    strikeThrough: Boolean,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = string(label),
            modifier = Modifier.weight(1f),
            color = if (selected) UiTheme.colors.text._1 else UiTheme.colors.text._3,
            style = UiTheme.typography.regular.header16
        )

        // clickable comes first in the chain, so the tap area covers the chip background and its
        // padding, not only the text.
        var view: Modifier = Modifier.clickable(enabled = selected, onClick = onClick)
        if (selected) {
            view = view
                .background(
                    UiTheme.colors.base.neutral._3,
                    shape = RoundedCornerShape(6.dp)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp)
        }
        val color = if (selected) UiTheme.colors.text._2 else UiTheme.colors.text._4
        // The two branches differ only in the LineThrough decoration on the date text.
        if (strikeThrough) {
            Text(
                text = string(date),
                modifier = view,
                color = color,
                style = UiTheme.typography.regular.header16.copy(
                    textDecoration = TextDecoration.LineThrough
                ),
            )
        } else {
            Text(
                text = string(date),
                modifier = view,
                color = color,
                style = UiTheme.typography.regular.header16
            )
        }
    }
}

/**
 * Shared by both date rows and created on first use, so it takes the default locale at that moment
 * and keeps it afterwards.
 */
private val dateFormatMedium by lazy {
    DateFormat.getDateInstance(DateFormat.MEDIUM)
}
