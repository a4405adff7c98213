/*
 * Draws the visual parts of a slider: a shadowed thumb, a text indicator, and tracks for
 * single-value and range sliders. Each track fills its full width with the inactive color in the
 * given shape, then paints a rounded active rectangle over it. The rectangle's size comes from the
 * slider state's progress, which is read inside the Canvas draw block. The thumb's default color
 * follows the theme's dark flag through defaultThumbColor.
 */
package com.ui.core.ui.component.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.SliderState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ui.core.ui.theme.UiTheme

object UiPlainSliderDefaults {
    @Composable
    fun Thumb(
        modifier: Modifier = Modifier,
        color: Color = defaultThumbColor(),
        size: Dp = ThumbSize,
        shape: Shape = CircleShape
    ) {
        // The empty content lambda leaves only the filled shape with its 2.dp shadow elevation.
        Surface(
            modifier = modifier.size(size),
            shape = shape,
            color = color,
            shadowElevation = 2.dp
        ) {}
    }

    @Composable
    fun Indicator(
        indicatorValue: String,
        modifier: Modifier = Modifier,
        style: TextStyle = TextStyle(
            fontSize = 10.sp,
            fontWeight = FontWeight.Normal,
        )
    ) {
        // TextAlign.Center only centres lines within the text's own width, while the Box places
        // that text at its top-start corner.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = indicatorValue,
                textAlign = TextAlign.Center,
                style = style
            )
        }
    }

    @Composable
    fun Track(
        sliderState: SliderState,
        modifier: Modifier = Modifier,
        color: Color = UiTheme.colors.base.neutral._0,
        activeColor: Color = UiTheme.colors.base.blue._6,
        height: Dp = TrackHeight,
        shape: Shape = RoundedCornerShape(height / 2)
    ) {
        val density = LocalDensity.current
        // Half the height in pixels gives fully rounded ends, so 4.dp at density 2 is 8px and
        // gives a radius of 4px; the value is recomputed only when height changes.
        val cornerRadius = remember(height) {
            val px = with(density) { height.toPx() }
            CornerRadius(px / 2)
        }

        // The background paints the inactive color across the whole track in the given shape, and
        // the active rectangle is drawn on top of it.
        Canvas(
            modifier
                .fillMaxWidth()
                .height(height)
                .background(color, shape)
        ) {
            // With no topLeft, the active part starts at the left edge, so a 300px track at
            // progress 0.5 draws a 150px rectangle.
            val activeWidth = size.width * sliderState.valueProgress()

            drawRoundRect(
                color = activeColor,
                size = Size(activeWidth, size.height),
                cornerRadius = cornerRadius
            )
        }
    }

    @Composable
    fun RangeTrack(
        sliderState: RangeSliderState,
        modifier: Modifier = Modifier,
        color: Color = UiTheme.colors.base.neutral._0,
        activeColor: Color = UiTheme.colors.base.blue._6,
        height: Dp = TrackHeight,
        shape: Shape = RoundedCornerShape(height / 2)
    ) {
        val density = LocalDensity.current
        val cornerRadius = remember(height) {
            val px = with(density) { height.toPx() }
            CornerRadius(px / 2)
        }

        Canvas(
            modifier = modifier
                .fillMaxWidth()
                .height(height)
                .background(color, shape)
        ) {
            // The left edge is width times the start progress and the span is width times (1 - end
            // - start), so a 200px track with start 0.25 and end 0.25 draws from 50px, 100px wide.
            val activeWidth = size.width * (1 - sliderState.valueProgressEnd() - sliderState.valueProgressStart())
            val activeLeftProgress = size.width * sliderState.valueProgressStart()

            drawRoundRect(
                color = activeColor,
                topLeft = Offset(
                    activeLeftProgress,
                    0f
                ),
                size = Size(activeWidth, size.height),
                cornerRadius = cornerRadius
            )
        }
    }

    /**
     * Dark theme picks neutral._12; otherwise neutral._0 is used, the same color the tracks use by
     * default for their inactive part.
     */
    @Composable
    fun defaultThumbColor(): Color =
        if (UiTheme.isDarkTheme) UiTheme.colors.base.neutral._12 else UiTheme.colors.base.neutral._0
}
