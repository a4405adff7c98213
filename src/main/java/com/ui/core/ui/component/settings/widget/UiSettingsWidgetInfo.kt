package com.ui.core.ui.component.settings.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.util.roundedClickable
import com.ui.core.ui.icons.UiIcons
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Icon

/**
 * The info button beside a settings row's title: [icon] (by default the primary-tinted info icon);
 * a click on it calls [onClick].
 */
fun UiSettingsWidgetInfo(
    onClick: () -> Unit,
    icon: CommonIcon? = null,
): @Composable RowScope.() -> Unit = {
    Icon(
        icon = icon ?: UiIcons.Info_24_Outlined,
        modifier = Modifier
            .size(20.dp)
            .roundedClickable(onClick = onClick),
        tint = if (icon?.tint != null) null else UiTheme.colors.icon.primary.copy(alpha = LocalContentAlpha.current),
    )
}
