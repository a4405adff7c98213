/*
 * Renders a settings row that shows a check mark when selected and reports clicks through a caller
 * callback. UiSettingsCheck fills the slots of UiSettingsBase with an optional leading icon, an
 * optional info button beside the title, a trailing area and an error area below. The trailing
 * area holds the summary text followed by either the check mark from UiSettingsListSelectedWidget
 * or a spacer of the same width.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingValue
import com.ui.core.ui.component.util.HorizontalSpacer
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.painter

/**
 * The row keeps no checked state of its own. A click reports the negated checked value, so the
 * mark changes only once the caller passes a new checked value. A null onCheckedChange makes the
 * click do nothing.
 */
@Composable
fun UiSettingsCheck(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    icon: CommonDrawable? = null,
    iconSize: Dp = 24.dp,
    onCheckedChange: ((Boolean) -> Unit)?,
    onInfoClicked: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    summary: String? = null,
) {
    // The automation tag carries the checked flag, so tests can read the row's state.
    UiSettingsBase(
        modifier = modifier.testAutomationId("ui_settings_check", checked),
        title = title,
        subtitle = subtitle,
        // The leading icon widget is built here, in composition, and handed over as a row slot.
        startWidget = icon?.let { UiSettingsWidgetLeadingIcon(icon = it, iconSize = iconSize) },
        endWidget = {
            Column(
                horizontalAlignment = Alignment.End,
                modifier = Modifier.weight(1f, fill = false),
            ) {
                // Inside the trailing row the column takes a weight with fill set to false, so it
                // may be narrower than its share. It shows text only when summary is non-null.
                if (summary != null) UiSettingsWidgetTrailingValue(text = summary)
            }
            HorizontalSpacer(6.dp)
            // Keeps the trailing width stable when the check mark is hidden.
            if (checked) UiSettingsListSelectedWidget()
            else HorizontalSpacer(24.dp)
        },
        titleEndWidget = if (onInfoClicked != null) {
            // The info button is added only when a callback is given; otherwise the title end slot
            // is null.
            UiSettingsWidgetInfo(onInfoClicked)
        } else {
            null
        },
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        },
        enabled = enabled,
        onClick = {
            onCheckedChange?.invoke(!checked)
        }
    )
}

/**
 * Draws the filled check mark in the theme's blue, with a null content description.
 */
@Composable
fun UiSettingsListSelectedWidget(modifier: Modifier = Modifier) {
    Icon(
        painter = UiIcons.CheckMark_24_Filled.painter(),
        null,
        modifier,
        tint = UiTheme.colors.base.blue._6
    )
}
