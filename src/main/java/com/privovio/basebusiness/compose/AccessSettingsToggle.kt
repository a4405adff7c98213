/*
 * Draws one settings row with a toggle at the end, where tapping anywhere on the row reports the
 * opposite of `checked` through `onCheckedChange`. The caller owns the checked state and must pass
 * the new value back in. A leading icon, an info button next to the title and an error line below
 * are added only when their inputs are given.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.UiSettingsBase
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.switch_.UiToggle
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme

private val DefaultIcon = UiIcons.Info_24_Outlined.tinted(
    CommonIcon.Tint("UiSettingsWidgetInfoDefaultIcon") { UiTheme.colors.base.blue._6 }
)

@Composable
fun AccessSettingsToggle(
    modifier: Modifier = Modifier,
    icon: CommonIcon? = null,
    title: String,
    subtitle: String? = null,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    infoIcon: CommonIcon? = null,
    onInfoClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    error: String? = null,
    maxLines: Int = 1,
) {
    // Keyed on both inputs so the lambda never inverts a stale value: with checked = false, a tap
    // sends true. A null callback makes taps do nothing.
    val onClick = remember(checked, onCheckedChange) {
        { onCheckedChange?.invoke(!checked); Unit }
    }
    // The test id carries the checked state.
    UiSettingsBase(
        modifier = modifier.testAutomationId("ui_settings_toggle", checked),
        title = title,
        subtitle = subtitle,
        titleMaxLines = maxLines,
        startWidget = icon?.let {
            // No leading slot is drawn when `icon` is null.
            UiSettingsWidgetLeadingIcon(icon = it)
        },
        endWidget = {
            UiToggle(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
        },
        titleEndWidget = onInfoClick?.let {
            // `infoIcon` alone shows nothing. The info button appears only when `onInfoClick` is
            // set.
            UiSettingsWidgetInfo(
                icon = infoIcon,
                onClick = it,
            )
        },
        onClick = onClick,
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier.padding(bottom = 8.dp),
            )
        },
        enabled = enabled,
    )
}
