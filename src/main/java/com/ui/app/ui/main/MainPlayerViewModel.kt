/*
 * Drives one looping video player for a screen and mirrors its lifecycle into view state. On
 * creation the view model reads the video's ETag with a HEAD request off the main thread. It then
 * builds the player on the main thread and publishes Loading, followed by Success or Fail, in
 * initPlayerRequest. showPlayer, onResume and onPaused start and pause playback through the shared
 * showPlayer and reStartOnResume flags, and they reach the player only through null-safe calls, so
 * they do nothing before it exists. Listener callbacks copy video dimensions into
 * playerLayoutInfo, and onCleared cancels the request and releases the player.
 */
package com.ui.app.ui.main

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.domain.ExoPlayerCase
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class MainPlayerViewModel(
    private val state: MainPlayerViewState,
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val exoPlayerCase: ExoPlayerCase
) : MvRxViewModel<MainPlayerViewState>(state), Player.Listener {
    /**
     * Null until the ETag request succeeds, and again after onCleared.
     */
    internal var player: ExoPlayer? = null
    /**
     * Held so onCleared can cancel a HEAD request that is still in flight.
     */
    private var initPlayerDisposable: Disposable? = null

    companion object : DaggerMvRxViewModelFactory<MainPlayerViewModel, MainPlayerViewState>(
        MainPlayerViewModel::class.java,
        { UlpInjector.getComponent(it).viewModelFactories() }
    )

    init {
        initPlayer()
    }

    private fun getVideoUrl(): String {
        return "https://media.vendor.example/video/pass_vertical.mp4"
    }

    // Reads the video's ETag with a HEAD request; empty when the server sends none.
    private fun loadPlayEtag(): Single<String> {
        val url = getVideoUrl()
        // execute() blocks the calling thread, which is why initPlayer subscribes to this Single
        // on the IO scheduler.
        return BusinessUtilsK.doOnIO(
            Single
                .create<Response> {
                    val request: Request = Request.Builder().url(url).head().build()
                    it.onSuccess(okHttpClient.newCall(request).execute())
                }
                .flatMap {
                    Single.just(it.header("etag") ?: "")
                }
        )
    }

    fun showPlayer(show: Boolean) = withState { state ->
        if (state.showPlayer == show) {
            return@withState
        }
        // true resumes the current item, since startPlay without a URL only calls play. false
        // pauses with reStartOnResume set to false, so a later onResume will not restart playback.
        show.takeIf { it }?.apply {
            startPlay()
        } ?: onPaused(false)
        setState {
            this.copy(showPlayer = show)
        }
    }

    private fun initPlayer() {
        setState {
            this.copy(initPlayerRequest = Loading())
        }
        // The success branch runs on the main thread. It builds the player from the URL and the
        // ETag, which is empty if the server sent none, loops the single item at full volume and
        // publishes the player as Success.
        initPlayerDisposable = loadPlayEtag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { etag ->
                    player = exoPlayerCase.getExoPlayer(getVideoUrl(), etag)
                    player?.addListener(this@MainPlayerViewModel)
                    player?.repeatMode = Player.REPEAT_MODE_ONE
                    player?.volume = 1F
                    setState {
                        this@setState.copy(
                            initPlayerRequest = Success(player!!),
                        )
                    }
                },
                {
                    it.printStackTrace()
                    setState {
                        this.copy(initPlayerRequest = Fail(it))
                    }
                }
            )
    }

    override fun onEvents(player: Player, events: Player.Events) {
        Timber.d("onEvents $events")
    }

    private fun startPlay(url: String? = null) {
        viewModelScope.launch {
            try {
                // With a URL the playlist is replaced and prepared before playing; with null the
                // current item just resumes.
                url?.also {
                    player?.clearMediaItems()
                    player?.setMediaItem(MediaItem.fromUri(url))
                    player?.prepare()
                }
                player?.play()
            } catch (e: Exception) {
                Timber.e("loadPlayUrl error ${e.printStackTrace()}")
            }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super<Player.Listener>.onVideoSizeChanged(videoSize)
        viewModelScope.launch(Dispatchers.Main) {
            // UNKNOWN sizes and a missing or idle player are skipped, so the layout keeps the last
            // real dimensions.
            if (videoSize != VideoSize.UNKNOWN && player != null && player?.playbackState != Player.STATE_IDLE) {
                with(videoSize) {
                    Timber.d("onVideoSizeChanged $videoSize  $width  $height")
                    setState {
                        this.copy(
                            playerLayoutInfo = playerLayoutInfo.copy(height = height, width = width),
                        )
                    }
                }

            }
        }
    }

    override fun onRenderedFirstFrame() {
        Timber.d("onRenderedFirstFrame")
        super<Player.Listener>.onRenderedFirstFrame()
    }

    fun onResume() = withState { state ->
        if (!state.showPlayer) {
            return@withState
        }
        // Playback restarts only if the last pause came during playback with the flag true, for
        // example a default onPaused() from a lifecycle pause.
        if (state.reStartOnResume) {
            WithData(
                viewModelScope
                    .launch(Dispatchers.Main) {
                        player?.play()
                    }
            )
        } else Otherwise
    }

    fun onPaused(reStartOnResume: Boolean = true) = withState {
        viewModelScope.launch(Dispatchers.Main) {
            // The flag is recorded only when the player was playing, so pausing an already paused
            // player keeps the earlier choice; pause() is issued either way.
            if (player != null && player?.isPlaying == true) {
                setState {
                    this.copy(reStartOnResume = reStartOnResume)
                }
            }
            player?.pause()
        }
    }


    fun refreshContextByUiMode(contextByUiMode: Context?) {
        setState {
            this.copy(contextByUiMode = contextByUiMode)
        }
    }

    override fun onCleared() {
        // Disposing first stops a pending ETag result from building a new player after release.
        initPlayerDisposable?.dispose()
        player?.release()
        player = null
        super.onCleared()
    }
}
