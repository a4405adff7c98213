/*
 * Contract for looking up console names and subscribing to names that arrive later.
 */
package com.privovio.basebusiness.unifi.controller.scanner

interface WiredControllerNameHelper {
    fun getConsoleName(device: WiredControllerDevice): String?
    fun addListener(listener: WiredControllerNameHelperListener)
    fun removeListener(listener: WiredControllerNameHelperListener)
}
