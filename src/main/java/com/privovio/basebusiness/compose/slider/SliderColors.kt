package com.privovio.basebusiness.compose.slider

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/**
 * A colour for one part of the slider, given as a plain colour or a brush (gradient).
 */
@Immutable
class SliderBrushColor(
    val color: Color = Color.Unspecified,
    val brush: Brush? = null
) {
    val activeBrush: Brush
        get() = brush ?: SolidColor(color)
}

@Immutable
data class MaterialSliderColors(
    val thumbColor: SliderBrushColor,
    val disabledThumbColor: SliderBrushColor,
    val activeTrackColor: SliderBrushColor,
    val disabledActiveTrackColor: SliderBrushColor,
    val inactiveTrackColor: SliderBrushColor,
    val disabledInactiveTrackColor: SliderBrushColor,
    val activeTickColor: SliderBrushColor,
    val inactiveTickColor: SliderBrushColor
) {
    fun thumbColor(enabled: Boolean) = if (enabled) thumbColor else disabledThumbColor

    fun trackColor(enabled: Boolean, active: Boolean) = when {
        active -> if (enabled) activeTrackColor else disabledActiveTrackColor
        else -> if (enabled) inactiveTrackColor else disabledInactiveTrackColor
    }

    fun tickColor(active: Boolean) = if (active) activeTickColor else inactiveTickColor
}

object MaterialSliderDefaults {

    private val Blue = Color(0xFF006FFF)
    private val Grey = Color(0xFFDEE0E3)
    private val DisabledGrey = Color(0xFFB6B9BE)

    fun materialColors(
        thumbColor: SliderBrushColor = SliderBrushColor(Blue),
        disabledThumbColor: SliderBrushColor = SliderBrushColor(DisabledGrey),
        activeTrackColor: SliderBrushColor = SliderBrushColor(Blue),
        disabledActiveTrackColor: SliderBrushColor = SliderBrushColor(DisabledGrey),
        inactiveTrackColor: SliderBrushColor = SliderBrushColor(Grey),
        disabledInactiveTrackColor: SliderBrushColor = SliderBrushColor(Grey),
        activeTickColor: SliderBrushColor = SliderBrushColor(Color.White),
        inactiveTickColor: SliderBrushColor = SliderBrushColor(Blue)
    ) = MaterialSliderColors(
        thumbColor, disabledThumbColor, activeTrackColor, disabledActiveTrackColor,
        inactiveTrackColor, disabledInactiveTrackColor, activeTickColor, inactiveTickColor
    )
}
