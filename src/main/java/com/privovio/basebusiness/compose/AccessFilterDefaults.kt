/*
 * Supplies colours and sizes for an access filter through one interface with two presets, Default
 * and Compact. Colours are composable getters read from UiTheme when accessed; sizes are fixed
 * values.
 */
package com.privovio.basebusiness.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ui.core.ui.theme.UiTheme

interface AccessFilterDefaults {

    val backgroundColor: Color
        @Composable get() = UiTheme.colors.surface.background

    val selectedBackgroundColor: Color
        @Composable get() = UiTheme.colors.base.neutral._0

    val itemBackgroundColor: Color
        @Composable get() = UiTheme.colors.base.neutral._0

    val textColor: Color
        @Composable get() = UiTheme.colors.text._3

    val selectedTextColor: Color
        @Composable get() = UiTheme.colors.base.blue._6

    val edgePadding: Dp
        get() = 16.dp

    val height: Dp
        get() = 40.dp

    /**
     * Default overrides nothing, so it keeps 16dp edge padding and 40dp height.
     */
    object Default : AccessFilterDefaults

    /**
     * Compact drops the outer background and edge padding, shows the selected item on the surface
     * background over neutral._3 items, and is 32dp tall.
     */
    object Compact : AccessFilterDefaults {

        override val backgroundColor: Color
            @Composable get() = Color.Transparent

        override val selectedBackgroundColor: Color
            @Composable get() = UiTheme.colors.surface.background

        override val itemBackgroundColor: Color
            @Composable get() = UiTheme.colors.base.neutral._3

        override val textColor: Color
            @Composable get() = UiTheme.colors.text._3

        override val selectedTextColor: Color
            @Composable get() = UiTheme.colors.base.blue._6

        override val edgePadding: Dp
            get() = 0.dp

        override val height: Dp
            get() = 32.dp
    }
}
