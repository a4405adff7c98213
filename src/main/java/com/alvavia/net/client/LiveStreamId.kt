/*
 * Wraps one string built from camera id, lens and quality, so equal triples give equal keys.
 */
package com.alvavia.net.client

import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality

@JvmInline
value class LiveStreamId(private val id: String) {
    constructor(cameraId: String, cameraLens: CameraLens, streamQuality: StreamQuality) :
        this("$cameraId-$cameraLens-$streamQuality")
}
