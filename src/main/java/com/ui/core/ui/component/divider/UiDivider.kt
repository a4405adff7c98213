/*
 * Draws a horizontal line as a Box whose height is the thickness and whose background is the
 * colour, inset by start and end padding. Its width comes from the passed modifier or the parent's
 * constraints.
 */
package com.ui.core.ui.component.divider

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme

@Composable
fun UiDividerHorizontal(
    modifier: Modifier = Modifier,
    color: Color = UiTheme.colors.divider,
    thickness: Dp = 1.dp,
    paddingStart: Dp = 0.dp,
    paddingEnd: Dp = 0.dp,
) {
    // A hairline thickness is drawn as exactly one physical pixel
    val targetThickness = if (thickness == Dp.Hairline) {
        (1f / LocalDensity.current.density).dp
    } else {
        // Any other thickness is used unchanged in dp, so it scales with density; at density 2.0 a
        // hairline becomes 0.5.dp, which is one pixel.
        thickness
    }

    // Padding comes before background, so the inset ends stay uncoloured.
    Box(
        modifier = modifier
            .padding(start = paddingStart, end = paddingEnd)
            .height(targetThickness)
            .background(color = color)
    )
}
