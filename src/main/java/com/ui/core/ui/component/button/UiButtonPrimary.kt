/*
 * Renders a filled button: the type picks a red or blue background with the theme's on-color
 * content, and the caller's text style is centered. Colors, fixed dimensions and the style are
 * each cached with remember. They are passed, with the caller's content, state flags and click
 * handler, to the shared UiButton composable.
 */
package com.ui.core.ui.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.theme.UiTheme

/**
 * text has no default but follows parameters that do, so callers usually pass it by name. style
 * defaults to the theme's bold header style, read at each call.
 */
@Composable
fun UiButtonPrimary(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: CommonIcon? = null,
    type: UiButtonPrimary.Type = UiButtonPrimary.Type.DEFAULT,
    text: String?,
    style: TextStyle = UiTheme.typography.bold.header16,
) {
    // STATE
    val c = UiTheme.colors
    // Rebuilt only when theme colors or type change. DEFAULT and HEAVY differ only in the enabled
    // background shade, and all three types share the same enabled and disabled content colors.
    val colors = remember(c, type) {
        when (type) {
            UiButtonPrimary.Type.ALERT -> UiButton.Colors(
                c.base.red._6,
                c.textOnColor._1,
                disabledBackground = c.base.red._3,
                disabledContent = c.textOnColor._4
            )
            UiButtonPrimary.Type.HEAVY -> UiButton.Colors(
                c.base.blue._7,
                c.textOnColor._1,
                disabledBackground = c.base.blue._3,
                disabledContent = c.textOnColor._4
            )
            UiButtonPrimary.Type.DEFAULT -> UiButton.Colors(
                c.base.blue._6,
                c.textOnColor._1,
                disabledBackground = c.base.blue._3,
                disabledContent = c.textOnColor._4
            )
        }
    }

    // Every size is a constant, so the same values come back whatever the theme holds.
    val dimens = remember(c) {
        UiButton.Dimens(
            height           = 40.dp,
            minWidth         = Dp.Unspecified,
            space            = 8.dp,
            iconSize         = 24.dp,
            textPadding      = PaddingValues(16.dp, 8.dp),
            circlePadding    = PaddingValues(8.dp),
            borderWidth      = 14.dp
        )
    }

    // Keyed on style, so the centered copy is rebuilt only when the passed style changes.
    val textStyle = remember(style) {
        style.copy(
            textAlign = TextAlign.Center
        )
    }

    // VIEW
    UiButton(
        modifier    = modifier,
        icon        = icon,
        text        = text,
        enabled     = enabled,
        loading     = loading,
        textStyle   = textStyle,
        colors      = colors,
        dimens      = dimens,
        onClick     = onClick,
    )
}
