package com.privovio.basebusiness.unifi.controller.scanner

interface WiredControllerNameHelperListener {
    /**
     * WiredControllerNameHelperImpl calls this from an io thread.
     */
    fun onNameUpdated(device: WiredControllerDevice, name: String)
}
