/*
 * Renders a vertical list of checkable settings rows and the single row they are built from.
 * AccessSettingsCheckList walks the items and copies each item's title, icon, enabled flag, info
 * callback and selected state into an AccessSettingsCheck. AccessSettingsCheck lays the row out
 * through UiSettingsBase: an optional leading icon, an optional info button next to the title, a
 * trailing summary, a checkmark or gap, and an error slot below. A tap flows back up from the
 * row's onClick to the list's onItemSelected, but the row never changes its own checkmark. The
 * caller owns the selection and must pass updated items for the checkmark to change.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.component.divider.UiDividerHorizontal
import com.ui.core.ui.component.settings.UiSettingsBase
import com.ui.core.ui.component.settings.UiSettingsCheckList
import com.ui.core.ui.component.settings.UiSettingsListSelectedWidget
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingValue
import com.ui.core.ui.component.util.HorizontalSpacer
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.stringPlain
import kotlinx.collections.immutable.ImmutableList

/**
 * The type parameter lets onItemSelected hand back the caller's own item subtype rather than the
 * base Item type.
 */
@Composable
fun <T : UiSettingsCheckList.Item> AccessSettingsCheckList(
    modifier: Modifier = Modifier,
    items: ImmutableList<T>,
    onItemSelected: (T) -> Unit,
    maxLines: Int = 1,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Dividers go only between rows. Three items give dividers before indices 1 and 2, so two
        // in all, and an empty list leaves the Column empty.
        items.forEachIndexed { index, item ->
            if (index != 0) {
                UiDividerHorizontal(
                    modifier = Modifier.fillMaxWidth(),
                    color = UiTheme.colors.divider,
                    thickness = 1.dp,
                    paddingStart = 16.dp
                )
            }
            // The Boolean from onCheckedChange is dropped, so tapping an already selected item
            // still reports that item. Whether the tap selects or deselects is decided by
            // onItemSelected.
            AccessSettingsCheck(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { base ->
                        // The automation id is only applied when the item provides one
                        item.testAutomationId?.let { id ->
                            base.testAutomationId(
                                id = id,
                                selected = item.selected
                            )
                        } ?: base
                    },
                title = item.title.stringPlain(),
                checked = item.selected,
                drawable = item.icon,
                enabled = item.enabled,
                onInfoClicked = item.onInfoClicked,
                onCheckedChange = { onItemSelected(item) },
                maxLines = maxLines,
            )
        }
    }
}

/**
 * Clicking the row calls onCheckedChange with the negation of checked. For example, checked = true
 * sends false. The click lambda is remembered per checked and onCheckedChange pair, and when
 * onCheckedChange is null the click does nothing.
 */
@Composable
fun AccessSettingsCheck(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    drawable: CommonDrawable? = null,
    iconSize: Dp = 24.dp,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onInfoClicked: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    summary: String? = null,
    maxLines: Int = 1,
) =
    UiSettingsBase(
        modifier = modifier.testAutomationId("ui_settings_check", checked),
        title = title,
        subtitle = subtitle,
        titleMaxLines = maxLines,
        enabled = enabled,
        startWidget = drawable?.let { UiSettingsWidgetLeadingIcon(icon = it, iconSize = iconSize) },
        endWidget = {
            Column(
                modifier = Modifier
                    .weight(weight = 1F, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // When summary is null, the weighted column is still placed but stays empty.
                summary?.let {
                    UiSettingsWidgetTrailingValue(text = summary)
                }
            }
            HorizontalSpacer(6.dp)
            if (checked) {
                UiSettingsListSelectedWidget()
            } else {
                // When unchecked, this reserves a 24 dp gap where the checkmark would be.
                HorizontalSpacer(24.dp)
            }
        },
        titleEndWidget = onInfoClicked?.let { UiSettingsWidgetInfo(it) },
        bottomWidget = {
            UiSettingsWidgetError(error, Modifier.padding(bottom = 8.dp))
        },
        onClick = remember(checked, onCheckedChange) {
            { onCheckedChange?.invoke(!checked) }
        },
    )
