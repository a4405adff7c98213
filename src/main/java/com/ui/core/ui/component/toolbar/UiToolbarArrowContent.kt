/*
 * Draws one toolbar icon button that shows the filled, auto-mirrored right-arrow primary icon
 * within a row.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.ui.core.ui.icons.UiIcons

@Composable
internal fun RowScope.UiToolbarArrowContent() {
    UiToolbarIconButton(
        icon = UiIcons.ArrowRightPrimary_24_Filled_AutoMirrored,
    )
}
