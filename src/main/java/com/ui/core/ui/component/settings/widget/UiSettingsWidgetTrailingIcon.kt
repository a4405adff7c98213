/*
 * Draws the optional trailing icon of a settings row, defaulting to the shared settings trailing
 * icon, tinted neutral and faded by the ambient content alpha.
 */
package com.ui.core.ui.component.settings.widget

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.UiSettingsProperties
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

@Composable
fun UiSettingsWidgetTrailingIcon(
    icon: CommonIcon? = UiSettingsProperties.defaultSettingsTrailingIcon,
) {
    // A null icon returns before Icon is called, so nothing is drawn and no space is taken in the
    // row.
    Icon(
        icon ?: return,
        modifier = Modifier
            .height(24.dp)
            .padding(start = 7.dp, top = 4.dp, end = 0.dp, bottom = 4.dp),
        tint = UiTheme.colors.icon.neutral.copy(alpha = LocalContentAlpha.current)
    )
}
