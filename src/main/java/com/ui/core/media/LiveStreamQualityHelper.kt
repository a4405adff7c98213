/*
 * Picks the live stream quality in priority order. A PACKAGE lens always gets HIGH. After that
 * comes a supported forced quality, then a supported session quality, then a default. ADAPTIVE
 * counts as supported only when adaptive streaming is available, while HIGH and LOW always do. For
 * example, forced ADAPTIVE without adaptive support and session LOW gives LOW.
 */
package com.ui.core.media

import com.ui.core.net.video.CameraLens
import com.ui.core.net.video.StreamQuality

object LiveStreamQualityHelper {

    fun getLiveStreamQuality(cameraLens: CameraLens, supportsAdaptiveStreamQuality: Boolean,
                             forceStreamQuality: StreamQuality?, sessionQuality: StreamQuality?): StreamQuality {
        return if(cameraLens == CameraLens.PACKAGE) StreamQuality.HIGH
        else if (forceStreamQuality != null && isStreamQualitySupported(supportsAdaptiveStreamQuality, forceStreamQuality)) forceStreamQuality
        else if (sessionQuality != null && isStreamQualitySupported(supportsAdaptiveStreamQuality, sessionQuality)) sessionQuality
        else getDefaultStreamQuality(supportsAdaptiveStreamQuality)
    }

    private fun isStreamQualitySupported(qualityForSessionSupportAdaptiveStreamQuality: Boolean,
                                         forCheckStreamQuality: StreamQuality): Boolean {
        return when (forCheckStreamQuality) {
            StreamQuality.HIGH, StreamQuality.LOW -> true
            StreamQuality.ADAPTIVE -> qualityForSessionSupportAdaptiveStreamQuality
        }
    }

    private fun getDefaultStreamQuality(qualityForSessionSupportAdaptiveStreamQuality: Boolean): StreamQuality {
        // The default is ADAPTIVE when supported, and otherwise HIGH, because
        // supportsHighStreamQuality returns true.
        return if (qualityForSessionSupportAdaptiveStreamQuality) StreamQuality.ADAPTIVE
        else if (supportsHighStreamQuality()) StreamQuality.HIGH else StreamQuality.LOW
    }

    private fun supportsHighStreamQuality() = true

}
