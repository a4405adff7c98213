/*
 * Maps the app's own UiColorPalette onto Material Colors for the light and dark themes. Each
 * getter builds a new Colors value on every read from the matching palette.
 */
package com.ui.core.ui.theme.material

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.material.darkColors

import com.ui.core.ui.theme.color.UiColorPalette

object MaterialColorPalette {

    /**
     * The on-colors for primary, secondary and error come from the Dark palette's text._1, while
     * background and surface content use the Light palette's own text._1.
     */
    val light: Colors get() = with(UiColorPalette.Light) {
        lightColors(
            primary = base.primary,
            primaryVariant = base.blue._7,
            secondary = base.primary,
            secondaryVariant = base.blue._7,
            background = surface.background,
            surface = surface.content,
            error = base.destructive,
            onPrimary = UiColorPalette.Dark.text._1,
            onSecondary = UiColorPalette.Dark.text._1,
            onBackground = text._1,
            onSurface = text._1,
            onError = UiColorPalette.Dark.text._1
        )
    }

    /**
     * Primary and secondary use base.blue._6 instead of base.primary, and every on-color comes
     * from the Dark palette.
     */
    val dark: Colors get() = with(UiColorPalette.Dark) {
        darkColors(
            primary = base.blue._6,
            primaryVariant = base.blue._7,
            secondary = base.blue._6,
            secondaryVariant = base.blue._7,
            background = surface.background,
            surface = surface.content,
            error = base.destructive,
            onPrimary = text._1,
            onSecondary = text._1,
            onBackground = text._1,
            onSurface = text._1,
            onError = text._1
        )
    }
}
