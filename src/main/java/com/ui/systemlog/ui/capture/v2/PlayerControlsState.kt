/*
 * Immutable snapshot of player control visibility, button enabled flags and playing state.
 */
package com.ui.systemlog.ui.capture.v2

data class PlayerControlsState(
    val isVisible: Boolean,
    val playPauseEnabled: Boolean,
    val isPlaying: Boolean,
    val nextButtonEnabled: Boolean,
    val prevButtonEnabled: Boolean,
)
