/*
 * Loops a bundled raw sound through one MediaPlayer. The constructor sets attributes and source,
 * play() begins asynchronous preparation, the prepared listener starts playback, and stop() sets a
 * volatile flag, then halts and releases the player.
 */
package com.ui.rtc.ui.rtc.ring

import android.app.Notification
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import com.ui.rtc.R
import com.privovio.library.utils.BaseUtilsK
import com.privovio.log.LoggerManager

class AudioPlayManager(context: Context) {
    private val player: MediaPlayer = MediaPlayer()

    @Volatile
    private var stopped = false

    private val logger by lazy { LoggerManager.get().getLogger(BaseUtilsK.DEF_LOG, "AudioPlayManager") }

    init {
        player.setAudioAttributes(Notification.AUDIO_ATTRIBUTES_DEFAULT)
        player.setDataSource(
            context,
            Uri.parse("android.resource://${context.packageName}/${R.raw.doorbell_v4_plus_9db}")
        )
        player.setOnPreparedListener { mp ->
            runCatching {
                // Preparation completes later, so this flag keeps a stop() issued in the meantime
                // from letting the sound start.
                if (!stopped && !player.isPlaying) {
                    mp.start()
                }
            }.onFailure { logger.e(it, "play error") }
        }
    }

    fun play() {
        player.isLooping = true
        runCatching {
            if (!player.isPlaying) {
                player.prepareAsync()
            }
        }.onFailure { logger.e(it, "play error") }
    }


    fun stop() {
        player.isLooping = false
        stopped = true
        runCatching {
            if (player.isPlaying) {
                player.stop()
            }
            // The player is released here, so the instance cannot be used again after stop().
            player.release()
        }.onFailure { logger.e(it, "stop error") }
    }
}
