/*
 * Builds a settings row on top of UiSettingsBase. The caller's color choice sets both the title
 * color and a separate start-widget tint. The start and title-end slots come from explicit
 * content, or else from a leading icon or an info action. The end slot shows an optional summary
 * text followed by optional summary, custom and trailing icons, and the bottom slot always holds
 * an error widget. Enabled, checked, layout type and the click handler pass through unchanged, and
 * AccessSettingsWidgetTrailingValue draws the summary as end-aligned, ellipsized text.
 */
package com.privovio.basebusiness.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.ui.core.ui.alpha.LocalContentAlpha
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.UiSettingsBase
import com.ui.core.ui.component.settings.UiSettingsBase.LayoutType
import com.ui.core.ui.component.settings.UiSettingsButton
import com.ui.core.ui.component.settings.UiSettingsProperties
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingIcon
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme
import com.ui.core.ui.util.img.Image

@Composable
fun AccessSettingsButton(
    modifier: Modifier = Modifier,
    leadingIcon: CommonDrawable? = null,
    text: String,
    subtitle: String? = null,
    summary: String? = null,
    summaryColor: Color = UiTheme.colors.text._3.copy(alpha = LocalContentAlpha.current),
    summaryIcon: CommonDrawable? = null,
    endCustomIcon: CommonDrawable? = null,
    endCustomModifier: Modifier = Modifier,
    trailingIcon: CommonIcon? = UiSettingsProperties.defaultSettingsTrailingIcon,
    color: UiSettingsButton.ContentColor = UiSettingsButton.ContentColor.DEFAULT,
    enabled: Boolean = true,
    checked: Boolean? = null,
    error: String? = null,
    onClick: () -> Unit = remember { {} },
    infoAction: (() -> Unit)? = null,
    iconSize: Dp = 24.dp,
    endContent: (@Composable RowScope.() -> Unit)? = null,
    startContent: (@Composable RowScope.() -> Unit)? = null,
    layoutType: LayoutType = remember { LayoutType.WrapWidgetStretchTitle() },
) {
    // Title color: DEFAULT_WITH_BLUE_ICON keeps the default text color here and differs from
    // DEFAULT only in the start-widget tint below.
    val contentColor = when (color) {
        UiSettingsButton.ContentColor.DEFAULT -> UiTheme.colors.text._1
        UiSettingsButton.ContentColor.BLUE -> UiTheme.colors.base.blue._6
        UiSettingsButton.ContentColor.RED -> UiTheme.colors.base.red._6
        UiSettingsButton.ContentColor.DEFAULT_WITH_BLUE_ICON -> UiTheme.colors.text._1
    }
    // Start-widget tint: DEFAULT uses the neutral icon color, BLUE and DEFAULT_WITH_BLUE_ICON both
    // use base blue, and RED uses base red.
    val settingsWidgetStartColor = when (color) {
        UiSettingsButton.ContentColor.DEFAULT -> UiTheme.colors.icon.neutral
        UiSettingsButton.ContentColor.BLUE -> UiTheme.colors.base.blue._6
        UiSettingsButton.ContentColor.RED -> UiTheme.colors.base.red._6
        UiSettingsButton.ContentColor.DEFAULT_WITH_BLUE_ICON -> UiTheme.colors.base.blue._6
    }
    // An explicit startContent wins over leadingIcon, so iconSize and the tint above only take
    // effect when startContent is null; with both null the start slot is null.
    val startContextContent: (@Composable RowScope.() -> Unit)? = startContent ?: leadingIcon?.let {
        UiSettingsWidgetLeadingIcon(icon = it, iconSize = iconSize, iconTint = settingsWidgetStartColor)
    }
    // Same precedence as the start slot, endContent before infoAction, but the result goes to
    // titleEndWidget beside the title rather than into the end slot built below.
    val endContextContent: (@Composable RowScope.() -> Unit)? = endContent ?: infoAction?.let { UiSettingsWidgetInfo(onClick = it) }
    // bottomWidget is always supplied and receives error even when it is null, so how an absent
    // error looks is left to UiSettingsWidgetError.
    UiSettingsBase(
        modifier = modifier,
        title = text,
        subtitle = subtitle,
        titleColor = contentColor,
        startWidget = startContextContent,
        endWidget = {
            // Only the summary text is stacked in the column; the icons follow it in the row.
            Column(
                modifier = Modifier.weight(1f, fill = false).testAutomationId("endWidget"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                // With a null summary the weighted column is still emitted, just empty.
                summary?.let {
                    AccessSettingsWidgetTrailingValue(
                        text = it,
                        color = summaryColor,
                    )
                }
            }
            summaryIcon?.let {
                // The summary icon gets a fixed 20dp height and a 2dp start gap, independent of
                // iconSize.
                Image(
                    it,
                    Modifier
                        .height(20.dp)
                        .padding(start = 2.dp, top = 0.dp, bottom = 0.dp),
                )
            }
            endCustomIcon?.let {
                // Only endCustomModifier sizes this icon, so the caller controls its dimensions
                // and spacing.
                Image(
                    it,
                    endCustomModifier
                )
            }
            trailingIcon?.let {
                // trailingIcon defaults to the shared settings trailing icon, so a caller must
                // pass null explicitly to hide it.
                UiSettingsWidgetTrailingIcon(icon = it)
            }
        },
        titleEndWidget = endContextContent,
        bottomWidget = {
            UiSettingsWidgetError(
                error = error,
                modifier = Modifier
                    .padding(
                        bottom = 8.dp,
                    )
                    .testAutomationId("bottomWidget"),
            )
        },
        enabled = enabled,
        checked = checked,
        layoutType = layoutType,
        onClick = onClick,
    )
}

/**
 * Text longer than maxLines, two by default, is cut with an ellipsis.
 */
@Composable
fun AccessSettingsWidgetTrailingValue(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    maxLines: Int = 2,
    textAlign: TextAlign = androidx.compose.ui.text.style.TextAlign.End,
) {
    // Font size, weight and letter spacing are fixed, so only color, alignment, line count and
    // modifier can be changed by callers.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        letterSpacing = 0.sp,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
    )
}
