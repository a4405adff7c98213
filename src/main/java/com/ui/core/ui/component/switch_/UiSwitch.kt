/*
 * Draws a pill-shaped on/off switch on a Canvas. Its colors come from a remembered set keyed on
 * the theme palette, and the thumb's x position is derived from the checked state and animated.
 * Taps go through a toggleable modifier that flips the state and reports the new value, and the
 * caller's checked value is copied into local state on every composition, so the drawing follows
 * it.
 */
package com.ui.core.ui.component.switch_

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette

/**
 * All four thumb colors use the light palette's neutral._0, so only the track colors follow the
 * current palette.
 */
@Composable
private fun rememberUiSwitchColors(): `UiToggle$Colors` {
    val palette = UiTheme.colors

    // Keyed on the palette, so a theme change rebuilds the colors and otherwise the same instance
    // is reused.
    return remember(palette) {
        `UiToggle$Colors`(
            checkedThumbColor = UiColorPalette.Light.base.neutral._0,
            disabledCheckedThumbColor = UiColorPalette.Light.base.neutral._0,
            uncheckedThumbColor = UiColorPalette.Light.base.neutral._0,
            disabledUncheckedThumbColor = UiColorPalette.Light.base.neutral._0,
            checkedTrackColor = palette.base.blue._6,
            disabledCheckedTrackColor = palette.base.blue._3,
            uncheckedTrackColor = palette.base.neutral._5,
            disabledUncheckedTrackColor = palette.base.neutral._2,
        )
    }
}

/**
 * UI Switch component, with inner toggled state
 *
 * @param modifier modifier for modifying the layout
 * @param enabled enabled/disabled
 */
@Composable
fun UiToggle(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
) {
    val colors: `UiToggle$Colors` = rememberUiSwitchColors()
    var isChecked = remember { mutableStateOf(false) }
    val thumbSize = 32.dp
    val switchWidth = 56.dp
    val switchHeight = thumbSize
    val thumbStrokeWidth = 2.dp
    val cornerRadius = 16.dp

    // Overwrites the local state on each composition, so any change made by onValueChange is
    // replaced by checked when the switch recomposes.
    isChecked.value = checked

    // 14.dp: half of the 32.dp thumb size minus the 2.dp stroke width.
    val thumbRadius = (thumbSize / 2) - thumbStrokeWidth

    // To move thumb, we need to calculate the position (along x axis)
    val offset = with(LocalDensity.current) {
        // Checked puts the thumb center at 56 - 14 - 2 = 40.dp and unchecked puts it at 14 + 2 =
        // 16.dp, leaving a 2.dp gap between the 28.dp thumb and either end of the track.
        if (isChecked.value) {
            (switchWidth - thumbRadius - thumbStrokeWidth).toPx()
        } else {
            (thumbRadius + thumbStrokeWidth).toPx()
        }
    }

    val thumbPosition = animateFloatAsState(targetValue = offset)

    val interactionSource = remember { MutableInteractionSource() }

    // The caller's modifier is added after requiredSize, so the switch stays 56 by 32.dp;
    // indication = null draws no press feedback.
    Canvas(
        modifier =
            Modifier
                .testAutomationId("ui_switch", checked)
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onValueChange = {
                        isChecked.value = !isChecked.value
                        onCheckedChange?.invoke(isChecked.value)
                    },
                ).requiredSize(
                    width = switchWidth,
                    height = switchHeight,
                ).then(modifier),
    ) {
        // Picks one of four colors from enabled and checked; the third branch is reached only when
        // the switch is disabled.
        val trackColor =
            when {
                enabled && isChecked.value -> colors.checkedTrackColor
                enabled && !isChecked.value -> colors.uncheckedTrackColor
                isChecked.value -> colors.disabledCheckedTrackColor
                else -> colors.disabledUncheckedTrackColor
            }
        // paint the track
        drawRoundRect(
            color = trackColor,
            cornerRadius = CornerRadius(cornerRadius.toPx(), cornerRadius.toPx()),
        )

        val thumbColor =
            when {
                enabled && isChecked.value -> colors.checkedThumbColor
                enabled && !isChecked.value -> colors.uncheckedThumbColor
                isChecked.value -> colors.disabledCheckedThumbColor
                else -> colors.disabledUncheckedThumbColor
            }
        // paint the thumb
        drawCircle(
            color = thumbColor,
            radius = thumbRadius.toPx(),
            center = Offset(
                x = thumbPosition.value,
                y = size.height / 2,
            ),
        )
    }
}
