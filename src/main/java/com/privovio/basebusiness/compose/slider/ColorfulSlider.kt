package com.privovio.basebusiness.compose.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The slider with a drawn round thumb. Value changes go to [onValueChange] (or
 * [onValueChanged]); with [steps] the value snaps to steps + 2 evenly spaced stops.
 */
@Composable
fun ColorfulSlider(
    value: Float,
    modifier: Modifier = Modifier,
    onValueChange: ((Float) -> Unit)? = null,
    onValueChanged: ((Float) -> Unit)? = null,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    trackHeight: Dp = 4.dp,
    thickness: Dp = trackHeight,
    thumbRadius: Dp = 10.dp,
    colors: MaterialSliderColors = MaterialSliderDefaults.materialColors(),
    showTip: Boolean = false,
    largerStroke: Dp = 0.dp,
    tintColor: Color = Color.Unspecified,
    centerColor: Color = Color.Unspecified,
    activeRangeRounded: Boolean = false,
    activeRangeThickness: Dp = largerStroke,
    activeRangeTrackColor: Color = tintColor,
    activeRangeBackgroundColor: Color = centerColor
) {
    SliderCore(
        value = value,
        modifier = modifier,
        onValueChange = { v, _ -> onValueChange?.invoke(v); onValueChanged?.invoke(v) },
        onValueChangeFinished = onValueChangeFinished,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        strokeWidth = thickness,
        activeStrokeWidth = if (activeRangeThickness > thickness) activeRangeThickness else thickness,
        activeRangeRounded = activeRangeRounded || largerStroke > 0.dp,
        activeColorOverride = activeRangeTrackColor,
        stopColor = if (showTip || activeRangeBackgroundColor != Color.Unspecified) activeRangeBackgroundColor else null,
        colors = colors,
        thumbRadius = thumbRadius,
        coerceThumbInTrack = false,
        thumb = null
    )
}

/**
 * The slider with a custom [thumb] composable; [onValueChange] also gets the thumb's centre.
 */
@Composable
fun ColorfulIconSlider(
    value: Float,
    onValueChange: (Float, Offset) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
    onValueChangeFinished: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: MaterialSliderColors = MaterialSliderDefaults.materialColors(),
    strokeWidth: Dp = 4.dp,
    coerceThumbInTrack: Boolean = false,
    thumb: @Composable () -> Unit
) {
    SliderCore(
        value = value,
        modifier = modifier,
        onValueChange = onValueChange,
        onValueChangeFinished = onValueChangeFinished,
        enabled = enabled,
        valueRange = valueRange,
        steps = steps,
        strokeWidth = strokeWidth,
        activeStrokeWidth = strokeWidth,
        activeRangeRounded = true,
        activeColorOverride = Color.Unspecified,
        stopColor = null,
        colors = colors,
        thumbRadius = 6.dp,
        coerceThumbInTrack = coerceThumbInTrack,
        thumb = thumb
    )
}

@Composable
private fun SliderCore(
    value: Float,
    modifier: Modifier,
    onValueChange: (Float, Offset) -> Unit,
    onValueChangeFinished: (() -> Unit)?,
    enabled: Boolean,
    valueRange: ClosedFloatingPointRange<Float>,
    steps: Int,
    strokeWidth: Dp,
    activeStrokeWidth: Dp,
    activeRangeRounded: Boolean,
    activeColorOverride: Color,
    stopColor: Color?,
    colors: MaterialSliderColors,
    thumbRadius: Dp,
    coerceThumbInTrack: Boolean,
    thumb: (@Composable () -> Unit)?
) {
    val density = LocalDensity.current
    val thumbPx = with(density) { thumbRadius.toPx() }
    val currentOnChange by rememberUpdatedState(onValueChange)
    val currentOnFinished by rememberUpdatedState(onValueChangeFinished)
    val span = (valueRange.endInclusive - valueRange.start).takeIf { it != 0f } ?: 1f
    val fraction = ((value - valueRange.start) / span).coerceIn(0f, 1f)

    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        val widthPx = with(density) { maxWidth.toPx() }
        val inset = if (coerceThumbInTrack || thumb == null) thumbPx else 0f
        val trackWidth = (widthPx - 2 * inset).coerceAtLeast(1f)

        fun valueAt(x: Float): Float {
            var f = ((x - inset) / trackWidth).coerceIn(0f, 1f)
            if (steps > 0) {
                val stops = steps + 1
                f = (f * stops).roundToInt() / stops.toFloat()
            }
            return valueRange.start + f * span
        }

        val gestures = if (!enabled) Modifier else Modifier
            .pointerInput(valueRange, steps, trackWidth) {
                detectTapGestures { offset ->
                    currentOnChange(valueAt(offset.x), offset)
                    currentOnFinished?.invoke()
                }
            }
            .pointerInput(valueRange, steps, trackWidth) {
                detectHorizontalDragGestures(
                    onDragEnd = { currentOnFinished?.invoke() },
                    onDragCancel = { currentOnFinished?.invoke() }
                ) { change, _ ->
                    currentOnChange(valueAt(change.position.x), change.position)
                }
            }

        Canvas(modifier = Modifier.fillMaxSize().then(gestures)) {
            val y = size.height / 2
            val thumbX = inset + fraction * trackWidth
            drawLine(
                brush = colors.trackColor(enabled, active = false).activeBrush,
                start = Offset(inset, y),
                end = Offset(inset + trackWidth, y),
                strokeWidth = strokeWidth.toPx(),
                cap = StrokeCap.Round
            )
            drawLine(
                brush = if (activeColorOverride != Color.Unspecified) SolidColor(activeColorOverride)
                else colors.trackColor(enabled, active = true).activeBrush,
                start = Offset(inset, y),
                end = Offset(thumbX, y),
                strokeWidth = activeStrokeWidth.toPx(),
                cap = if (activeRangeRounded) StrokeCap.Round else StrokeCap.Butt
            )
            if (steps > 0) {
                val stops = steps + 1
                for (i in 0..stops) {
                    val x = inset + trackWidth * i / stops
                    val tick = stopColor?.takeIf { it != Color.Unspecified }?.let { SolidColor(it) }
                        ?: colors.tickColor(active = x <= thumbX).activeBrush
                    drawCircle(brush = tick, radius = strokeWidth.toPx(), center = Offset(x, y))
                }
            }
            if (thumb == null) {
                drawCircle(brush = colors.thumbColor(enabled).activeBrush, radius = thumbPx, center = Offset(thumbX, y))
            }
        }
        if (thumb != null) {
            val thumbOffsetPx = inset + fraction * trackWidth
            Box(
                modifier = Modifier.offset {
                    IntOffset((thumbOffsetPx - thumbPx).roundToInt(), 0)
                }
            ) { thumb() }
        }
    }
}
