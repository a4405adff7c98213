// Stands in for the discovery library's NetworkIface (com.alvavia.discovery.server.lan.model), which the first commit lacks.
package com.alvavia.discovery.server.lan.model

import com.alvavia.discovery.base.model.device.ExtraValue
import java.net.InetAddress

/**
 * One network interface of the device: its hardware address and, when reported, its IP address.
 */
class NetworkIface(val hwAddress: ByteArray, val ipAddress: InetAddress?) : ExtraValue
