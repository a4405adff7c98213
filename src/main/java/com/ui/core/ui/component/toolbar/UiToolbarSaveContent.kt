/*
 * Draws a visible progress indicator, then a disabled Save text button, in that order within the
 * row.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.UiToolbarSaveContent() {
    UiToolbarProgressIndicator(
        visible = true,
    )
    UiToolbarTextButton(
        text = "Save",
        enabled = false,
    )
}
