/*
 * Builds a settings row with a switch at the end by filling UiSettingsBase slots: an optional
 * leading icon, the toggle, an optional info icon beside the title and an error area below.
 * Tapping the row and tapping the switch both report the negated checked value through
 * onCheckedChange.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.core.ui.component.util.testAutomationId

/**
 * @param [icon] Optional leading icon of the settings item.
 * If [icon] is null, no leading content is passed.
 */
@Composable
fun UiSettingsToggle(
    modifier: Modifier = Modifier,
    icon: CommonIcon? = null,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    trailingIcon: CommonIcon? = null,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null
) {
    // The test id exposes checked as the selected state; the row click only reports !checked and
    // changes nothing itself, so the caller must pass the new value back, and with a null
    // onCheckedChange the tap does nothing.
    UiSettingsBase(
        modifier = modifier.testAutomationId(id = "ui_settings_toggle", selected = checked),
        title = title,
        subtitle = subtitle,
        startWidget = icon?.let {
            // Built only for a non-null icon; otherwise no leading content is passed.
            UiSettingsWidgetLeadingIcon(
                icon = icon
            )
        },
        endWidget = {
            UiToggle(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled
            )
        },
        titleEndWidget = onClick?.let { UiSettingsWidgetInfo(icon = trailingIcon, onClick = it) },
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        },
        enabled = enabled,
        onClick = { onCheckedChange?.invoke(!checked) }
    )
}
