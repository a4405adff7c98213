/*
 * Renders a button with a transparent background and theme-colored content: blue by default, red
 * for the alert type. The overload without a type forwards to the full one with the default type.
 * The full overload resolves colors, fixed sizes and a centered bold text style, caching each with
 * remember. It then hands them, with the caller's content, flags and click handler, to the shared
 * UiButton composable.
 */
package com.ui.core.ui.component.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.common.CommonIcon
import com.ui.core.ui.theme.UiTheme

/**
 * Forwards its arguments by position, so their order must stay in step with the full overload's
 * parameter list. A call that omits type gets the default colors through either overload.
 */
@Composable
fun UiButtonPlain(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: CommonIcon? = null,
    text: String? = null,
) = UiButtonPlain(
    modifier,
    onClick,
    enabled,
    loading,
    icon,
    text,
    UiButtonPlain.Type.Default
)

@Composable
fun UiButtonPlain(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false,
    icon: CommonIcon? = null,
    text: String? = null,
    type: UiButtonPlain.Type = UiButtonPlain.Type.Default,
) {
    // STATE
    val c = UiTheme.colors
    // Cached per type and theme colors. The when has no else branch, so each new Type value needs
    // its own entry here. The background stays transparent whether enabled or not; only the
    // content shade changes, dropping to the lighter tone of the same hue when disabled.
    val colors = remember(type, c) {
        when (type) {
            UiButtonPlain.Type.Alert -> UiButton.Colors(
                Color.Transparent,
                c.base.red._6,
                disabledBackground = Color.Transparent,
                disabledContent = c.base.red._3
            )
            UiButtonPlain.Type.Default -> UiButton.Colors(
                Color.Transparent,
                c.base.blue._6,
                disabledBackground = Color.Transparent,
                disabledContent = c.base.blue._3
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
    val t = UiTheme.typography
    // Recomputed only when the theme typography object changes; it copies the bold header style
    // with centered alignment.
    val textStyle = remember(t) {
        t.bold.header16.copy(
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
