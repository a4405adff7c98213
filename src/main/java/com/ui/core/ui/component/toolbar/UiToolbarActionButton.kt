package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Composable function for displaying a toolbar action button with optional loading state.
 *
 * This button includes a loading indicator and a text label, arranged horizontally.
 * When [loading] is true, the button will show a progress indicator.
 *
 * @param text The text to display on the button.
 * @param enabled If true, the button is enabled. If false, the button is disabled.
 * @param loading If true, the button shows a loading indicator.
 * @param onClick The callback to be called when the user clicks the button.
 */
@Composable
public fun UiToolbarActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    loading: Boolean,
    onClick: () -> Unit = {},
) {
    // Indicator and text are spaced 4dp apart and centered vertically.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Always composed with a flag rather than skipped, so hiding is left to the indicator.
        UiToolbarProgressIndicator(
            visible = loading,
        )
        // loading does not disable the button; only enabled does, so clicks still arrive while
        // loading.
        UiToolbarTextButton(
            text = text,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
