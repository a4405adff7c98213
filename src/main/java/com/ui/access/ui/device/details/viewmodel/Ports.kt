/*
 * Groups a device's four ports plus an optional fifth one.
 */
package com.ui.access.ui.device.details.viewmodel

import androidx.annotation.Keep

@Keep
data class Ports(
    val port0: Port,
    val port1: Port,
    val port2: Port,
    val port3: Port,
    val port4: Port? = null,
) {
    /**
     * Ignores port0, and a missing port4 counts as empty.
     */
    fun isAllPortDeviceEmpty() = port1.device == null && port2.device == null && port3.device == null && port4?.device == null
}
