/*
 * Always reports the app as not in the foreground.
 */
package com.privovio.basebusiness.rtc

class RemoteCallStateImpl {
    fun isAppInForegrounded() = false
}
