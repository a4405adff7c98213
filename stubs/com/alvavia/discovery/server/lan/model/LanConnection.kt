// Stands in for the discovery library's LanConnection (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.Connection
import java.net.InetAddress

/**
 * The device answered from [address] on the local network.
 */
data class LanConnection(val address: InetAddress) : Connection {
    companion object {
        fun from(address: InetAddress) = LanConnection(address)
    }
}
