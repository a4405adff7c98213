/*
 * Builds a leading-icon slot for a settings row. The function draws nothing itself; it returns a
 * RowScope lambda, and that lambda chooses icon or image drawing by the drawable's runtime type.
 * It sizes the result square to iconSize and fades it by the ambient content alpha.
 */
package com.ui.core.ui.component.settings.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.common.CommonImage
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.img.Image

@Composable
fun UiSettingsWidgetLeadingIcon(
    modifier: Modifier = Modifier,
    icon: CommonDrawable,
    iconSize: Dp = 24.dp,
    iconTint: Color = UiTheme.colors.icon.neutral,
): @Composable RowScope.() -> Unit = {
    when(icon) {
        is CommonIcon -> {
            Icon(
                icon = icon,
                modifier = modifier.size(iconSize),
                tint = iconTint.copy(alpha = LocalContentAlpha.current),
            )
        }
        is CommonImage -> {
            // Images take no tint, so iconTint only affects CommonIcon; for images the content
            // alpha is applied as image alpha instead.
            Image(
                image = icon,
                modifier = modifier.size(iconSize),
                alpha = LocalContentAlpha.current,
            )
        }
    }
}
