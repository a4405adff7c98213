package com.ui.access.cmpts.rtc.protect.net.client

import com.ui.access.cmpts.rtc.protect.android.playback.source.VideoStreamSource
import com.ui.access.cmpts.rtc.protect.net.video.AdvancedVideoStream
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality

import java.util.concurrent.ConcurrentHashMap

/**
 * Cache key of a live stream, built from camera id, lens and quality.
 */
@JvmInline
private value class LiveStreamId(val id: String)

/**
 * This class maintains a cache of live sources.
 */
internal class LiveSourceCache {
    private val cache = ConcurrentHashMap<LiveStreamId, VideoStreamSource>()
    fun getOrPut(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, defaultValue: () -> VideoStreamSource): VideoStreamSource {
        // The key joins the three values' string forms with dashes, e.g. "cam1-<lens>-<quality>".
        val id = LiveStreamId("$cameraId-$cameraLens-$streamQuality")

        // If two callers miss at once, both may run defaultValue and open a stream, but only one
        // result is stored and returned.
        return cache.getOrPut(id, defaultValue)
    }

    /**
     * Removes the entry only while it still holds [stream], so a newer stream cached under the same
     * key stays.
     */
    fun remove(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, stream: AdvancedVideoStream) : VideoStreamSource ? = LiveStreamId("$cameraId-$cameraLens-$streamQuality").let { id ->
        cache[id]?.takeIf { it.stream === stream && cache.remove(id, it) }
    }

    /**
     * Paused streams are left out, and the order follows map iteration, not insertion.
     */
    fun getActiveStreams(): List<AdvancedVideoStream> = cache.values.map { it.stream }.filterNot { it.isPaused }
}
