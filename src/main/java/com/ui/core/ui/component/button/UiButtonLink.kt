package com.ui.core.ui.component.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * A text-only button drawn as a link in the primary colour; disabled it is greyed and ignores
 * clicks.
 */
@Composable
fun UiButtonLink(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    Text(
        text = text,
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 4.dp),
        color = if (enabled) UiTheme.colors.base.primary else UiTheme.colors.text._4,
        style = UiTheme.typography.bold.label12,
    )
}
