/*
 * Holds a resumed flag for a stream owner, which starts as resumed.
 */
package com.ui.core.media

class MediaStreamOwner {
    var resumed = true
        private set
    fun pause() {
        resumed = false
    }
    fun resume() {
        resumed = true
    }
}
