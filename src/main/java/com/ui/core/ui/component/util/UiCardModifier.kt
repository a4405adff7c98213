/*
 * Styles an element as a card. The content is clipped to the shape, then the background is drawn
 * inside that clip. The shape defaults to the theme's card shape and the color to its surface
 * content color.
 */
package com.ui.core.ui.component.util

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.ui.core.ui.theme.UiTheme

@Composable
fun Modifier.uiCard(
    shape: Shape = UiTheme.shapes.card,
    color: Color = UiTheme.colors.surface.content,
) = this.clip(shape).background(color)
