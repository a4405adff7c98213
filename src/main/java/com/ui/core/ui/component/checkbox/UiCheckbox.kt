/*
 * Draws a square, theme-colored checkbox on a Canvas and animates its check mark. UiCheckbox maps
 * a Boolean to a ToggleableState and wraps the callback as a click action. UiCheckBoxImpl adds the
 * toggle behavior and touch target only when that action exists. Two transition floats control how
 * much of the mark is drawn and how far it flattens toward a dash. DefaultColors picks the border,
 * fill and mark colors from the enabled flag and state, and drawCheck strokes the mark using Path
 * objects held in CheckDrawingCache.
 */
package com.ui.core.ui.component.checkbox

import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import kotlin.math.floor

@Composable
fun UiCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    @Suppress("SameParameterValue") enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only On or Off can come from a Boolean, so this entry point never shows Indeterminate.
    val toggleableState = ToggleableState(checked)
    val onClick = if (onCheckedChange != null) {
        // Keyed on both inputs so the lambda always sends the negation of the current value to the
        // current callback.
        remember(checked, onCheckedChange) {
            { onCheckedChange(!checked) }
        }
    } else {
        // A null action makes the box display-only, with no toggle modifier and no enlarged touch
        // target.
        null
    }

    UiCheckBoxImpl(
        modifier = modifier.testAutomationId("ui_checkbox", checked),
        state = toggleableState,
        onClick = onClick,
        enabled = enabled,
        source = interactionSource,
        colors = rememberUiCheckboxColors(),
    )
}

@Composable
private fun UiCheckBoxImpl(
    state: ToggleableState,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    source: MutableInteractionSource,
    colors: UiCheckbox.Colors,
) {
    val useMinimumTouchTarget =
        onClick != null
    // The 24 dp box is padded up to the minimum interactive size only when it can be clicked.
    val minimumTouchTarget = if (useMinimumTouchTarget) {
        Modifier.minimumInteractiveComponentSize()
    } else {
        Modifier
    }

    val toggleableModifier =
        onClick?.let {
            // The ripple is unbounded, so it can spread past the box's own 4 dp radius.
            Modifier.triStateToggleable(
                state = state,
                interactionSource = source,
                indication = ripple(
                    bounded = false,
                    radius = TriStateCheckboxRippleRadius.dp
                ),
                enabled = enabled,
                role = Role.Checkbox,
                onClick = it,
            )
        } ?: Modifier

    val transition = updateTransition(targetState = state, label = "checkStateTransition")
    // Drawn fraction is 0 for Off and 1 otherwise. Leaving Off draws the mark in over 300 ms.
    // Going to Off jumps to 0 after a 200 ms delay (300 * 2 / 3). On to Indeterminate and back
    // uses a spring.
    val checkDrawFraction by transition.animateFloat(
        transitionSpec = {
            if (initialState == ToggleableState.Off) {
                tween(durationMillis = CheckAnimationDuration)
            } else if (targetState == ToggleableState.Off) {
                snap(CheckAnimationDuration * 2 / 3)
            } else {
                spring()
            }
        },
        label = "checkDrawFraction",
    ) { if (it == ToggleableState.Off) 0f else 1f }

    // Shape value is 1 only for Indeterminate. Leaving Off snaps the shape at once, so the mark
    // draws in already as a check or dash. Going to Off holds the shape for 200 ms, matching the
    // moment the drawn fraction drops to 0. On to Indeterminate morphs over 300 ms.
    val crossCenterGravitation by transition.animateFloat(
        transitionSpec = {
            if (initialState == ToggleableState.Off) {
                snap()
            } else if (targetState == ToggleableState.Off) {
                snap(CheckAnimationDuration * 2 / 3)
            } else {
                tween(CheckAnimationDuration)
            }
        },
        label = "checkGravitationShift",
    ) { if (it == ToggleableState.Indeterminate) 1f else 0f }

    val density = LocalDensity.current
    // Not keyed, so the pixel sizes use the density from the first composition. The stroke is
    // floored to whole pixels: 1.8 dp at density 2 gives 3.6 px, which becomes 3 px.
    val drawScope = remember {
        CheckDrawingCache(
            stroke = Stroke(width = floor(with(density) { CheckStrokeWidth.dp.toPx() })),
            cornerRadius = with(density) { CornerRadius(CheckBoxCornerRadius.dp.toPx()) }
        )
    }
    val checkmarkColor by colors.checkmarkColor(enabled, state)
    val boxColor by colors.boxColor(enabled, state)
    val borderColor by colors.borderColor(enabled, state)
    Canvas(
        modifier
            .then(minimumTouchTarget)
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center, false)
            .requiredSize(CheckBoxSize.dp),
    ) {
        // The border is inset by half the stroke so it stays inside the box. At density 2 the box
        // is 48 px and the stroke 3 px, so the border starts at 1.5 px and is 45 px wide.
        val strokeWidth = drawScope.stroke.width
        val borderOffset = Offset(strokeWidth / 2, strokeWidth / 2)
        val borderSize = Size(size.width - strokeWidth, size.height - strokeWidth)

        drawRoundRect(
            color = borderColor,
            size = borderSize,
            topLeft = borderOffset,
            cornerRadius = drawScope.cornerRadius,
            style = drawScope.stroke,
        )

        // The fill is drawn after the border, so an opaque box color covers the inner half of the
        // stroke. Transparent fills leave the border visible.
        drawRoundRect(
            color = boxColor,
            size = Size(size.width, size.height),
            cornerRadius = drawScope.cornerRadius,
            style = Fill,
        )

        // The mark is drawn last so it sits on top of the fill.
        drawCheck(checkmarkColor, checkDrawFraction, crossCenterGravitation, strokeWidth, drawScope)
    }
}

@Composable
private fun rememberUiCheckboxColors(): UiCheckbox.Colors {
    val theme = UiTheme.colors
    // Rebuilt only when the theme colors change. The mark color always comes from the light
    // palette, whatever the theme.
    return remember(theme) {
        val background = UiColorPalette.Light.base.neutral._0
        DefaultColors(
            enabledCheckedColor = background,
            disabledCheckedColor = background,
            disabledIndeterminateColor = background.copy(alpha = 0.44f),

            enabledCheckedBoxColor = theme.base.blue._6,
            disabledCheckedBoxColor = theme.base.blue._3,

            enabledUncheckedBoxColor = theme.base.blue._6.copy(alpha = 0f),

            enabledBorderColor = theme.base.neutral._4,
            enabledCheckedBorderColor = theme.base.blue._6,
            disabledBorderColor = theme.base.neutral._3,
        )
    }
}

private data class DefaultColors(
    override val enabledCheckedColor: Color,
    override val disabledCheckedColor: Color,
    override val disabledIndeterminateColor: Color,

    override val enabledCheckedBoxColor: Color,
    override val disabledCheckedBoxColor: Color,

    override val enabledUncheckedBoxColor: Color,

    override val enabledBorderColor: Color,
    override val enabledCheckedBorderColor: Color,
    override val disabledBorderColor: Color,
) : UiCheckbox.Colors {
    @Composable
    override fun checkmarkColor(
        enabled: Boolean, state: ToggleableState
    ): State<Color> {
        // Enabled and On or Indeterminate uses the checked color. Enabled and Off is transparent.
        // Disabled On uses the disabled checked color. Disabled Off and Indeterminate use the
        // faded color at 0.44 alpha.
        return rememberUpdatedState(
            when {
                enabled && state != ToggleableState.Off ->
                    this.enabledCheckedColor

                enabled ->
                    Color.Transparent

                state == ToggleableState.On ->
                    this.disabledCheckedColor

                else ->
                    this.disabledIndeterminateColor
            }
        )
    }

    @Composable
    override fun boxColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // The fill is opaque only for On or Indeterminate. Disabled Off is transparent like
        // enabled Off, so only the border shows.
        return rememberUpdatedState(
            when {
                enabled && state != ToggleableState.Off ->
                    this.enabledCheckedBoxColor

                enabled || state == ToggleableState.Off ->
                    Color.Transparent

                else ->
                    this.disabledCheckedBoxColor
            },
        )
    }

    @Composable
    override fun borderColor(enabled: Boolean, state: ToggleableState): State<Color> {
        // Enabled and not Off matches the checked fill color, so the border blends into the box.
        return rememberUpdatedState(
            when {
                enabled && state != ToggleableState.Off ->
                    this.enabledCheckedBorderColor

                enabled ->
                    this.enabledBorderColor

                state == ToggleableState.On ->
                    this.disabledBorderColor

                else ->
                    this.disabledBorderColor
            }
        )
    }
}

/**
 * Holds reusable Path and PathMeasure objects so each frame resets them instead of allocating new
 * ones. It lives as long as the remember in UiCheckBoxImpl.
 */
private class CheckDrawingCache(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val pathToDraw: Path = Path(),
    val stroke: Stroke,
    val cornerRadius: CornerRadius,
)

private const val TriStateCheckboxRippleRadius = 4f

private const val CheckAnimationDuration = 300

/**
 * Sizes and radii are in dp and are converted with the current density where they are used.
 */
private const val CheckBoxSize = 24f
private const val CheckBoxCornerRadius = 4f
private const val CheckStrokeWidth = 1.8f

private fun DrawScope.drawCheck(
    checkColor: Color,
    checkFraction: Float,
    crossCenterGravitation: Float,
    strokeWidthPx: Float,
    drawingCache: CheckDrawingCache,
) {
    val strokeWidth = strokeWidthPx
    // A new Stroke is built on each draw for the round caps and the 1 dp corner rounding; only its
    // width comes from the cache.
    val stroke = Stroke(width = strokeWidth, cap = StrokeCap.Round, pathEffect = PathEffect.cornerPathEffect(1.dp.toPx()))
    val width = size.width
    // Points are fractions of the width. Y values are scaled by the width too, which works because
    // the box is forced square.
    val checkCrossX = 0.479f
    val checkCrossY = 0.67f
    val leftX = 0.325f
    val leftY = 0.525f
    val rightX = 0.708f
    val rightY = 0.395f

    // As gravitation grows towards 1 the check mark flattens into a horizontal dash
    val gravitatedCheckCrossX = lerp(checkCrossX, 0.5f, crossCenterGravitation)
    // At gravitation 0.5 the cross point's y is lerp(0.67, 0.5, 0.5) = 0.585. At 1 all three
    // points lie at y = 0.5, giving a straight dash from x = 0.325 to x = 0.708.
    val gravitatedCheckCrossY = lerp(checkCrossY, 0.5f, crossCenterGravitation)
    val gravitatedLeftY = lerp(leftY, 0.5f, crossCenterGravitation)
    val gravitatedRightY = lerp(rightY, 0.5f, crossCenterGravitation)

    drawingCache.checkPath.apply {
        // The path is reused across frames, so old segments must be cleared first.
        reset()
        moveTo(leftX * width, gravitatedLeftY * width)
        lineTo(gravitatedCheckCrossX * width, gravitatedCheckCrossY * width)
        lineTo(rightX * width, gravitatedRightY * width)

    }

    val path = drawingCache.checkPath
    val pathMeasure = drawingCache.pathMeasure
    // The path is left open, so its length covers only the two drawn segments.
    pathMeasure.setPath(path, false)

    val pathToDraw = drawingCache.pathToDraw.apply { reset() }
    // The mark is drawn from its left end. A fraction of 0 gives an empty path, 0.5 draws half the
    // total length, and 1 draws the whole mark. The true flag starts the segment with a move, so
    // it does not join the previous contents.
    pathMeasure.getSegment(
        0f,
        pathMeasure.length * checkFraction,
        pathToDraw,
        true,
    )

    drawPath(pathToDraw, checkColor, style = stroke)
}
