/*
 * Forwards pause, resume and delayed-release requests to at most one observer, which each new
 * setObserver call replaces; a request is dropped when no observer is set.
 */
package com.ui.core.playback.source

class VideoStreamSourceOwner {
    private var observer: Observer? = null

    fun setObserver(observer: Observer?) {
        this.observer = observer
    }

    fun pauseStream() {
        observer?.onPauseStream()
    }

    fun resumeStream() {
        observer?.onResumeStream()
    }

    fun releaseDelayed() {
        observer?.onReleaseDelayed()
    }

    interface Observer {
        fun onPauseStream()

        fun onResumeStream()

        fun onReleaseDelayed()
    }
}
