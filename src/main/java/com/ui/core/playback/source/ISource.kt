/*
 * Declares a closeable playback source. It offers nullable audio and video formats, resume and
 * seek, per-track frame getters that may return null, a way to release frames, and a nested
 * Listener for track, error and buffer-level events.
 */
package com.ui.core.playback.source

import android.media.MediaFormat
import com.alvavia.media.common.IFrame

interface ISource : AutoCloseable {

    val audioFormat: MediaFormat?
    val videoFormat: MediaFormat?

    fun resume(activateAudio: Boolean)
    fun seek(wcMs: Long)

    fun getAudioFrame(): IFrame?
    fun getVideoFrame(): IFrame?

    fun releaseFrame(frame: IFrame)

    fun dropBuffer(bufferLevel: Long): Long

    interface Listener {

        fun onVideoTrackDetected(mediaFormat: MediaFormat)
        fun onAudioTrackDetected()

        fun onVideoSourceError(error: Throwable)

        fun onBufferLevel(minWcMs: Long, maxWcMs: Long, frameAdded: Boolean, endReached: Boolean)
    }
}
