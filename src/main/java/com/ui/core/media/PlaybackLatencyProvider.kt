/*
 * Low latency is chosen for direct connections or PTZ cameras, and Normal otherwise. The camera is
 * checked only when the connection is not direct, and a null camera gives Normal.
 */
package com.ui.core.media

import com.ui.core.net.pojos.Camera

object PlaybackLatencyProvider {
    fun byConnectionAndCamera(isDirect: Boolean, camera: Camera? = null): UbntLivePlayer.PlaybackLatency {
        return when {
            isDirect -> {
                UbntLivePlayer.PlaybackLatency.Low
            }
            camera != null && camera.isPtz() -> {
                UbntLivePlayer.PlaybackLatency.Low
            }
            else -> {
                UbntLivePlayer.PlaybackLatency.Normal
            }
        }
    }
}
