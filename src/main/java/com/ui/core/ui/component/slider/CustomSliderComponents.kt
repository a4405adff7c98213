package com.ui.core.ui.component.slider

/**
 * The layout ids of the plain sliders' parts (UiPlainSlider.kt); internal to the UI kit.
 */
internal enum class CustomSliderComponents {
    SLIDER,
    INDICATOR,
    THUMB,
    THUMB_END;
}
