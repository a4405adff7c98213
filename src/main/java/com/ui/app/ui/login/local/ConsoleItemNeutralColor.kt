/*
 * Returns the current UiTheme base neutral `_8` color; callable only from composable code.
 */
package com.ui.app.ui.login.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ui.core.ui.theme.UiTheme

private object ConsoleItemNeutralColor {
    @Composable
    operator fun invoke(): Color = UiTheme.colors.base.neutral._8
}
