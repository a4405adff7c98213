/*
 * Gives composable callers the `_8` shade of UiTheme's base neutral palette through invoke().
 */
package com.ui.app.ui.login.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ui.core.ui.theme.UiTheme

private object LoginSheetManualInputNeutralColor {
    @Composable
    operator fun invoke(): Color = UiTheme.colors.base.neutral._8
}
