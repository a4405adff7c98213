/*
 * Exposes UiTheme.colors.base.neutral._8 through invoke(), read from the theme at composition
 * time.
 */
package com.ui.app.ui.login.local

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ui.core.ui.theme.UiTheme

private object LoginSheetNoManualInputNeutralColor {
    @Composable
    operator fun invoke(): Color = UiTheme.colors.base.neutral._8
}
