package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * A text action of the toolbar (Save, Cancel, Done …), in the primary colour; a disabled one is
 * greyed and takes no clicks.
 */
@Composable
fun UiToolbarTextButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    UiToolbarActionButtonContainer(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 8.dp),
            style = UiTheme.typography.regular.body14,
            color = if (enabled) UiTheme.colors.base.primary else UiTheme.colors.text._4,
            maxLines = 1,
        )
    }
}
