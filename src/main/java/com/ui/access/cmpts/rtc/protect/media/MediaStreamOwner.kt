/*
 * Resumed or paused flag read by AdvancedMediaStream; new owners start resumed.
 */
package com.ui.access.cmpts.rtc.protect.media

class MediaStreamOwner {

    var resumed: Boolean = true
        private set

    fun pause() {
        resumed = false
    }

    fun resume() {
        resumed = true
    }
}
