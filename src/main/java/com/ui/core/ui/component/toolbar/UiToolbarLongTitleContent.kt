/*
 * Builds a toolbar with only a long title set, leaving every other parameter at its default.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable

@Composable
internal fun UiToolbarLongTitleContent() {
    UiToolbar(
        title = "Very Long Toolbar Title Little more more more more more",
    )
}
