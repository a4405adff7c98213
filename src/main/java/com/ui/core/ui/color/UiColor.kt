/*
 * Defines fixed light and dark color palettes as Compose Color values, grouped in one singleton
 * object. Each hue has a ten-step Palette10 for the light set and a matching _dark Palette10 whose
 * steps run the other way, so the same index gives a pale tint in one set and a deep shade in the
 * other. Neutrals use the thirteen-entry Palette12, and surface layers use the five-entry
 * SurfaceDepth. Nothing here chooses between the light and dark sets; the reader picks which
 * property to use.
 */
package com.ui.core.ui.color

import androidx.compose.ui.graphics.Color

/**
 * Kotlin creates the object once, on first access, so every caller reads the same palette
 * instances.
 */
object UiColor {
    /**
     * Ten steps named _1 to _10, with no _0; in the light palettes _1 is the palest tint and _10
     * the deepest, e.g. navy._1 is 0xFFE5EBF5 and navy._10 is 0xFF001537.
     */
    data class Palette10(
        val _1: Color, val _2: Color, val _3: Color, val _4: Color, val _5: Color,
        val _6: Color, val _7: Color, val _8: Color, val _9: Color, val _10: Color
    )
    /**
     * Holds thirteen colors, _0 through _12, so destructuring yields thirteen components in that
     * order.
     */
    data class Palette12(
        val _0: Color, val _1: Color, val _2: Color, val _3: Color,
        val _4: Color, val _5: Color, val _6: Color, val _7: Color,
        val _8: Color, val _9: Color, val _10: Color, val _11: Color,
        val _12: Color
    )
    /**
     * Five surface colors indexed by depth, _0 to _4.
     */
    data class SurfaceDepth(
        val _0: Color, val _1: Color, val _2: Color, val _3: Color, val _4: Color
    )
    /**
     * _0 is 0xFFF4F5F6, the same value as neutral._2, and depths _1 through _4 are all plain
     * white, so the light set makes no distinction among depths above _0.
     */
    val surface = SurfaceDepth(Color(0xFFF4F5F6), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF))
    /**
     * Lightens step by step with depth, and the five values equal neutral_dark._0 through _4, so
     * editing one set without the other makes them drift apart.
     */
    val surfaceDark = SurfaceDepth(Color(0xFF131416), Color(0xFF1C1E21), Color(0xFF282B2F), Color(0xFF34383D), Color(0xFF42474D))
    /**
     * Each Color(0xAARRGGBB) literal is an ARGB Long, and the leading FF makes every hue step
     * fully opaque.
     */
    val navy = Palette10(
        Color(0xFFE5EBF5), Color(0xFFCCD8EC), Color(0xFF99B1D8), Color(0xFF668AC5), Color(0xFF3363B1),
        Color(0xFF003C9E), Color(0xFF00307E), Color(0xFF002767), Color(0xFF001E4F), Color(0xFF001537)
    )
    val blue = Palette10(
        Color(0xFFE5F1FF), Color(0xFFCCE2FF), Color(0xFF99C5FF), Color(0xFF66A9FF), Color(0xFF338CFF),
        Color(0xFF006FFF), Color(0xFF0059CC), Color(0xFF0048A6), Color(0xFF003880), Color(0xFF002759)
    )
    val aqua = Palette10(
        Color(0xFFECF9FF), Color(0xFFDAF4FF), Color(0xFFB5E9FE), Color(0xFF90DDFE), Color(0xFF6BD2FD),
        Color(0xFF46C7FD), Color(0xFF389FCA), Color(0xFF2E81A4), Color(0xFF23637F), Color(0xFF194659)
    )
    val green = Palette10(
        Color(0xFFEBFAEF), Color(0xFFD7F5E0), Color(0xFFB0EBC1), Color(0xFF88E0A2), Color(0xFF61D683),
        Color(0xFF39CC64), Color(0xFF2EA350), Color(0xFF258541), Color(0xFF1C6632), Color(0xFF144723)
    )
    val lime = Palette10(
        Color(0xFFF9FCED), Color(0xFFF2F9D8), Color(0xFFE7F3B8), Color(0xFFD9ED8E), Color(0xFFC4E34F),
        Color(0xFFAED222), Color(0xFF91AA33), Color(0xFF7B902B), Color(0xFF657623), Color(0xFF4A571A)
    )
    val yellow = Palette10(
        Color(0xFFFFFBE8), Color(0xFFFFF8D1), Color(0xFFFFF1A3), Color(0xFFFFE976), Color(0xFFFFE248),
        Color(0xFFFFDB1A), Color(0xFFCCAF15), Color(0xFFA68E11), Color(0xFF806E0D), Color(0xFF594D09)
    )
    val orange = Palette10(
        Color(0xFFFEF6E9), Color(0xFFFDEDD3), Color(0xFFFBDBA7), Color(0xFFF9CA7B), Color(0xFFF7B84F),
        Color(0xFFF5A623), Color(0xFFC4851C), Color(0xFF9F6C17), Color(0xFF7A5312), Color(0xFF563A0C)
    )
    val red = Palette10(
        Color(0xFFFDEBEC), Color(0xFFFCD8D8), Color(0xFFF9B0B2), Color(0xFFF6898B), Color(0xFFF36165),
        Color(0xFFF03A3E), Color(0xFFC02E32), Color(0xFF9C2628), Color(0xFF781D1F), Color(0xFF541416)
    )
    val purple = Palette10(
        Color(0xFFF6EEFC), Color(0xFFECDCF9), Color(0xFFDABAF4), Color(0xFFC797EE), Color(0xFFB575E9),
        Color(0xFFA252E3), Color(0xFF8242B6), Color(0xFF693594), Color(0xFF512971), Color(0xFF391D4F)
    )
    /**
     * Runs from pure white at _0 to the near-black 0xFF212327 at _12, and every entry is opaque.
     */
    val neutral = Palette12(
        Color(0xFFFFFFFF), Color(0xFFF9FAFA), Color(0xFFF4F5F6), Color(0xFFEEF0F1), Color(0xFFDEE0E3),
        Color(0xFFCDD1D5), Color(0xFFC2C6CB), Color(0xFF9FA5AD), Color(0xFF808893), Color(0xFF676F79),
        Color(0xFF50565E), Color(0xFF3B3F45), Color(0xFF212327)
    )
    /**
     * Every entry is white and only the alpha byte changes, rising from 0x02 at _0 to 0xFA at _12,
     * so the color that shows depends on what is drawn underneath.
     */
    val neutral_alpha = Palette12(
        Color(0x02FFFFFF), Color(0x0AFFFFFF), Color(0x19FFFFFF), Color(0x26FFFFFF), Color(0x38FFFFFF),
        Color(0x47FFFFFF), Color(0x70FFFFFF), Color(0x99FFFFFF), Color(0xB8FFFFFF), Color(0xC9FFFFFF),
        Color(0xDEFFFFFF), Color(0xEBFFFFFF), Color(0xFAFFFFFF)
    )
    /**
     * Dark hue palettes reverse the light order, with _1 the darkest and _10 the lightest;
     * navy_dark._1 is 0xFF0E1B2F, so swapping navy for navy_dark at the same index inverts
     * lightness.
     */
    val navy_dark = Palette10(
        Color(0xFF0E1B2F), Color(0xFF152847), Color(0xFF1E3967), Color(0xFF274C86), Color(0xFF3061A6),
        Color(0xFF4070BF), Color(0xFF678BC5), Color(0xFF8CA7D4), Color(0xFFB1C3E1), Color(0xFFD6E0F0)
    )
    val blue_dark = Palette10(
        Color(0xFF05254D), Color(0xFF083C7D), Color(0xFF0B53AD), Color(0xFF0E67D7), Color(0xFF277FF1),
        Color(0xFF4797FF), Color(0xFF80B7FF), Color(0xFFB3D4FF), Color(0xFFCCE2FF), Color(0xFFE5F1FF)
    )
    val aqua_dark = Palette10(
        Color(0xFF163C4B), Color(0xFF1F546B), Color(0xFF286E8A), Color(0xFF3186AA), Color(0xFF3DA9D6),
        Color(0xFF61BDE3), Color(0xFF82C7E5), Color(0xFFA1D3E7), Color(0xFFC0DEEA), Color(0xFFE0EEF5)
    )
    val green_dark = Palette10(
        Color(0xFF123F20), Color(0xFF19572C), Color(0xFF217339), Color(0xFF288A46), Color(0xFF2FA252),
        Color(0xFF37BE60), Color(0xFF71D68F), Color(0xFF90DFA8), Color(0xFFB4E9C4), Color(0xFFDFF6E6)
    )
    val lime_dark = Palette10(
        Color(0xFF2B320B), Color(0xFF404C10), Color(0xFF546515), Color(0xFF697E1B), Color(0xFF829C21),
        Color(0xFF9FBD28), Color(0xFFB2CB4D), Color(0xFFC1D775), Color(0xFFD2E29C), Color(0xFFE5EEC4)
    )
    val yellow_dark = Palette10(
        Color(0xFF2C2607), Color(0xFF463D0B), Color(0xFF695B11), Color(0xFF8C7A17), Color(0xFFAF981D),
        Color(0xFFDFBE16), Color(0xFFE8D573), Color(0xFFEADFA4), Color(0xFFF3EDCD), Color(0xFFF9F6E6)
    )
    val orange_dark = Palette10(
        Color(0xFF4B3108), Color(0xFF6E4A0C), Color(0xFF8E5F10), Color(0xFFAE7413), Color(0xFFCA8516),
        Color(0xFFE79813), Color(0xFFF0AF42), Color(0xFFF4C67B), Color(0xFFF8DAAA), Color(0xFFFBEAD0)
    )
    val red_dark = Palette10(
        Color(0xFF3E1416), Color(0xFF5C1F21), Color(0xFF913034), Color(0xFFB83D41), Color(0xFFDA5256),
        Color(0xFFEE6367), Color(0xFFF49A9D), Color(0xFFFCC0C2), Color(0xFFFDD8DA), Color(0xFFFEECEC)
    )
    val purple_dark = Palette10(
        Color(0xFF401C5F), Color(0xFF57257F), Color(0xFF6B2E9E), Color(0xFF7F36BA), Color(0xFF9A59CF),
        Color(0xFFB37CDE), Color(0xFFC29FDF), Color(0xFFD3BAE8), Color(0xFFE4D5F1), Color(0xFFF3ECF9)
    )
    /**
     * Reverses neutral, with the darkest 0xFF131416 at _0 and the near-white 0xFFF9FAFA at _12.
     */
    val neutral_dark = Palette12(
        Color(0xFF131416), Color(0xFF1C1E21), Color(0xFF282B2F), Color(0xFF34383D), Color(0xFF42474D),
        Color(0xFF50565E), Color(0xFF737C87), Color(0xFF99A0A8), Color(0xFFB7BCC2), Color(0xFFCBCED2),
        Color(0xFFDEE0E3), Color(0xFFECEDEF), Color(0xFFF9FAFA)
    )
    /**
     * Holds the same thirteen white-with-alpha values as neutral_alpha, so the two render
     * identically over the same background.
     */
    val neutral_alpha_dark = Palette12(
        Color(0x02FFFFFF), Color(0x0AFFFFFF), Color(0x19FFFFFF), Color(0x26FFFFFF), Color(0x38FFFFFF),
        Color(0x47FFFFFF), Color(0x70FFFFFF), Color(0x99FFFFFF), Color(0xB8FFFFFF), Color(0xC9FFFFFF),
        Color(0xDEFFFFFF), Color(0xEBFFFFFF), Color(0xFAFFFFFF)
    )
}
