/*
 * Holds the immutable MvRx state of the player screen. It has the asynchronous ExoPlayer init
 * request, which starts as Uninitialized, plus layout info, visibility and resume flags, and an
 * optional Context. Updates go through copy().
 */
package com.ui.app.ui.main

import android.content.Context

import androidx.media3.exoplayer.ExoPlayer

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.domain.PlayerLayoutInfo

data class MainPlayerViewState(
    val initPlayerRequest: Async<ExoPlayer> = Uninitialized,
    val playerLayoutInfo: PlayerLayoutInfo = PlayerLayoutInfo(),
    val showPlayer: Boolean = false,
    val reStartOnResume: Boolean = false,
    val contextByUiMode: Context? = null,
) : MvRxState
