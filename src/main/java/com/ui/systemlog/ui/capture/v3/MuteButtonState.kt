/*
 * Mute button is either hidden, or shown with muted and enabled flags.
 */
package com.ui.systemlog.ui.capture.v3

sealed class MuteButtonState {
    data object Hidden : MuteButtonState()

    data class Visible(
        val isMuted: Boolean,
        val isEnabled: Boolean,
    ) : MuteButtonState()
}
