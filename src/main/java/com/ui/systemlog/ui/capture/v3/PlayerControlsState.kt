/*
 * Visibility, playing flag and per-button enabled flags for the playback controls.
 */
package com.ui.systemlog.ui.capture.v3

data class PlayerControlsState(
    val isVisible: Boolean,
    val playPauseEnabled: Boolean,
    val isPlaying: Boolean,
    val nextButtonEnabled: Boolean,
    val prevButtonEnabled: Boolean,
)
