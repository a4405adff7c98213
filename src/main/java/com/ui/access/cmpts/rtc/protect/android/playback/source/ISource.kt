/*
 * Defines a media source that exposes video and audio formats and frames, supports seeking and
 * resuming, and reports detected tracks and buffered wall-clock ranges to a Listener.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

import android.media.MediaFormat

import com.alvavia.media.common.IFrame

interface ISource : AutoCloseable {
    val audioDriftUs: Long
    val videoFormat: MediaFormat?
    val audioFormat: MediaFormat?
    fun seek(wcMs: Long)
    fun resume(activateAudio: Boolean)
    val videoFrame: IFrame?
    val audioFrame: IFrame?
    fun releaseFrame(frame: IFrame)
    fun dropBuffer(bufferLevel: Long): Long

    interface Listener {
        fun onVideoTrackDetected(mediaFormat: MediaFormat)
        fun onAudioTrackDetected()
        fun onBufferLevel(minWcMs: Long, maxWcMs: Long, frameAdded: Boolean)
    }
}
