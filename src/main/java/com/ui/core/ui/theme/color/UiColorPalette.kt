/*
 * Holds the app's light and dark colour themes and maps raw UiColor scales onto named roles: text,
 * text on coloured fills, icons, surfaces, scrim, divider and the base scales. Callers pick the
 * Light or Dark object and read these roles from it. Light builds every role from the plain
 * UiColor scales, and Dark builds the same roles from the matching _dark scales at the same steps.
 * All values are fixed when each object is first created.
 */
package com.ui.core.ui.theme.color

import androidx.compose.ui.graphics.Color
import com.ui.core.ui.color.UiColor

sealed class UiColorPalette {

    abstract val text: Text
    abstract val textOnColor: Text
    abstract val icon: Icon
    abstract val surface: Surface
    /**
     * A translucent overlay colour at 32% opacity, built from a different base colour in each
     * theme.
     */
    abstract val scrim: Color
    abstract val divider: Color

    abstract val base: Base

    /**
     * Four text shades; both themes fill _1 through _4 from scale steps 12, 10, 8 and 6 in that
     * order.
     */
    data class Text(
        val _1: Color,
        val _2: Color,
        val _3: Color,
        val _4: Color,
    )

    /**
     * Only neutral, primary and neutral_0d7 can be read from outside; positive, notice and
     * destructive are private and no getter here returns them.
     */
    data class Icon(
        val neutral: Color,
        val primary: Color,
        private val positive: Color,
        private val notice: Color,
        private val destructive: Color,
    ) {
        /** The neutral icon colour at 70% opacity. */
        val neutral_0d7: Color
            get() = neutral.copy(alpha = 0.7f)
    }

    /**
     * Wraps a SurfaceDepth scale. background, content and menu read its steps _0, _1 and _3 on
     * each access, and depth hands back the whole scale.
     */
    data class Surface(
        private val palette: UiColor.SurfaceDepth,
    ) {
        val depth: UiColor.SurfaceDepth
            get() = this.palette
        val background: Color
            get() = palette._0
        val content: Color
            get() = palette._1
        val menu: Color
            get() = palette._3
    }

    /**
     * Public callers can read the full neutral, blue, green, orange and red scales. The
     * alpha-neutral, navy, aqua, lime, yellow and purple scales are private.
     */
    data class Base(
        val neutral: UiColor.Palette12,
        private val neutralAlpha: UiColor.Palette12,
        val blue: UiColor.Palette10,
        private val navy: UiColor.Palette10,
        private val aqua: UiColor.Palette10,
        val green: UiColor.Palette10,
        private val lime: UiColor.Palette10,
        private val yellow: UiColor.Palette10,
        val orange: UiColor.Palette10,
        val red: UiColor.Palette10,
        private val purple: UiColor.Palette10,
    ) {
        /**
         * Step 6 of each scale, the same step that Icon uses for its primary, notice and
         * destructive colours.
         */
        val primary: Color
            get() = blue._6
        val notice: Color
            get() = orange._6
        val destructive: Color
            get() = red._6
    }

    data object Light : UiColorPalette() {
        override val text: Text = Text(
            _1 = UiColor.neutral._12,
            _2 = UiColor.neutral._10,
            _3 = UiColor.neutral._8,
            _4 = UiColor.neutral._6,
        )
        override val textOnColor: Text = Text(
            _1 = UiColor.neutral_alpha._12,
            _2 = UiColor.neutral_alpha._10,
            _3 = UiColor.neutral_alpha._8,
            _4 = UiColor.neutral_alpha._6,
        )
        override val icon: Icon = Icon(
            neutral = UiColor.neutral._8,
            primary = UiColor.blue._6,
            positive = UiColor.green._6,
            notice = UiColor.orange._6,
            destructive = UiColor.red._6,
        )
        override val surface: Surface = Surface(UiColor.surface)
        /**
         * Light dims with its darkest neutral step, neutral 12, at 32% alpha.
         */
        override val scrim: Color = UiColor.neutral._12.copy(alpha = 0.32F)
        override val divider: Color = UiColor.neutral._2
        override val base: Base = Base(
            neutral = UiColor.neutral,
            neutralAlpha = UiColor.neutral_alpha,
            blue = UiColor.blue,
            navy = UiColor.navy,
            aqua = UiColor.aqua,
            green = UiColor.green,
            lime = UiColor.lime,
            yellow = UiColor.yellow,
            orange = UiColor.orange,
            red = UiColor.red,
            purple = UiColor.purple,
        )
    }

    /**
     * Mirrors Light at every step, swapping each scale for its _dark counterpart.
     */
    data object Dark : UiColorPalette() {
        override val text: Text = Text(
            _1 = UiColor.neutral_dark._12,
            _2 = UiColor.neutral_dark._10,
            _3 = UiColor.neutral_dark._8,
            _4 = UiColor.neutral_dark._6,
        )
        override val textOnColor: Text = Text(
            _1 = UiColor.neutral_alpha_dark._12,
            _2 = UiColor.neutral_alpha_dark._10,
            _3 = UiColor.neutral_alpha_dark._8,
            _4 = UiColor.neutral_alpha_dark._6,
        )
        override val icon: Icon = Icon(
            neutral = UiColor.neutral_dark._8,
            primary = UiColor.blue_dark._6,
            positive = UiColor.green_dark._6,
            notice = UiColor.orange_dark._6,
            destructive = UiColor.red_dark._6,
        )
        override val surface: Surface = Surface(UiColor.surfaceDark)
        /**
         * Dark dims with pure black instead of a neutral step, at the same 32% alpha as Light.
         */
        override val scrim: Color = Color.Black.copy(alpha = 0.32F)
        override val divider: Color = UiColor.neutral_dark._2
        override val base: Base = Base(
            neutral = UiColor.neutral_dark,
            neutralAlpha = UiColor.neutral_alpha_dark,
            blue = UiColor.blue_dark,
            navy = UiColor.navy_dark,
            aqua = UiColor.aqua_dark,
            green = UiColor.green_dark,
            lime = UiColor.lime_dark,
            yellow = UiColor.yellow_dark,
            orange = UiColor.orange_dark,
            red = UiColor.red_dark,
            purple = UiColor.purple_dark,
        )
    }
}
