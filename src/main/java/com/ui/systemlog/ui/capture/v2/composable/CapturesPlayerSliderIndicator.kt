/*
 * Shows the slider's value label through the shared UiPlainSliderDefaults indicator, so a value of
 * 42 displays as "42".
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.runtime.Composable

import com.ui.core.ui.component.slider.UiPlainSliderDefaults

@Composable
internal fun CapturesPlayerSliderIndicator(
    // region val's
    value: Int
    // endregion
) {
    UiPlainSliderDefaults.Indicator(
        indicatorValue = value.toString()
    )
}
