package com.ui.core.ui.component.toolbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

/**
 * Sizes and colours the toolbar takes when the caller gives none.
 */
object UiToolbarDefaults {

    /** Height of a toolbar at the top of a screen. */
    val appBarHeight: Dp = 56.dp

    /** A toolbar at the top of a bottom sheet is lower. */
    val appBarBottomSheetHeight: Dp = 48.dp

    /** The toolbar sits on the screen's background. */
    val defaultBackground: Color
        @Composable get() = UiTheme.colors.surface.background

    fun contentPadding(horizontal: Dp = 16.dp, vertical: Dp = 0.dp): PaddingValues =
        PaddingValues(horizontal = horizontal, vertical = vertical)
}
