package com.ui.core.ui.component.tablayout

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.util.img.Icon
import com.ui.core.ui.util.stringPlain

/**
 * A composable function that displays a tab layout with customizable appearance and behavior.
 *
 * This component renders a row of tabs that can be selected or deselected. Each tab has an icon
 * and/or title, and can be styled according to the selected [UiTabStyleOption]. The layout
 * automatically handles selection state appearance and click interactions.
 *
 * @param modifier Modifier to be applied to the tab layout container.
 * @param tabs The set of tabs to display, containing tab items and their configurations.
 * @param enabled Whether this component is enabled for user interaction.
 * @param option The style configuration to apply to the tab layout (e.g., default, dark background, blue selected tab).
 * @param onClick Lambda function to be invoked when a tab is clicked, receives the clicked tab as parameter.
 */
@Composable
fun UiTabLayout(
    modifier: Modifier = Modifier,
    tabs: UiTabs,
    enabled: Boolean = true,
    option: UiTabStyleOption = UiTabStyleOption.DEFAULT,
    onClick: (tab: UiTab) -> Unit,
) {
    // These values are remembered per option, so recomposition with the same option reuses them.
    val colors = rememberUiTabLayoutColors(option)
    val textStyle = rememberUiTabTextStyle(option)
    val cornerRadius = rememberUiTabCornerRadius(option)
    // The outer box clips to the theme's card shape before painting the background, so the tab
    // strip shows the card's corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(UiTheme.shapes.card)
            .background(colors.background),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each tab gets weight(1f), so all tabs share the row width equally whatever their
            // text. For example, a 328dp row loses 10dp to padding and 8dp to the two 4dp gaps
            // between three tabs, leaving about 103.3dp per tab.
            tabs.tabs.forEach { tab ->
                val tabModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .weight(1f)
                    .let { base ->
                        tab.automationName?.let { base.testAutomationId(it, tab.selected) } ?: base
                    }
                // A tab reacts to clicks only when both the layout and the tab itself are enabled.
                // Otherwise its text and icon are drawn at 0.3 alpha.
                UiTabItem(
                    modifier = tabModifier,
                    title = tab.title?.stringPlain(),
                    icon = tab.icon,
                    selected = tab.selected,
                    onClick = { onClick(tab) },
                    colors = colors,
                    style = textStyle,
                    enabled = enabled && tab.enabled,
                    iconContentDescription = tab.iconContentDescription,
                    cornerRadius = cornerRadius,
                )
            }
        }
    }
}

/**
 * A composable function that displays a single tab item within the tab layout.
 *
 * @param modifier Modifier to be applied to the tab item.
 * @param title The text to display for the tab, or null if no text should be displayed.
 * @param icon The icon to display for the tab, or null if no icon should be displayed.
 * @param selected Whether this tab is currently selected.
 * @param onClick Lambda function to be invoked when this tab is clicked.
 * @param colors The color configuration to use for this tab based on its state.
 * @param style The text style to apply to the tab title.
 * @param enabled Whether this tab is enabled for user interaction.
 * @param iconContentDescription Content description for accessibility purposes for the icon.
 * @param cornerRadius Corner radius of the tab item
 */
@Composable
private fun UiTabItem(
    modifier: Modifier = Modifier,
    title: String?,
    icon: CommonIcon?,
    selected: Boolean,
    onClick: () -> Unit,
    colors: UiTabLayoutColors,
    style: TextStyle,
    enabled: Boolean,
    iconContentDescription: String?,
    cornerRadius: Dp,
) {
    val backgroundColor by animateColorAsState(
        targetValue = remember(selected, colors) {
            if (selected) colors.selected else colors.unSelected
        },
        label = "backgroundColorAnimation",
    )
    // This is a fully transparent copy of neutral._0. Fading the border to or from it interpolates
    // from that colour's channels rather than from black.
    val transparent = transparentColor(UiTheme.colors)
    val boarderColor by animateColorAsState(
        targetValue = remember(selected, colors, transparent) {
            if (selected) colors.selectedBorder else transparent
        },
        label = "boarderColorAnimation",
    )

    // The clip comes before drawBehind and clickable, so the fill, the border and the ripple all
    // follow the rounded corners. heightIn keeps a tab at least 32dp tall even when it has no icon
    // and no title.
    val cardModifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .heightIn(min = 32.dp)
        .clip(RoundedCornerShape(cornerRadius))
        .drawBehind {
            // The border is drawn after the fill so that it sits on top. Both animated colours are
            // read here, inside the draw lambda, so each animation frame only redraws and does not
            // recompose.
            drawRect(backgroundColor)
            drawRoundRect(
                color = boarderColor,
                cornerRadius = CornerRadius(cornerRadius.toPx()),
                style = Stroke(width = 1.dp.toPx()),
            )
        }
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = colors.ripple),
            enabled = enabled,
            onClick = onClick,
        )

    val textColor = remember(selected, enabled, colors) {
        withEnabledState(if (selected) colors.textSelected else colors.textUnselected, enabled)
    }
    Box(
        modifier = cardModifier,
        contentAlignment = Alignment.Center,
    ) {
        // With an icon, the content height is 6 + 24 + 4 + the text height + 6 dp. Without an
        // icon, the padding is dropped and only the text remains.
        Column(
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .iconVerticalPadding(icon),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is tinted with the same colour as the title, so it also fades when the tab
            // is disabled.
            icon?.let {
                Icon(
                    icon = it,
                    modifier = Modifier.size(24.dp),
                    tint = textColor,
                    contentDescription = iconContentDescription,
                )
            }

            // The title stays on one line and is cut with an ellipsis when the equal-width slot is
            // too narrow.
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .wrapContentWidth()
                        .wrapContentHeight(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = style,
                )
            }
        }
    }
}

/**
 * Alpha 0 makes this colour invisible, but its RGB channels are still those of neutral._0.
 */
private fun transparentColor(palette: UiColorPalette) = palette.base.neutral._0.copy(alpha = 0f)

@Composable
private fun rememberUiTabLayoutColors(
    option: UiTabStyleOption,
): UiTabLayoutColors {
    val colors = UiTheme.colors
    return remember(colors, option) {
        // The UiTabLayoutColors arguments are positional, so their order must match the
        // constructor. Each when here is an expression and must cover every palette, so adding a
        // palette needs a branch under every option.
        when (option) {
            UiTabStyleOption.DEFAULT -> when (colors) {
                UiColorPalette.Light -> {
                    UiTabLayoutColors(
                        colors.base.neutral._0,
                        colors.text._3,
                        colors.base.blue._6,
                        colors.base.neutral._1,
                        colors.base.neutral._4,
                        transparentColor(colors),
                        colors.base.neutral._0,
                    )
                }

                UiColorPalette.Dark -> {
                    UiTabLayoutColors(
                        colors.base.neutral._1,
                        colors.text._3,
                        colors.base.blue._6,
                        colors.base.neutral._0,
                        Color.Black,
                        transparentColor(colors),
                        colors.base.neutral._1,
                    )
                }
            }

            UiTabStyleOption.DARK_BACKGROUND -> when (colors) {
                UiColorPalette.Light -> {
                    UiTabLayoutColors(
                        colors.base.neutral._2,
                        colors.text._3,
                        colors.base.blue._6,
                        colors.base.neutral._0,
                        colors.base.neutral._4,
                        transparentColor(colors),
                        colors.base.neutral._2,
                    )
                }

                UiColorPalette.Dark -> {
                    UiTabLayoutColors(
                        colors.base.neutral._2,
                        colors.text._3,
                        colors.base.blue._6,
                        colors.base.neutral._0,
                        colors.base.neutral._4,
                        transparentColor(colors),
                        colors.base.neutral._2,
                    )
                }
            }

            UiTabStyleOption.BLUE_SELECTED_TAB -> when (colors) {
                UiColorPalette.Light -> {
                    // This option takes the dark palette's text._1 even when the light palette is
                    // active.
                    UiTabLayoutColors(
                        colors.base.neutral._0,
                        colors.text._3,
                        UiColorPalette.Dark.text._1,
                        colors.base.blue._6,
                        colors.base.neutral._4,
                        transparentColor(colors),
                        colors.base.neutral._0,
                    )
                }

                UiColorPalette.Dark -> {
                    UiTabLayoutColors(
                        colors.base.neutral._2,
                        colors.text._3,
                        colors.text._1,
                        colors.base.blue._6,
                        Color.Black,
                        transparentColor(colors),
                        colors.base.neutral._2,
                    )
                }
            }

            // In this style the container and the unselected tabs use the transparent colour, and
            // blue._6 is passed again for the selected border.
            UiTabStyleOption.BLUE_BORDER_SELECTED_TAB -> when (colors) {
                UiColorPalette.Light -> {
                    UiTabLayoutColors(
                        transparentColor(colors),
                        colors.text._3,
                        colors.base.blue._6,
                        transparentColor(colors),
                        colors.base.neutral._4,
                        colors.base.blue._6,
                        colors.surface.background,
                    )
                }

                UiColorPalette.Dark -> {
                    UiTabLayoutColors(
                        transparentColor(colors),
                        colors.text._3,
                        colors.base.blue._6,
                        transparentColor(colors),
                        colors.base.neutral._4,
                        colors.base.blue._6,
                        colors.surface.background,
                    )
                }
            }
        }
    }
}

/**
 * Adds 6.dp vertical padding when an icon is present.
 */
private fun Modifier.iconVerticalPadding(icon: CommonIcon?): Modifier =
    icon?.let { padding(vertical = 6.dp) } ?: this

@Composable
private fun rememberUiTabCornerRadius(
    option: UiTabStyleOption,
) = remember(option) {
    // BLUE_BORDER_SELECTED_TAB uses an 8dp radius and all other options use 6dp. Because every
    // option is listed, adding a new one fails compilation until it is placed here.
    when (option) {
        UiTabStyleOption.BLUE_BORDER_SELECTED_TAB -> 8.dp
        UiTabStyleOption.DEFAULT,
        UiTabStyleOption.DARK_BACKGROUND,
        UiTabStyleOption.BLUE_SELECTED_TAB,
            -> 6.dp
    }
}

@Composable
private fun rememberUiTabTextStyle(
    option: UiTabStyleOption,
): TextStyle {
    val typography = UiTheme.typography
    return remember(option) {
        // DEFAULT, DARK_BACKGROUND and BLUE_BORDER_SELECTED_TAB all use regular body14. Only
        // BLUE_SELECTED_TAB switches to bold.
        when (option) {
            UiTabStyleOption.DEFAULT -> typography.regular.body14

            UiTabStyleOption.DARK_BACKGROUND -> typography.regular.body14

            UiTabStyleOption.BLUE_SELECTED_TAB -> typography.bold.body14

            UiTabStyleOption.BLUE_BORDER_SELECTED_TAB -> typography.regular.body14
        }
    }
}

/**
 * copy sets alpha to exactly 0.3 instead of scaling the existing alpha, so a colour that was
 * already translucent ends up at 0.3 as well.
 */
private fun withEnabledState(color: Color, enabled: Boolean) = if (enabled) {
    color
} else {
    color.copy(alpha = 0.3f)
}
