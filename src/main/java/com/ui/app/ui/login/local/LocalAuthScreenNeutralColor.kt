/*
 * Returns UiTheme's base neutral `_8` color from the current theme; invokable only during
 * composition.
 */
package com.ui.app.ui.login.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ui.core.ui.theme.UiTheme

private object LocalAuthScreenNeutralColor {
    @Composable
    operator fun invoke(): Color = UiTheme.colors.base.neutral._8
}
