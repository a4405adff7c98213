/*
 * Draws a battery icon with an outlined body, a rounded tip on the right and an inner bar whose
 * width follows the level. The level is clamped to 0–1 and animated over 500ms, and the animated
 * value drives both bar width and color, so the color changes as the bar passes 0.30 and 0.15.
 */
package com.ui.core.ui.component.battery

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils

/**
 * Battery status icon
 *
 * @param level Уровень батареи (0.0 - 1.0)
 */
@Composable
fun UiBatteryStatus(
    modifier: Modifier = Modifier,
    level: Float = 0f,
) {
    val animatedFill =
        animateFloatAsState(
            targetValue = MathUtils.clamp(level, 0f, 1f),
            animationSpec = tween(
                durationMillis = 500,
                easing = FastOutSlowInEasing
            )
        )

    val fillColor =
        UiBatteryStatus.levelColor(animatedFill.value)

    // Reset before each use in the draw block, which can rerun without recomposition and would
    // otherwise add another tip shape.
    val boltPath = Path()

    Canvas(
        modifier = modifier.size(24.dp)
    ) {
        // Sizes are given for 24dp and multiplied by scale, which is 1 at 24dp.
        val scale = size.minDimension / 24.dp.toPx()

        val bodyWidth = 20.dp.toPx() * scale
        val bodyHeight = 11.dp.toPx() * scale
        val bodyCorner = 3.dp.toPx() * scale

        val tipWidth = (1.dp.toPx() * scale)
        val tipHeight = 4.dp.toPx() * scale
        val tipCorner = 2.dp.toPx() * scale

        val maxFillWidth = 16.dp.toPx() * scale
        val fillHeight = 7.dp.toPx() * scale
        val fillHorizontalPadding = 1.dp.toPx() * scale

        // At scale 1 the body spans from 11dp left of center to 9dp right of it; the tip sits
        // 10–11dp right of center.
        val bodyLeft = center.x - bodyWidth / 2f - 1.dp.toPx() * scale
        val bodyTop = center.y - bodyHeight / 2f

        drawRoundRect(
            brush = SolidColor(fillColor),
            topLeft = Offset(bodyLeft, bodyTop),
            size = Size(bodyWidth, bodyHeight),
            cornerRadius = CornerRadius(bodyCorner, bodyCorner),
            style = Stroke(
                width = 1.dp.toPx() * scale,
            )
        )

        // The bar starts 9dp left of center and is 16dp wide when full, so level 0.5 gives 8dp;
        // its 7dp height fits inside the 11dp body.
        val fillLeft = center.x - maxFillWidth / 2f - fillHorizontalPadding

        val fillTop = center.y - fillHeight / 2f

        val fillWidth = maxFillWidth * animatedFill.value

        drawRoundRect(
            brush = SolidColor(fillColor),
            topLeft = Offset(fillLeft, fillTop),
            size = Size(fillWidth, fillHeight),
            cornerRadius = CornerRadius(
                x = fillHorizontalPadding,
                y = fillHorizontalPadding,
            )
        )

        val tipLeft = center.x + bodyWidth / 2f

        val tipTop = center.y - tipHeight / 2f

        boltPath.reset()
        boltPath.addRoundRect(
            RoundRect(
                rect = Rect(
                    offset = Offset(tipLeft, tipTop),
                    size = Size(tipWidth, tipHeight),
                ),
                topLeft = CornerRadius.Zero,
                topRight = CornerRadius(tipCorner, tipCorner),
                bottomRight = CornerRadius(tipCorner, tipCorner),
                bottomLeft = CornerRadius.Zero,
            )
        )
        drawPath(
            path = boltPath,
            color = fillColor,
        )
    }
}
