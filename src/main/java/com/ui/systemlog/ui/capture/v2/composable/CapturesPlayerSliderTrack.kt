/*
 * Draws the player slider track through UiPlainSliderDefaults, following the given SliderState,
 * with the white20 color resource for the track and blue6 for its active part.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import com.ui.core.ui.component.slider.UiPlainSliderDefaults
import com.ui.systemlog.R

@Composable
internal fun CapturesPlayerSliderTrack(
    // region val's
    sliderState: SliderState
    // endregion
) {
    UiPlainSliderDefaults.Track(
        sliderState = sliderState,
        color = colorResource(id = R.color.white20),
        activeColor = colorResource(id = R.color.blue6)
    )
}
