// Stands in for the discovery library's WirelessMode (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.ExtraValue

/**
 * The wireless mode code the device reported; the app reads no meaning from it, so the code is kept as is.
 */
data class WirelessMode(val code: Int) : ExtraValue {
    companion object {
        fun forCode(code: Int) = WirelessMode(code)
    }
}
