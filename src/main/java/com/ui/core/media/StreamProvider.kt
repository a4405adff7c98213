/*
 * Declares how players obtain camera streams and report playback trouble. Lookups return RxJava
 * Single values, so the work runs only on subscription and yields either one result or an error.
 * Live sources are chosen by camera, lens and an optional forced quality. Recorded video is chosen
 * by a timestamp range and playback speed.
 */
package com.ui.core.media

import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.playback.PlaybackSpeed
import com.ui.core.playback.source.VideoStreamSource
import com.ui.unifi.core.base.net.client.MediaStreamController

import io.reactivex.rxjava3.core.Single

interface StreamProvider {
    val isConnectionWithMediaStreamSupported: Boolean
    val supportsAdaptiveStreamQuality: Boolean
    val isDirect: Boolean
    val mediaStreamController: Single<MediaStreamController>
    val currentStreamQuality: StreamQuality?

    fun getMediaStream(
        cameraId: String,
        cameraLens: CameraLens,
        forceStreamQuality: StreamQuality?
    ): Single<AdvancedMediaStream>

    /**
     * Uses the same camera, lens and forced-quality inputs as getMediaStream, but yields a
     * VideoStreamSource.
     */
    fun getLiveSource(
        cameraId: String,
        cameraLens: CameraLens,
        forceStreamQuality: StreamQuality?
    ): Single<VideoStreamSource>

    fun observeVideoStream(
        cameraId: String,
        playbackTimestamp: Long,
        toTimestamp: Long,
        cameraLens: CameraLens,
        playbackSpeed: PlaybackSpeed
    ): Single<AdvancedVideoStream>

    /**
     * Passes the current buffer level together with how far playback lags, in milliseconds.
     */
    fun reportStreamBehind(bufferLevel: Long, millisBehind: Long)

    fun reportStutter()

}
