package com.ui.core.ui.component.settings.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ui.core.ui.theme.UiTheme

/**
 * The error line under a settings row, in the destructive colour; nothing when [error] is null or
 * empty.
 */
@Composable
fun UiSettingsWidgetError(
    error: String?,
    modifier: Modifier = Modifier,
) {
    if (!error.isNullOrEmpty()) {
        Text(
            text = error,
            modifier = modifier,
            color = UiTheme.colors.base.destructive,
            style = UiTheme.typography.regular.label12,
        )
    }
}
