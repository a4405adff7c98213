/*
 * Keeps one VideoStreamSource for each camera, lens and quality, keyed by LiveStreamId. Lookups
 * reuse or create an entry, removal drops an entry only while it still holds the given stream, and
 * activeStreams reads the streams that are not paused.
 */
package com.alvavia.net.client

import com.ui.core.net.video.AdvancedVideoStream
import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality
import com.ui.core.playback.source.VideoStreamSource

import java.util.concurrent.ConcurrentHashMap

class LiveSourceCache {
    private val cache = ConcurrentHashMap<LiveStreamId, VideoStreamSource>()

    fun getOrPut(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, defaultValue : () -> VideoStreamSource): VideoStreamSource {
        return getOrPutById(LiveStreamId(cameraId, cameraLens, streamQuality), defaultValue)
    }

    private fun getOrPutById(liveStreamId: LiveStreamId, defaultValue : () -> VideoStreamSource): VideoStreamSource {
        // Kotlin's getOrPut on a ConcurrentMap may run defaultValue even when another thread
        // inserts first, and then returns the winning entry, so callers needing one creation per
        // key must lock around it.
        return cache.getOrPut(liveStreamId, defaultValue)
    }

    fun remove(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality, stream: AdvancedVideoStream): VideoStreamSource? {
        return removeById(LiveStreamId(cameraId, cameraLens, streamQuality), stream)
    }

    private fun removeById(liveStreamId: LiveStreamId, stream: AdvancedVideoStream): VideoStreamSource? {
        // Only the entry that still holds this stream is removed, so a newer stream cached under
        // the same key stays.
        return cache[liveStreamId]?.takeIf { it.stream === stream && cache.remove(liveStreamId, it) }
    }

    /**
     * Recomputed on each read from the current values, in map iteration order rather than
     * insertion order.
     */
    val activeStreams : List<AdvancedVideoStream> get() {
        return cache.values
            .map { it.stream }
            .filter { !it.isPaused }
    }
}
