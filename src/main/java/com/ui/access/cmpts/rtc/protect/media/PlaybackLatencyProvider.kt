/*
 * Picks Low playback latency for direct connections and Normal otherwise; the camera argument does
 * not affect the result.
 */
package com.ui.access.cmpts.rtc.protect.media

import com.ui.access.cmpts.rtc.protect.net.pojos.Camera

object PlaybackLatencyProvider {
  fun byConnectionAndCamera(isDirect: Boolean, camera: Camera? = null): UbntLivePlayer.PlaybackLatency {
    if (isDirect == false) {
      return UbntLivePlayer.PlaybackLatency.Normal
    }

    return UbntLivePlayer.PlaybackLatency.Low
  }
}
