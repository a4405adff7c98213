/*
 * Holds the current stream provider and lazily builds a live-stream manager and a media-stream
 * manager from it, the service's scheduler provider and, for media, its time provider; swapping
 * providers later pushes the new one into both managers.
 */
package com.ui.access.rtc.pr

import com.alvavia.net.client.LiveStreamManager
import com.alvavia.net.client.MediaStreamManager

class StreamManager(streamProvider: StreamProviderExt, val service: IProtectService) {
    var streamProvider: StreamProviderExt = streamProvider
        private set

    val liveStreamManager: LiveStreamManager by lazy {
        LiveStreamManager(this.streamProvider, this.service.schedulerProvider)
    }

    val mediaStreamManager: MediaStreamManager.Impl by lazy {
        MediaStreamManager.Impl(
            this.streamProvider,
            this.service.mTimeProvider,
            this.service.schedulerProvider
        )
    }

    fun updateStreamProvider(provider: StreamProviderExt) {
        // Assigned before the managers are touched, so if either lazy manager is first created by
        // the next two lines it is built with the new provider and then set to that same provider
        // again.
        this.streamProvider = provider
        liveStreamManager.controllerClient = provider
        mediaStreamManager.protectClient = provider
    }
}
