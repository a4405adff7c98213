/*
 * Receives every user and layout event from the player screen, one method per event, so one
 * implementation can serve all the screen's controls, seekbar, capture picks and placement
 * reports.
 */
package com.ui.systemlog.ui.capture.v3.composable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

interface Callbacks {
    fun onCloseClicked()

    fun onRetryClicked()

    fun onExportClicked()

    fun onPlayPauseClicked()

    fun onNextClicked()

    fun onPreviousClicked()

    fun onMuteToggled()

    fun onFullscreenToggled()

    fun onSeekbarValueChanged(percentage: Float)

    fun onSeekbarValueSet()

    fun onCapturesClicked(id: String)

    fun onPlaced(offset: Offset)

    fun onSizeChanged(size: IntSize)

    /**
     * Offset and size arrive in one call, so both describe the same layout pass.
     */
    fun onLandscapeThumbListPlaced(offset: Offset, size: IntSize)

    fun onLandscapeThumbListScrollableChanged(isScrollable: Boolean)
}
