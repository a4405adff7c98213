/*
 * Slider wrappers that lay out a Material3 Slider or RangeSlider with an optional row of
 * indicators drawn beneath it. Each composable emits a thumb box, the slider and, when
 * showIndicator is set, one indicator box per integer in the value range, all tagged with layout
 * ids. A custom measure policy measures the thumb box only to read its width. It then spreads the
 * indicators evenly between the thumb centres at both track ends. The state extensions at the end
 * convert slider values into 0 to 1 fractions of the value range.
 */
package com.ui.core.ui.component.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.RangeSliderState
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Default value range for both sliders; with it the measure policy gets an item count of 1, so two
 * indicators sit at the track ends.
 */
private val ValueRange: ClosedFloatingPointRange<Float> = 0f..1f
internal val TrackHeight = 4.dp
internal val ThumbSize = 20.dp
@Composable
fun UiPlainSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    valueRange: ClosedFloatingPointRange<Float> = ValueRange,
    steps: Int = 0,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    showIndicator: Boolean = false,
    enabled: Boolean = true,
    thumb: @Composable (Int) -> Unit = {},
    track: @Composable (state: SliderState) -> Unit = {},
    indicator: @Composable (Int) -> Unit = {}
) {
    Box(modifier = modifier) {
        Layout(
            content = {
                Box(modifier = Modifier.layoutId(CustomSliderComponents.THUMB)) {
                    // The thumb slot gets the value rounded to an integer, so a thumb label shows
                    // whole numbers even when steps allow fractions.
                    thumb(value.roundToInt())
                }
                Slider(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .layoutId(CustomSliderComponents.SLIDER),
                    enabled = enabled,
                    onValueChangeFinished = onValueChangeFinished,
                    interactionSource = interactionSource,
                    steps = steps,
                    thumb = { thumb(value.roundToInt()) },
                    track = { track(it) },
                    valueRange = valueRange,
                )
                if (showIndicator) {
                    // Each indicator box carries the same INDICATOR id, so the measure policy
                    // finds them all by filtering on that id.
                    Indicator(
                        modifier = Modifier.layoutId(CustomSliderComponents.INDICATOR),
                        range = valueRange,
                        indicator = indicator
                    )
                }
            },
            // One indicator step per unit of the value range
            measurePolicy = customSliderMeasurePolicy(valueRange.endInclusive.roundToInt() - valueRange.start.roundToInt())
        )
    }
}

@Composable
fun UiPlainRangeSlider(
    modifier: Modifier = Modifier,
    value: ClosedFloatingPointRange<Float>,
    onValueChange: (ClosedFloatingPointRange<Float>) -> Unit,
    onValueChangeFinished: (() -> Unit)? = null,
    valueRange: ClosedFloatingPointRange<Float> = ValueRange,
    steps: Int = 0,
    startInteractionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    endInteractionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    showIndicator: Boolean = false,
    enabled: Boolean = true,
    thumb: @Composable (Int) -> Unit = {},
    track: @Composable (state: RangeSliderState) -> Unit = {},
    indicator: @Composable (Int) -> Unit = {}
) {
    Box(modifier = modifier) {
        Layout(
            content = {
                Box(modifier = Modifier.layoutId(CustomSliderComponents.THUMB)) {
                    // This box is measured only for its width, which sets the inset of the first
                    // indicator; it is not placed, so it is never drawn.
                    thumb(value.start.roundToInt())
                }
                Box(modifier = Modifier.layoutId(CustomSliderComponents.THUMB_END)) {
                    // Only the start thumb box is measured by the range policy, so this end thumb
                    // box does not affect where the indicators go.
                    thumb(value.endInclusive.roundToInt())
                }
                RangeSlider(
                    value = value,
                    onValueChange = { onValueChange(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .layoutId(CustomSliderComponents.SLIDER),
                    enabled = enabled,
                    valueRange = valueRange,
                    onValueChangeFinished = onValueChangeFinished,
                    startInteractionSource = startInteractionSource,
                    endInteractionSource = endInteractionSource,
                    startThumb = { thumb(value.start.roundToInt()) },
                    endThumb = { thumb(value.endInclusive.roundToInt()) },
                    track = { track(it) },
                    steps = steps
                )
                if (showIndicator) {
                    Indicator(
                        modifier = Modifier.layoutId(CustomSliderComponents.INDICATOR),
                        range = valueRange,
                        indicator = indicator
                    )
                }
            },
            // One indicator step per unit of the value range
            measurePolicy = customRangeSliderMeasurePolicy(valueRange.endInclusive.roundToInt() - valueRange.start.roundToInt())
        )
    }
}


@Composable
private fun Indicator(
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float>,
    indicator: @Composable (Int) -> Unit
) {
    // Both ends are rounded and the range is inclusive, so a range of 0.4..3.6 yields indicators
    // for 0, 1, 2, 3 and 4.
    for (i in range.start.roundToInt()..range.endInclusive.roundToInt()) {
        // The caller's modifier is applied to every box, which is how each box gets the INDICATOR
        // layout id.
        Box(modifier = modifier) { indicator(i) }
    }
}

private fun customSliderMeasurePolicy(
    itemCount: Int
): MeasurePolicy {
    return object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Every child is measured with the parent's incoming constraints, unchanged.
            val thumbPlaceable = measurables.first { it.layoutId == CustomSliderComponents.THUMB }.measure(constraints)
            // Half the thumb width is where the track visually begins, so it serves as the inset
            // for both ends.
            val sideOffset = (thumbPlaceable.width / 2).toFloat()
            val indicatorPlaceables = measurables.filter { it.layoutId == CustomSliderComponents.INDICATOR }.map { it.measure(constraints) }
            // The layout grows by the tallest indicator's height; with no indicators this is 0 and
            // the height equals the slider's.
            val indicatorMaxHeight: Int = indicatorPlaceables.maxByOrNull { it.height }?.height ?: 0

            val corePlaceable = measurables.first { it.layoutId == CustomSliderComponents.SLIDER }.measure(constraints)
            val coreHeight = corePlaceable.height
            val coreWith = corePlaceable.width
            // Worked numbers: slider width 300, thumb width 20 and itemCount 10 give sideOffset 10
            // and spacer (300 - 20) / 10 = 28.
            val spacer = (coreWith - sideOffset * 2) / itemCount
            // The width is taken from the slider, so indicators that stick out past the ends are
            // not counted in the measured size.
            return layout(coreWith, coreHeight + indicatorMaxHeight) {
                corePlaceable.placeRelative(0, 0)
                // Continuing the example, the indicator centres fall at x = 10, 38, 66 and so on
                // up to 290, which lines up with the thumb centre at each integer value.
                var indWidth = sideOffset
                indicatorPlaceables.forEach { indPlaceable ->
                    indPlaceable.placeRelative(
                        (indWidth - indPlaceable.width / 2).roundToInt(),
                        coreHeight
                    )
                    indWidth += spacer
                }
            }
        }
    }
}

private fun customRangeSliderMeasurePolicy(
    itemCount: Int
): MeasurePolicy {
    return object : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // The same as the single-slider policy: the start thumb's width sets the inset, and
            // the indicators are spaced by the integer span of the range.
            val thumbPlaceable = measurables.first { it.layoutId == CustomSliderComponents.THUMB }.measure(constraints)
            val sideOffset = (thumbPlaceable.width / 2).toFloat()
            val indicatorPlaceables = measurables.filter { it.layoutId == CustomSliderComponents.INDICATOR }
                .map { it.measure(constraints) }
            val indicatorMaxHeight: Int = indicatorPlaceables.maxByOrNull { it.height }?.height ?: 0
            val corePlaceable = measurables.first { it.layoutId == CustomSliderComponents.SLIDER }.measure(constraints)
            val coreHeight = corePlaceable.height
            val coreWith = corePlaceable.width
            val spacer = (coreWith - sideOffset * 2) / itemCount
            return layout(coreWith, coreHeight + indicatorMaxHeight) {
                corePlaceable.placeRelative(0, 0)
                var indWidth = sideOffset
                indicatorPlaceables.forEach { indPlaceable ->
                    indPlaceable.placeRelative(
                        (indWidth - indPlaceable.width / 2).roundToInt(),
                        coreHeight
                    )
                    indWidth += spacer
                }
            }
        }
    }
}

/**
 * The result is a fraction of the range, for example range 0..10 with value 2.5 gives 0.25.
 */
internal fun SliderState.valueProgress(): Float {
    return (value - valueRange.start) / (valueRange.endInclusive - valueRange.start)
}

internal fun RangeSliderState.valueProgressStart(): Float {
    // This is the start thumb's distance from the range start as a fraction, for example range
    // 0..10 with start 3 gives 0.3.
    return (activeRangeStart - valueRange.start) / (valueRange.endInclusive - valueRange.start)
}

internal fun RangeSliderState.valueProgressEnd(): Float {
    // This is measured from the range end, not the start, for example range 0..10 with end 8 gives
    // 0.2, the share of the track after the end thumb.
    return (valueRange.endInclusive - activeRangeEnd) / (valueRange.endInclusive - valueRange.start)
}
