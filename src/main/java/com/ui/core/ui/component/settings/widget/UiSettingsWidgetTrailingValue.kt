/*
 * Renders a settings row's trailing value text, end-aligned by default, in the theme's text._3
 * colour faded by the ambient content alpha.
 */
package com.ui.core.ui.component.settings.widget

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.theme.UiTheme

@Composable
fun UiSettingsWidgetTrailingValue(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int = 2,
    textAlign: TextAlign = TextAlign.End,
) {
    // Text longer than maxLines, two by default, is cut off with an ellipsis rather than making
    // the row taller.
    Text(
        text = text,
        modifier = modifier,
        color = UiTheme.colors.text._3.copy(alpha = LocalContentAlpha.current),
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = UiTheme.typography.regular.header16,
    )
}
