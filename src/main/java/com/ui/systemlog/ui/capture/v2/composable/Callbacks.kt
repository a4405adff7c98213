/*
 * Declares the callbacks through which a capture player's UI reports user actions (playback,
 * navigation, close, toggles, retry, seeking) and its own placement and size.
 */
package com.ui.systemlog.ui.capture.v2.composable

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

interface Callbacks {
    fun onPlayPauseClicked()

    fun onNextClicked()
    fun onPreviousClicked()

    fun onCloseClicked()

    fun onFullscreenToggled()
    fun onMuteToggled()

    fun onRetryClicked()

    fun onSeekbarValueSet()
    fun onSeekbarValueChanged(percentage: Float)

    fun onPlaced(offset: Offset)
    fun onSizeChanged(size: IntSize)
}
