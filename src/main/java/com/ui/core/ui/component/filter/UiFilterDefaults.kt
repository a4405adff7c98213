/*
 * Supplies the colors, edge padding and height for filter styling as a sealed interface whose own
 * getters act as defaults, with two variants. Default inherits every value unchanged, while
 * Compact overrides all seven properties, giving a transparent background, a neutral item
 * background, zero edge padding and a 32 dp height. The color getters are @Composable because they
 * read UiTheme, so they can only be read during composition, whereas the Dp values are plain
 * getters.
 */
package com.ui.core.ui.component.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ui.core.ui.theme.UiTheme

sealed interface UiFilterDefaults {
    /**
     * Declares no overrides, so every value comes from the interface getters below.
     */
    object Default : UiFilterDefaults

    object Compact : UiFilterDefaults {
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

    /**
     * A variant changes any of these values only by overriding the getter.
     */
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
}
