/*
 * Chooses a live stream quality in priority order: package lenses always get HIGH, then a forced
 * quality, then the session-only saved quality, then a default. Any ADAPTIVE choice is skipped
 * when the caller says adaptive streaming is unsupported.
 */
package com.ui.access.cmpts.rtc.protect.media

import com.ui.access.cmpts.rtc.protect.IProtectService
import com.ui.access.cmpts.rtc.protect.net.video.CameraLens
import com.ui.access.cmpts.rtc.protect.net.video.StreamQuality

object LiveStreamQualityHelper {
  fun getLiveStreamQuality(
    cameraLens: CameraLens,
    supportsAdaptiveStreamQuality: Boolean,
    forceStreamQuality: StreamQuality?
  ): StreamQuality {
    if (cameraLens == CameraLens.PACKAGE) {
      // force high quality for package cameras
      return StreamQuality.HIGH
    }

    if (forceStreamQuality != null && isStreamQualitySupported(supportsAdaptiveStreamQuality, forceStreamQuality)) {
      return forceStreamQuality
    }

    // session only value
    val savedStreamQuality: StreamQuality? =
      StreamQuality.getQuality(IProtectService.sessionOnlyCameraQuality)

    // A null result from getQuality, or an unsupported ADAPTIVE value, falls through to the
    // default.
    if (savedStreamQuality != null && isStreamQualitySupported(supportsAdaptiveStreamQuality, savedStreamQuality)) {
      return savedStreamQuality
    }

    return getDefaultStreamQuality(supportsAdaptiveStreamQuality)
  }

  /**
   * HIGH and LOW are always accepted and ADAPTIVE only with adaptive support, so a forced ADAPTIVE
   * without support falls through to the saved value.
   */
  private fun isStreamQualitySupported(supportsAdaptive: Boolean, quality: StreamQuality): Boolean {
    return when (quality) {
      StreamQuality.HIGH, StreamQuality.LOW -> true
      StreamQuality.ADAPTIVE -> supportsAdaptive
    }
  }

  private fun getDefaultStreamQuality(supportsAdaptiveStreamQuality: Boolean): StreamQuality {
    return if (supportsAdaptiveStreamQuality) {
      StreamQuality.ADAPTIVE
    } else if (supportsHighStreamQuality()) {
      StreamQuality.HIGH
    } else {
      StreamQuality.LOW
    }
  }

  private fun supportsHighStreamQuality(): Boolean {
    return true
  }
}
