/*
 * Lists the colour choices for a notification: two fixed presets, or a Custom set giving text and
 * background colours for both the plain and the focused look.
 */
package com.ui.core.ui.component.notifications

import androidx.compose.ui.graphics.Color

sealed interface UiNotificationColorPalette {

    data object LightBackground : UiNotificationColorPalette

    data object DarkBackground : UiNotificationColorPalette

    data class Custom(
        val text: Color,
        val focusedText: Color,
        val background: Color,
        val focusedBackground: Color,
        val hiddenItem1Background: Color,
        val hiddenItem2Background: Color,
    ) : UiNotificationColorPalette
}
