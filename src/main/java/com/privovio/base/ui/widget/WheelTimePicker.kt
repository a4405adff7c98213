/*
 * Draws a two-column hours-and-minutes wheel picker with a highlighted centre band, unit labels
 * and an optional input-blocking overlay. WheelTimePicker keeps the latest hours and minutes in
 * state, so that each column's selection callback can combine its own value with the other
 * column's value before calling onTimeChange. Each column is a NumberWheelPicker. It is a snapping
 * LazyColumn that repeats its values many times so it can scroll both ways, and it reports the
 * value nearest the centre as the list moves. When scrollTrigger changes to a nonzero value, every
 * column animates back to its initial value. A flag blocks the position reporter during that
 * animation.
 */
package com.privovio.base.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.ui.core.ui.theme.UiTheme
import kotlinx.coroutines.delay
import kotlin.math.abs

/**
 * Hours run 0–99 and minutes 0–59. The reported pair is never (0, 0): with minutes at 0, turning
 * hours to 0 reports (0, 1), while selectedMinutes itself stays 0.
 */
@Composable
fun WheelTimePicker(
    modifier: Modifier = Modifier,
    initialHours: Int = 0,
    initialMinutes: Int = 30,
    hoursLabel: String = " hours",
    minutesLabel: String = " minutes",
    enabled: Boolean = true,
    scrollTrigger: Int = 0,
    onTimeChange: (hours: Int, minutes: Int) -> Unit = { _, _ -> }
) {
    // Kept in state because each wheel's callback reads the other wheel's most recent value. The
    // remembered value is only the first initialHours; the effects below keep it in step when the
    // parameter changes.
    val selectedHours = remember { mutableIntStateOf(initialHours) }
    val selectedMinutes = remember { mutableIntStateOf(initialMinutes) }

    // Copied into state and refreshed by the effects below, so the Text calls read these copies
    // rather than the parameters directly.
    var hoursLabelText by remember { mutableStateOf(hoursLabel) }
    var minutesLabelText by remember { mutableStateOf(minutesLabel) }

    // This updates only the stored value. The wheel does not move, because rememberLazyListState
    // keeps its first index; the wheels move only when scrollTrigger changes.
    LaunchedEffect(initialHours) {
        selectedHours.intValue = initialHours
    }

    LaunchedEffect(initialMinutes) {
        selectedMinutes.intValue = initialMinutes
    }

    LaunchedEffect(hoursLabel) {
        hoursLabelText = hoursLabel
    }

    LaunchedEffect(minutesLabel) {
        minutesLabelText = minutesLabel
    }

    // 5 rows of 32dp give a 160dp picker, and the highlight band fills the middle 32dp row.
    val visibleItemsCount = 5
    val itemHeight = 32.dp

    // Styling constants
    val secondaryTextColor = UiTheme.colors.text._1.copy(alpha = 0.8f)
    val highlightColor = UiTheme.colors.text._1.copy(alpha = 0.08f)
    val unitFontSize = 18.sp
    val unitFontWeight = FontWeight.Normal

    // Children are stacked in order: the highlight band behind, then the wheels, then the labels,
    // then the disabled overlay on top.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(itemHeight * visibleItemsCount),
        contentAlignment = Alignment.Center
    ) {
        // Selection indicator background
        Box(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .height(itemHeight)
                .background(
                    color = highlightColor,
                    shape = RoundedCornerShape(12.dp)
                )
        )

        // The opposite x offsets, 4dp and -24dp, shift the two columns relative to the label row
        // that is drawn above them.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Hours picker
            NumberWheelPicker(
                count = 100, // Hours (0-99)
                initialValue = initialHours,
                scrollTrigger = scrollTrigger, // Pass scroll trigger to the wheel picker
                isLooping = true,
                onItemSelect = { hours ->
                    selectedHours.intValue = hours
                    onTimeChange(
                        hours,
                        if (hours == 0 && selectedMinutes.intValue == 0) 1 else selectedMinutes.intValue
                    )
                },
                itemHeight = itemHeight,
                visibleItems = visibleItemsCount,
                modifier = Modifier
                    .weight(1f)
                    .offset(x = 4.dp)
            )

            // Minutes picker
            NumberWheelPicker(
                count = 60, // Minutes (0-59)
                initialValue = initialMinutes,
                scrollTrigger = scrollTrigger, // Pass scroll trigger to the wheel picker
                isLooping = true,
                onItemSelect = { minutes ->
                    selectedMinutes.intValue = minutes
                    onTimeChange(
                        selectedHours.intValue,
                        if (selectedHours.intValue == 0 && minutes == 0) 1 else minutes
                    )
                },
                itemHeight = itemHeight,
                visibleItems = visibleItemsCount,
                modifier = Modifier
                    .weight(1f)
                    .offset(x = (-24).dp)
            )
        }

        // Labels for hours and minutes
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(itemHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only the hours label gets this leading spacer, which moves it right within its
                // half of the row.
                Spacer(modifier = Modifier.width(34.dp))
                Text(
                    text = " $hoursLabelText",
                    color = secondaryTextColor,
                    fontSize = unitFontSize,
                    fontWeight = unitFontWeight
                )
            }
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = " $minutesLabelText",
                    color = secondaryTextColor,
                    fontSize = unitFontSize,
                    fontWeight = unitFontWeight
                )
            }
        }

        // Added only when disabled, and drawn last so it covers the wheels and labels over the
        // full picker area.
        if (!enabled) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Overlay that intercepts pointer input while disabled
                    }
            )
        }
    }
}

/**
 * Shows count values as a snapping wheel and calls onItemSelect with the centred value in 0 until
 * count. The caller must keep onItemSelect fast, because the reporter below may call it on every
 * scroll frame.
 */
@Composable
private fun NumberWheelPicker(
    count: Int,
    initialValue: Int,
    scrollTrigger: Int = 0,
    isLooping: Boolean,
    onItemSelect: (Int) -> Unit,
    itemHeight: Dp,
    visibleItems: Int,
    modifier: Modifier = Modifier
) {
    // Looping makes the list finite but long. For minutes, 60 × 1000 = 60,000 items, and the start
    // block is 500, so about 500 copies of the range lie on each side.
    val loopMultiplier = if (isLooping) 1000 else 1
    val itemCount = count * loopMultiplier
    // 5 / 2 = 2 rows of padding above and below let the first and last items reach the centre row.
    // This padding also makes the first visible item the centred one.
    val halfVisibleItems = visibleItems / 2

    // Calculate middle index ensuring it's a multiple of count to make the initialValue land at the center
    val initialIndex = if (isLooping) {
        // Ensure we start at a multiple of count plus the initial value
        (loopMultiplier / 2) * count + (initialValue.coerceAtLeast(0))
    } else {
        // When looping is off, a negative initial value starts at index 0.
        initialValue.coerceAtLeast(0)
    }

    // initialIndex is used only when the state is first created. With 500 × 60 + 30 = 30030, index
    // 30030 shows 30030 % 60 = 30.
    val listState = rememberLazyListState(initialIndex)

    // Item height in pixels, used for scroll position and velocity tracking
    val itemHeightPx = with(LocalDensity.current) { itemHeight.toPx() }
    // Despite its name, scrollVelocity holds the pixel distance between two consecutive position
    // emissions. It is not a per-time rate.
    var lastScrollPosition by remember { mutableIntStateOf(0) }
    var scrollVelocity by remember { mutableIntStateOf(0) }
    var isExternalScroll by remember { mutableStateOf(false) }

    // Track scroll position and velocity
    LaunchedEffect(listState) {
        // Approximates an absolute pixel position: the item index times the truncated item height,
        // plus the offset inside the first item.
        snapshotFlow { listState.firstVisibleItemIndex * itemHeightPx.toInt() + listState.firstVisibleItemScrollOffset }
            .collect { currentPosition ->
                val newVelocity = abs(currentPosition - lastScrollPosition)
                scrollVelocity = newVelocity
                lastScrollPosition = currentPosition
            }
    }

    // When external scroll is triggered, scroll to initial value smoothly
    LaunchedEffect(scrollTrigger) {
        // The default trigger of 0 never scrolls. Each new nonzero value restarts this effect and
        // cancels any run still in progress; the finally block still clears the flag.
        if (scrollTrigger == 0)
            return@LaunchedEffect

        // Skipped because negative values have no matching row in the wheel.
        if (initialValue < 0)
            return@LaunchedEffect

        // Suppress selection updates from the position collector while scrolling programmatically
        isExternalScroll = true
        try {

        // First stop any ongoing scroll - wait for it to finish or force stop
        // Keep checking until scroll velocity is low enough or scroll is stopped
        while (listState.isScrollInProgress && scrollVelocity > itemHeightPx / 2) {
            delay(50) // Short delay to let the scroll settle
        }

        // If still scrolling, force stop by an empty scroll operation
        if (listState.isScrollInProgress) {
            // An empty scroll operation interrupts running animations
            listState.scroll { }
        }

        // Then perform controlled scroll to initialValue
        val targetIndex = if (isLooping) (loopMultiplier / 2) * count + initialValue
        else initialValue

        // Puts the target as the first visible item, which the content padding places in the
        // centre row.
        listState.animateScrollToItem(targetIndex)

        // Report the selected value
        onItemSelect(initialValue)

        } finally {
            // Reset external scroll flag
            isExternalScroll = false
        }
    }

    // Report the item closest to the center as the scroll position changes
    LaunchedEffect(listState, onItemSelect) {
        // Emits whenever the first index, its offset or the scrolling flag changes, so
        // onItemSelect runs repeatedly while the user drags and flings. The flag is part of the
        // key so that settling also produces an emission.
        snapshotFlow {
            Triple(
                listState.firstVisibleItemIndex,
                listState.firstVisibleItemScrollOffset,
                listState.isScrollInProgress
            )
        }.collect { (firstVisibleIndex, scrollOffset, isScrollInProgress) ->
            // Skip processing if external scrolling
            if (isExternalScroll) return@collect

            // Calculate the closest item to the center
            val moddedIndex = if (itemHeightPx > 0f && scrollOffset > itemHeightPx / 2) {
                (firstVisibleIndex + 1) % count
            } else {
                // Rounds to the nearest row. With 84px rows, index 30045 and an offset of 50 (more
                // than 42), the result is 30046 % 60 = 46; with an offset of 40 it is 45. The +1
                // wraps too: 30059 + 1 gives 0.
                firstVisibleIndex % count
            }

            // Always update with our calculated index
            onItemSelect(moddedIndex)
        }
    }

    LazyColumn(
        modifier = modifier
            .height(itemHeight * visibleItems),
        state = listState,
        contentPadding = PaddingValues(vertical = halfVisibleItems * itemHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
        flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    ) {
        // Reading listState here makes visible rows recompose as the list scrolls, so their
        // styling follows the scroll position continuously.
        items(itemCount) { index ->
            // Get the current first visible item index and offset
            val firstVisibleItemIndex = listState.firstVisibleItemIndex
            val firstVisibleItemScrollOffset = listState.firstVisibleItemScrollOffset

            // Calculate the position relative to center in item units
            val distanceFromCenter = if (itemHeightPx > 0f) {
                // The Int offset divided by the Float height gives a fractional centre. With index
                // 30045, an offset of 21px and 84px rows, the centre is 30045.25: row 30045 is
                // 0.25 away (alpha 1), 30046 is 0.75 (0.6), 30047 is 1.75 (0.35) and 30048 is 2.75
                // (0.15).
                abs(index - firstVisibleItemIndex - (firstVisibleItemScrollOffset / itemHeightPx))
            } else {
                // Fallback used before density yields a positive height; it ignores the offset
                // inside the first item.
                abs(index - firstVisibleItemIndex.toFloat())
            }

            // The bound is strict, so a row exactly half an item from the centre is not styled as
            // selected.
            val isSelected = distanceFromCenter < 0.5f

            // Calculate alpha based on distance from center
            val alpha = when {
                distanceFromCenter < 0.5f -> 1f
                distanceFromCenter < 1.5f -> 0.6f
                distanceFromCenter < 2.5f -> 0.35f
                else -> 0.15f
            }

            // Text size based on selection
            val fontSize = if (isSelected) 22.sp else 18.sp
            val fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal

            Row(
                modifier = Modifier
                    .height(itemHeight)
                    .fillMaxWidth()
                    .graphicsLayer { this.alpha = alpha },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Digits are right-aligned in a fixed 36dp box so that one- and two-digit values
                // line up on their last digit.
                Text(
                    text = "${index % count}",
                    modifier = Modifier
                        .width(36.dp),
                    color = UiTheme.colors.text._1,
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    textAlign = TextAlign.End
                )
                // The wide spacer extends each centred row to the right of the digits, which
                // pushes the digits left of the column's centre.
                Spacer(modifier = Modifier.width(72.dp))
            }
        }
    }
}
