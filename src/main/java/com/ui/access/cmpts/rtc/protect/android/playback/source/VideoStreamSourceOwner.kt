/*
 * Forwards pause, resume and delayed-release requests to a single replaceable observer, doing
 * nothing when none is set.
 */
package com.ui.access.cmpts.rtc.protect.android.playback.source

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

    /**
     * Implemented by VideoStreamSource, which maps these calls onto its stream and buffer.
     */
    interface Observer {
        fun onPauseStream()

        fun onResumeStream()

        fun onReleaseDelayed()
    }
}
