/*
 * Draws a settings row whose leading part is a checkbox with an optional icon, built on
 * UiSettingsBase. The caller owns the checked state and gets the requested new value through
 * onCheckedChange. Extra widgets appear beside the title, at the end and at the bottom, depending
 * on which optional arguments are supplied.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.component.checkbox.UiCheckbox
import com.ui.core.ui.component.settings.UiSettingsBase
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingValue
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme

/**
 * Tapping anywhere in the row reports the opposite of checked, so checked=true reports false, and
 * the caller must pass the new value back for the box to change. With a null onCheckedChange the
 * tap changes nothing, and the info button appears only when onInfoClick is given.
 */
@Composable
fun AccessSettingsCheckbox(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    icon: CommonDrawable? = null,
    iconSize: Dp = 24.dp,
    iconTint: Color = UiTheme.colors.icon.neutral,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    summary: String? = null
) {
    // The row is tagged with this id together with the current checked value.
    val testAutomationId = "ui_settings_checkbox"
    UiSettingsBase(
        modifier = modifier.testAutomationId(testAutomationId, checked),
        title = title,
        subtitle = subtitle,
        enabled = enabled,
        onClick = { onCheckedChange?.invoke(!checked) },
        titleEndWidget = onInfoClick?.let { UiSettingsWidgetInfo(it) },
        startWidget = {
            val checkboxPadding = if (icon == null) 0.dp else 12.dp
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                // Passing null as the handler leaves the row click as the only toggle, and turning
                // off minimum touch-target enforcement keeps it from being enlarged. The 12dp end
                // padding is added only when an icon follows.
                UiCheckbox(
                    Modifier.padding(end = checkboxPadding),
                    checked,
                    null,
                )
            }
            if (icon != null) {
                // The leading icon widget returns a row-scoped composable that is rendered in this row.
                UiSettingsWidgetLeadingIcon(
                    icon = icon,
                    iconSize = iconSize,
                    iconTint = iconTint
                ).invoke(this)
            }
        },
        endWidget = {
            Column(
                modifier = Modifier.testAutomationId("endWidget")
                    .weight(1f, fill = false)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // With no summary the column stays empty, and weight with fill=false lets it take
                // no more width than its content.
                summary?.let {
                    UiSettingsWidgetTrailingValue(text = it)
                }
            }
        },
        bottomWidget = {
            UiSettingsWidgetError(modifier = Modifier.testAutomationId("bottomWidget").padding(bottom = 8.dp), error = error)
        }
    )
}
