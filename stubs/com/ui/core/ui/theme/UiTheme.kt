// Stand-in for the UI kit library's com.ui.core.ui.theme.UiTheme (library not served): the kit's theme. It
// provides the program's UiColorPalette (Light or Dark), the text styles, the window margins for the window size
// class, and the shapes; the MaterialTheme inside gets the program's MaterialColorPalette.
package com.ui.core.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ui.core.ui.theme.color.UiColorPalette
import com.ui.core.ui.theme.material.MaterialColorPalette
import com.ui.core.ui.theme.window.UiWindowSizeClass

object UiTheme {
    val colors: UiColorPalette
        @Composable @ReadOnlyComposable get() = LocalUiColors.current

    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalUiTypography.current

    val window: Window
        @Composable @ReadOnlyComposable get() = LocalUiWindow.current

    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalUiShapes.current

    val isDarkTheme: Boolean
        @Composable @ReadOnlyComposable get() = LocalUiColors.current == UiColorPalette.Dark

    /** Text styles by size; [bold] is [regular] in bold. */
    class Typography(val regular: Styles, val bold: Styles) {
        class Styles(weight: FontWeight) {
            val header28 = TextStyle(fontSize = 28.sp, lineHeight = 36.sp, fontWeight = weight)
            val header20 = TextStyle(fontSize = 20.sp, lineHeight = 28.sp, fontWeight = weight)
            val header18 = TextStyle(fontSize = 18.sp, lineHeight = 26.sp, fontWeight = weight)
            val header16 = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = weight)
            val body14 = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = weight)
            val label12 = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = weight)
        }
    }

    /** The margins for a window size class: wider windows get wider horizontal margins. */
    class Window(val sizeClass: UiWindowSizeClass) {
        val margin = Margin(
            h = Spacing(
                small = 8.dp,
                default = when (sizeClass) {
                    UiWindowSizeClass.COMPACT -> 16.dp
                    UiWindowSizeClass.MEDIUM -> 24.dp
                    UiWindowSizeClass.EXPANDED -> 32.dp
                },
                large = when (sizeClass) {
                    UiWindowSizeClass.COMPACT -> 24.dp
                    UiWindowSizeClass.MEDIUM -> 32.dp
                    UiWindowSizeClass.EXPANDED -> 48.dp
                },
            ),
            v = Spacing(small = 8.dp, default = 16.dp, large = 24.dp),
        )

        class Margin(val h: Spacing, val v: Spacing)

        class Spacing(val small: Dp, val default: Dp, val large: Dp) {
            /** A margin of its own size where the design asks for one. */
            fun custom(value: Dp): Dp = value
        }
    }

    class Shapes(val corner: Corners) {
        val card: Shape get() = RoundedCornerShape(corner.card)

        class Corners(val card: Dp)
    }
}

private val LocalUiColors = staticCompositionLocalOf<UiColorPalette> { UiColorPalette.Light }
private val LocalUiTypography = staticCompositionLocalOf {
    UiTheme.Typography(UiTheme.Typography.Styles(FontWeight.Normal), UiTheme.Typography.Styles(FontWeight.Bold))
}
private val LocalUiWindow = staticCompositionLocalOf { UiTheme.Window(UiWindowSizeClass.COMPACT) }
private val LocalUiShapes = staticCompositionLocalOf { UiTheme.Shapes(UiTheme.Shapes.Corners(card = 12.dp)) }

@Composable
fun UiTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    windowSizeClass: UiWindowSizeClass = UiWindowSizeClass.COMPACT,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalUiColors provides if (darkTheme) UiColorPalette.Dark else UiColorPalette.Light,
        LocalUiWindow provides UiTheme.Window(windowSizeClass),
    ) {
        MaterialTheme(colors = if (darkTheme) MaterialColorPalette.dark else MaterialColorPalette.light, content = content)
    }
}
