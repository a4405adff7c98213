/*
 * Callback contract for a wired audio device being connected or disconnected.
 */
package com.ui.rtc.ui.rtc.base.audioswitch.wired

interface WiredDeviceConnectionListener {

    fun onDeviceConnected()

    fun onDeviceDisconnected()

}
