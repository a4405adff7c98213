package com.ui.core.ui.component.toolbar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.ui.core.ui.theme.UiTheme

/**
 * A toolbar's title text, centred, in the toolbar's title colour.
 */
@Composable
fun UiToolbarTitle(
    modifier: Modifier = Modifier,
    text: String,
    textOverflow: TextOverflow = TextOverflow.Ellipsis,
    textMaxLines: Int = 1,
) {
    Text(
        text = text,
        modifier = modifier,
        color = UiTheme.colors.text._1,
        textAlign = TextAlign.Center,
        maxLines = textMaxLines,
        overflow = textOverflow,
    )
}
