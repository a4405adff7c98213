package com.ui.core.ui.component.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.component.settings.UiSettingsBase.LayoutType
import com.ui.core.ui.theme.UiTheme
import kotlin.math.roundToInt

class UiSettingsBase {
    /**
     * Sealed, so a when expression over LayoutType must cover all three variants.
     */
    sealed class LayoutType {
        data object FillWidgetStretchTitle : LayoutType()

        data class StretchWidgetWrapTitle(val titleMaxFraction: Float = 0.7f) : LayoutType()

        data class WrapWidgetStretchTitle(val widgetMaxFraction: Float = 0.7f) : LayoutType()
    }
}

/**
 * Base building block for settings-like rows.
 *
 * It displays an optional title + optional subtitle and provides widget slots:
 *  - [startWidget]: leading widget
 *  - [endWidget]: trailing widget
 *  - [titleEndWidget]: widget placed right after the title block
 *  - [bottomWidget]: widget placed below the main row
 *
 * Layout behavior differs based on [layoutType]:
 *  - [LayoutType.WrapWidgetStretchTitle]: title takes the remaining width; widget wraps its content and is allowed up to
 *    [LayoutType.WrapWidgetStretchTitle.widgetMaxFraction] of the available width.
 *  - [LayoutType.StretchWidgetWrapTitle]: widget takes the remaining width; title wraps its content and is limited to
 *    [LayoutType.StretchWidgetWrapTitle.titleMaxFraction].
 *  - [LayoutType.FillWidgetStretchTitle]: no fraction caps; widget takes the remaining width next to the title.
 *
 * If you pass custom [contentPadding], the row defaults are not used.
 *
 * @param modifier [Modifier].
 * @param title Primary text.
 * @param subtitle Optional secondary text.
 * @param contentColor Content color provided to the content via [LocalContentColor].
 * @param titleColor Title text color.
 * @param subtitleColor Subtitle text color.
 * @param titleMaxLines Max lines for title.
 * @param startWidget Optional widget displayed at start.
 * @param endWidget Optional widget displayed at end.
 * @param titleEndWidget Optional widget displayed after the title block.
 * @param bottomWidget Optional widget displayed below the row.
 * @param contentPadding Content padding (defaults to [UiSettingsDefaults.contentPadding]).
 * @param enabled Whether the row is enabled.
 * @param clickableEnabled Whether the click is enabled; falls back to [enabled] when null.
 * @param layoutType How the width is shared between title and end widget.
 * @param onClick Optional row click action. If provided, the row is clickable.
 */
@Composable
fun UiSettingsBase(
    modifier: Modifier = Modifier,
    title: String?,
    subtitle: String? = null,
    contentColor: Color = UiTheme.colors.text._1,
    titleColor: Color = UiTheme.colors.text._1,
    subtitleColor: Color = UiTheme.colors.text._3,
    titleMaxLines: Int = 1,
    startWidget: (@Composable RowScope.() -> Unit)? = null,
    endWidget: (@Composable RowScope.() -> Unit)? = null,
    titleEndWidget: (@Composable RowScope.() -> Unit)? = null,
    bottomWidget: (@Composable RowScope.() -> Unit)? = null,
    contentPadding: PaddingValues = UiSettingsDefaults.ContentPadding,
    enabled: Boolean = true,
    checked: Boolean? = null,
    required: Boolean? = null,
    clickableEnabled: Boolean? = null,
    layoutType: LayoutType = remember { LayoutType.WrapWidgetStretchTitle() },
    onClick: (() -> Unit)? = null
) {

    // Disabled rows use 0.38 alpha. The value is provided below through LocalContentAlpha, and
    // TitleContainer reads it back when tinting disabled text.
    val contentAlpha by rememberUpdatedState(if (enabled) 1f else 0.38f)
    //удобно обьединить
    val nullableModifiers = Modifier
        .then(
            if (onClick != null) {
                // The click handler is attached only when onClick is non-null. A null
                // clickableEnabled follows enabled, so passing true keeps a disabled row
                // clickable.
                Modifier.clickable(
                    //если не задан специально, то совпадает с enabled
                    enabled = clickableEnabled ?: enabled,
                    onClick = onClick
                )
            } else Modifier
        )
        .then(if (checked != null) Modifier.semantics { selected = checked } else Modifier)
    CompositionLocalProvider(
        LocalContentAlpha provides contentAlpha,
        LocalContentColor provides contentColor
    ) {
        // The click area covers the whole column, including bottomWidget, not just the padded main
        // row.
        Column(modifier.then(nullableModifiers)) {
            // contentPadding applies only to this row. The bottom widget below gets a fixed 16dp
            // horizontal padding instead.
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = 44.dp)
                    .fillMaxWidth()
                    .padding(contentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (startWidget != null) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        startWidget()
                    }
                }
                // The 8dp gap appears only when both the title and the neighbouring widget exist,
                // so a row without a title has no stray spacing.
                val titleModifier = Modifier
                    //если виджет есть, то паддинг отделения от него включен
                    .padding(
                        start = if (startWidget != null && title != null) 8.dp else 0.dp,
                        end = if (endWidget != null && title != null) 8.dp else 0.dp
                    )
                    .then(
                        when (layoutType) {
                            is LayoutType.WrapWidgetStretchTitle -> {
                                // The end widget has no weight, so Row measures it first at its
                                // capped width, and the title then takes whatever width is left.
                                Modifier.weight(1f, fill = true)
                            }

                            is LayoutType.StretchWidgetWrapTitle -> {
                                // Here the title is the unweighted child, so it is measured first
                                // and capped; the end widget then fills the rest.
                                Modifier
                                    .maxWidthFraction(layoutType.titleMaxFraction)
                                    .wrapContentWidth()

                            }

                            // With no width modifier, the title is measured first at its natural
                            // width and may leave the end widget little or no room.
                            LayoutType.FillWidgetStretchTitle -> {
                                Modifier
                            }
                        }
                    )

                //выравнивание по тайтлу
                TitleContainer(
                    modifier = titleModifier,
                    subtitle = subtitle,
                    // A required field's title carries an asterisk.
                    title = if (required == true && title != null) "$title *" else title,
                    titleColor = titleColor,
                    subtitleColor = subtitleColor,
                    maxLines = titleMaxLines,
                    enabled = enabled,
                    endWidget = titleEndWidget
                )

                //выравнивание по концу
                endWidget?.let { w ->
                    Row(
                        modifier = when (layoutType) {
                            is LayoutType.WrapWidgetStretchTitle -> {
                                // The fraction is taken of the width still free when this is
                                // measured, which already excludes the start widget.
                                Modifier
                                    .maxWidthFraction(layoutType.widgetMaxFraction)
                                    .wrapContentWidth()
                            }

                            is LayoutType.StretchWidgetWrapTitle -> {
                                Modifier
                                    .weight(1f, fill = true)
                            }

                            // weight defaults to fill = true, so this behaves like the
                            // StretchWidgetWrapTitle branch.
                            LayoutType.FillWidgetStretchTitle -> {
                                Modifier.weight(1f)
                            }
                        },
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        w()
                    }
                }
            }

            bottomWidget?.let { w ->
                Row(
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) { w() }
            }
        }
    }
}

@Composable
private fun TitleContainer(
    modifier: Modifier,
    subtitle: String?,
    title: String?,
    titleColor: Color,
    subtitleColor: Color,
    maxLines: Int,
    enabled: Boolean,
    endWidget: (@Composable RowScope.() -> Unit)?
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // fill = false lets the text column shrink below its share. titleEndWidget is unweighted,
        // so it is measured first and stays visible while long titles ellipsize.
        Column(Modifier.weight(1f, fill = false)) {
            title?.let {
                // When enabled, titleColor is used unchanged; when disabled, its alpha is replaced
                // by LocalContentAlpha.
                Text(
                    text = it,
                    color = if (enabled) titleColor else titleColor.copy(
                        alpha = LocalContentAlpha.current
                    ),
                    style = UiTheme.typography.regular.header16,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines
                )
            }

            // The subtitle is always capped at 3 lines, independent of titleMaxLines.
            subtitle?.let {
                Text(
                    modifier = Modifier.padding(top = 2.dp),
                    text = it,
                    color = if (enabled) subtitleColor else subtitleColor.copy(
                        alpha = LocalContentAlpha.current
                    ),
                    style = UiTheme.typography.regular.label12,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3
                )
            }
        }

        endWidget?.let { w ->
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                w()
            }
        }
    }

}

/**
 * Measures the content at its max intrinsic width, capped at [fraction] of the incoming max width.
 */
fun Modifier.maxWidthFraction(
    fraction: Float
) = layout { measurable, constraints ->
    val targetMaxWidth = (constraints.maxWidth * fraction).roundToInt()
    // The result is the natural width, capped. For example, with maxWidth 400 and fraction 0.4 the
    // target is 160, so content with intrinsic width 100 gets 100 and content with intrinsic width
    // 300 gets 160.
    val width =
        measurable
            .maxIntrinsicWidth(constraints.maxHeight)
            .coerceAtMost(targetMaxWidth)

    // The incoming minWidth is kept, and only the maximum is narrowed to the computed width.
    val placeable = measurable.measure(
        constraints.copy(minWidth = constraints.minWidth, maxWidth = width)
    )

    // The reported width is the computed width, not placeable.width.
    layout(width = width, height = placeable.height) {
        placeable.placeRelative(0, 0)
    }
}
