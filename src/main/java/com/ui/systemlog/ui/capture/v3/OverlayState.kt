/*
 * Holds only whether the playback overlay is visible.
 */
package com.ui.systemlog.ui.capture.v3

data class OverlayState(
    val isVisible: Boolean,
)
