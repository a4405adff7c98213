/*
 * Declares one font family whose four bundled font files cover the regular, bold, light and black
 * weights.
 */
package com.ui.core.ui.theme.text

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.ui.core.ui.R

object UiFont {
    /**
     * The first Font gives no weight, so it takes the default FontWeight.Normal.
     */
    val UiSans = FontFamily(
        Font(R.font.ui_sans_regular),
        Font(R.font.ui_sans_bold, weight = FontWeight.Bold),
        Font(R.font.ui_sans_light, weight = FontWeight.Light),
        Font(R.font.ui_sans_black, weight = FontWeight.Black)
    )
}
