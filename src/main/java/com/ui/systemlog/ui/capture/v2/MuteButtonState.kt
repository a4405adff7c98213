/*
 * The mute button is either hidden or shown with muted and enabled flags.
 */
package com.ui.systemlog.ui.capture.v2

sealed class MuteButtonState {

    data object Hidden : MuteButtonState()

    data class Visible(
        val isMuted: Boolean,
        val isEnabled: Boolean
    ) : MuteButtonState()
}
