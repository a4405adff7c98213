package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * A small spinning indicator for the toolbar, shown while [visible]; hidden it takes no room.
 */
@Composable
fun UiToolbarProgressIndicator(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
) {
    if (visible) {
        CircularProgressIndicator(
            modifier = modifier.size(20.dp),
            color = UiTheme.colors.icon.primary,
            strokeWidth = 2.dp,
        )
    }
}
