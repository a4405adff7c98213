package com.ui.core.ui.component.checkbox

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState

/**
 * Holds the checkbox's [Colors], so the type reads UiCheckbox.Colors.
 */
class UiCheckbox {

    /**
     * The colours a checkbox is drawn with: of the check mark, the box and its border, for each
     * enabled state and toggle state.
     */
    @Stable
    interface Colors {
        val enabledCheckedColor: Color
        val disabledCheckedColor: Color
        val disabledIndeterminateColor: Color
        val enabledCheckedBoxColor: Color
        val disabledCheckedBoxColor: Color
        val enabledUncheckedBoxColor: Color
        val enabledBorderColor: Color
        val enabledCheckedBorderColor: Color
        val disabledBorderColor: Color

        @Composable
        fun checkmarkColor(enabled: Boolean, state: ToggleableState): State<Color>

        @Composable
        fun boxColor(enabled: Boolean, state: ToggleableState): State<Color>

        @Composable
        fun borderColor(enabled: Boolean, state: ToggleableState): State<Color>
    }
}
