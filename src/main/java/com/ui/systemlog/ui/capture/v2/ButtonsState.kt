/*
 * Groups the state of the player's four buttons so they render together.
 */
package com.ui.systemlog.ui.capture.v2

data class ButtonsState(
    val muteButtonState: MuteButtonState,
    val showFullscreenButton: Boolean,
    val directionButtonState: DirectionButtonState,
    val accessMethodButtonState: AccessMethodButtonState
)
