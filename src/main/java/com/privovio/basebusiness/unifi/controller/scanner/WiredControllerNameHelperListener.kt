/*
 * Callback receiving a device together with the non-null name resolved for it.
 */
package com.privovio.basebusiness.unifi.controller.scanner

fun interface WiredControllerNameHelperListener {
    fun onNameUpdated(device: WiredControllerDevice, name: String)
}
