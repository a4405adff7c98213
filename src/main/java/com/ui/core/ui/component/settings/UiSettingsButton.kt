/*
 * Builds a settings row by mapping a color variant and optional pieces onto UiSettingsBase. It
 * first picks text and icon colors from ContentColor, then fills the base slots: a leading icon, a
 * trailing column with the summary followed by the trailing icon, an info widget after the title,
 * and an error widget below. An explicit startWidget takes precedence over drawable, and
 * infoWidget takes precedence over onInfoClick. The bottom error slot is passed every time, even
 * when error is null.
 */
package com.ui.core.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.common.CommonDrawable
import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetError
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetInfo
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetLeadingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingIcon
import com.ui.core.ui.component.settings.widget.UiSettingsWidgetTrailingValue
import com.ui.core.ui.component.util.testAutomationId
import com.ui.core.ui.theme.UiTheme

/**
 * Holds only the ContentColor variants used by the UiSettingsButton function.
 */
class UiSettingsButton {
    /**
     * Each variant sets the title color and the icon tint together, so one choice keeps the row
     * consistent.
     */
    enum class ContentColor {
        DEFAULT,
        DEFAULT_WITH_BLUE_ICON,
        BLUE,
        RED
    }
}

/**
 * Платформонезависимый компонент строки "настройка"
 *
 * @param modifier модификатор
 * @param text заголовок настройки
 * @param subtitle подзаголовок настройки
 * @param trailingIcon иконка
 * @param checked значение чекбокса (если есть)
 * @param onClick обратный вызов при клике
 * @param onInfoClick обратный вызов по нажатиям на иконку инфы
 * @param leadingIconSize размер иконки
 * @param startWidget виджет в начале настройки
 */
@Composable
public fun UiSettingsButton(
    modifier: Modifier = Modifier,
    drawable: CommonDrawable? = null,
    text: String,
    subtitle: String? = null,
    summary: String? = null,
    trailingIcon: CommonIcon? = UiSettingsProperties.defaultSettingsTrailingIcon,
    contentColor: UiSettingsButton.ContentColor = UiSettingsButton.ContentColor.DEFAULT,
    enabled: Boolean = true,
    checked: Boolean? = null,
    error: String? = null,
    onClick: () -> Unit = remember { {} },
    onInfoClick: (() -> Unit)? = null,
    leadingIconSize: Dp = 24.dp,
    infoWidget: @Composable (RowScope.() -> Unit)? = null,
    startWidget: @Composable (RowScope.() -> Unit)? = null,
    layoutType: UiSettingsBase.LayoutType = remember { UiSettingsBase.LayoutType.WrapWidgetStretchTitle() }
) {
    // Only BLUE and RED change the title color; both DEFAULT variants keep the primary text color.
    val textColor = when (contentColor) {
        UiSettingsButton.ContentColor.DEFAULT,
        UiSettingsButton.ContentColor.DEFAULT_WITH_BLUE_ICON -> UiTheme.colors.text._1

        UiSettingsButton.ContentColor.BLUE -> UiTheme.colors.base.blue._6
        UiSettingsButton.ContentColor.RED -> UiTheme.colors.base.red._6
    }

    // DEFAULT_WITH_BLUE_ICON is the one variant where the icon tint differs from the title color:
    // default text with a blue icon.
    val iconColor = when (contentColor) {
        UiSettingsButton.ContentColor.DEFAULT -> UiTheme.colors.icon.neutral
        UiSettingsButton.ContentColor.DEFAULT_WITH_BLUE_ICON,
        UiSettingsButton.ContentColor.BLUE -> UiTheme.colors.base.blue._6

        UiSettingsButton.ContentColor.RED -> UiTheme.colors.base.red._6
    }

    // onClick defaults to an empty lambda and is never null here, so the base row is always
    // clickable, with the click gated by enabled.
    UiSettingsBase(
        modifier = modifier,
        title = text,
        subtitle = subtitle,
        titleColor = textColor,
        startWidget = startWidget ?: drawable?.let {
            // UiSettingsWidgetLeadingIcon returns a slot lambda instead of drawing directly, so
            // the icon is only built into the row when no explicit startWidget is given.
            UiSettingsWidgetLeadingIcon(
                modifier = Modifier.testAutomationId("startWidget"),
                icon = it,
                iconSize = leadingIconSize,
                iconTint = iconColor
            )
        },
        endWidget = {
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .testAutomationId("endWidget"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                // The column has weight without fill, so a long summary shrinks and ellipsizes
                // instead of pushing the trailing icon out; with no summary it stays empty.
                summary?.let {
                    UiSettingsWidgetTrailingValue(text = it)
                }
            }
            trailingIcon?.let {
                UiSettingsWidgetTrailingIcon(icon = it)
            }
        },
        titleEndWidget = (infoWidget ?: onInfoClick?.let {
            // With neither infoWidget nor onInfoClick, the title block gets no end widget.
            UiSettingsWidgetInfo(
                onClick = it,
            )
        }),
        bottomWidget = {
            UiSettingsWidgetError(
                modifier = Modifier.padding(bottom = 8.dp).testAutomationId("bottomWidget"),
                error = error
            )
        },
        enabled = enabled,
        checked = checked,
        layoutType = layoutType,
        onClick = onClick,
    )
}
