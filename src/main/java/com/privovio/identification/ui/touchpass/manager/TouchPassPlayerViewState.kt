/*
 * Immutable screen state: the player request, video dimensions for layout, and whether to resume
 * playback after a pause.
 */
package com.privovio.identification.ui.touchpass.manager

import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class TouchPassPlayerViewState(
    val initPlayerRequest: Async<ExoPlayer> = Uninitialized,
    val playerLayoutInfo: PlayerLayoutInfo = PlayerLayoutInfo(),

    // 用于恢复暂停选项
    val reStartOnResume: Boolean = false
) : MvRxState
