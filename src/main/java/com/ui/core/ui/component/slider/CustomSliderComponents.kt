package com.ui.core.ui.component.slider

/**
 * Private to this file; nothing outside it can use these values.
 */
private enum class CustomSliderComponents {
    SLIDER,
    INDICATOR,
    THUMB,
    THUMB_END;
}
