package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.util.img.Icon

/**
 * An icon action of the toolbar, drawn in [tint], else its own tint (or the content colour).
 */
@Composable
fun UiToolbarIconButton(
    icon: CommonIcon,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color? = null,
    onClick: () -> Unit = {},
) {
    UiToolbarActionButtonContainer(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        Icon(icon, tint = tint)
    }
}
