/*
 * Runs a looping video player for a screen and keeps the player and the video size in MvRx view
 * state. On creation it sends a HEAD request for the video's etag on an IO thread. Back on the
 * main thread it builds a player through the injected player case, passing the etag, or an empty
 * etag if the request fails. It sets the player to repeat at full volume, publishes it as Success
 * and starts playback. As a player listener it copies known video sizes into layout info. onPaused
 * and onResume pause playback and restart it, and onCleared disposes the pending request and
 * releases the player.
 */
package com.privovio.identification.ui.touchpass.manager

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.domain.ExoPlayerCase
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.identification.inject.IdentificationComponent
import com.privovio.identification.inject.IdentificationInjector
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class TouchPassPlayerViewModel(
    private val state: TouchPassPlayerViewState,
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val touchPassPlayerCase: ExoPlayerCase,
) : MvRxViewModel<TouchPassPlayerViewState>(state), Player.Listener {

    /**
     * Null until either etag callback runs, and again after onCleared, so every use goes through a
     * safe call.
     */
    private var player: ExoPlayer? = null

    /**
     * Kept so onCleared can cancel a HEAD request that is still running.
     */
    private var etagDisposable: Disposable? = null

    /**
     * The HEAD request and the player both use this one address, so the etag that is read belongs
     * to the video that is played.
     */
    private fun getVideoUrl(): String {
        return "https://media.vendor.example/access/touchpass/applepass_vertical.mp4"
    }

    // HEAD request to read the video's etag
    private fun loadPlayEtag(): Single<String> {
        val url = getVideoUrl()
        return with(BusinessUtilsK) {
            Single.create<Response> {
                val request = Request.Builder()
                    .url(url)
                    .head()
                    .build()
                // execute() blocks the calling thread. Any exception it throws reaches the error
                // callback in initPlayer, or is dropped once onCleared has disposed the request.
                try {
                    it.onSuccess(okHttpClient.newCall(request).execute())
                } catch (e: Exception) {
                    it.tryOnError(e)
                }
            }.flatMap {
                // A response without an etag header becomes an empty string, the same value the
                // failure path passes to the player case.
                Single.just(it.header("etag") ?: "")
            }.doOnIO()
        }
    }

    /**
     * The request is marked Loading first; both callbacks below end in Success, so this flow never
     * sets a Fail state.
     */
    private fun initPlayer() {
        setState {
            copy(
                initPlayerRequest = Loading()
            )
        }
        // The blocking HEAD call runs on the IO scheduler and results arrive on the main thread,
        // where the player is created and state is set.
        etagDisposable = loadPlayEtag()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { etag ->
                    val videoUrl = getVideoUrl()
                    player = touchPassPlayerCase.getExoPlayer(videoUrl, etag)
                    player?.addListener(this)
                    // REPEAT_MODE_ONE replays the single video endlessly.
                    player?.repeatMode = Player.REPEAT_MODE_ONE
                    player?.volume = 1f
                    setState {
                        copy(
                            initPlayerRequest = Success(player!!)
                        )
                    }
                    // With no URL, startPlay skips setMediaItem and prepare and only calls play on
                    // the player the case returned.
                    startPlay()
                },
                {
                    // A failed etag request still produces a player, built with an empty etag, so
                    // the screen gets a player rather than an error state.
                    player = touchPassPlayerCase.getExoPlayer(getVideoUrl(), "")
                    player?.addListener(this)
                    player?.repeatMode = Player.REPEAT_MODE_ONE
                    player?.volume = 1f
                    setState {
                        copy(
                            initPlayerRequest = Success(player!!)
                        )
                    }
                    // Passing the URL makes startPlay set and prepare the media item itself before
                    // playing.
                    startPlay(getVideoUrl()) // 尝试播放
                    it.printStackTrace()
                }
            )
    }

    init {
        initPlayer()
    }

    override fun onEvents(player: Player, events: Player.Events) {
        Timber.d("onEvents ${events.toString()}")
    }

    /*
    * 设置player播放
    * */
    private fun startPlay(videoUrl:String? = null){
        // Exceptions from the player calls are logged and swallowed, so a failed start does not
        // propagate out of the callback.
        try {
            videoUrl?.let {
                player?.setMediaItem(MediaItem.fromUri(videoUrl))
                player?.prepare()
            }
            player?.play()
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e("loadPlayUrl error ${e.message}")
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
        // Sizes are stored only when known and while a non-idle player exists; for example, a
        // 1080x1920 frame writes width 1080 and height 1920 into playerLayoutInfo.
        if (videoSize != VideoSize.UNKNOWN) {
            val player = this.player
            if (player == null || player.playbackState == Player.STATE_IDLE) {
                return
            }
            Timber.d("onVideoSizeChanged ${videoSize}  ${videoSize.width}  ${videoSize.height}")
            setState {
                copy(
                    playerLayoutInfo = playerLayoutInfo.copy(
                        width = videoSize.width, height = videoSize.height
                    )
                )
            }
        }
    }

    override fun onRenderedFirstFrame() {
        Timber.d("onRenderedFirstFrame")
        super.onRenderedFirstFrame()
    }

    fun onResume() {
        // Playback restarts only if onPaused earlier found the player playing and set the flag.
        withState { state ->
            if (state.reStartOnResume) {
                viewModelScope.launch {
                    player?.play()
                }
            }
        }
    }

    fun onPaused() {
        // Checked before pausing, because isPlaying is false once pause runs and the flag would
        // then never be set.
        if (player?.isPlaying == true) {
            setState {
                copy(reStartOnResume = true)
            }
        }
        viewModelScope.launch {
            player?.pause()
        }
    }

    override fun onCleared() {
        // Disposing first stops a late etag callback from creating a new player after this one is
        // released.
        etagDisposable?.dispose()
        player?.release()
        player = null
        super.onCleared()
    }

    /**
     * Supplies the MvRx factory that builds this view model through the identification component's
     * view model factories.
     */
    companion object :
        DaggerMvRxViewModelFactory<TouchPassPlayerViewModel, TouchPassPlayerViewState>(
            TouchPassPlayerViewModel::class.java,
            {
                (IdentificationInjector.getComponent(it) as IdentificationComponent).viewModelFactories()
            }
        )
}
