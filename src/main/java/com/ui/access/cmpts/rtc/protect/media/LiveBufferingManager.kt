package com.ui.access.cmpts.rtc.protect.media

/**
 * Both implementations shown return -1 until more than 5000 ms is buffered.
 */
interface LiveBufferingManager {

    /**
     * @return buffer level the oldest buffered data should be dropped down to,
     * or -1 if nothing should be dropped.
     */
    fun shouldDropBufferToLevel(): Long
}
