/*
 * Wraps a NetworkInterface and copies its loopback flag, up state, name and type at construction,
 * so they do not follow later changes; equality and hashing use the wrapped interface alone.
 */
package com.alvavia.discovery.server.lan.net

import java.net.NetworkInterface

class NetworkInterfaceHolderImpl(
    private val iface: NetworkInterface,
) {
    private val isLoopback: Boolean = iface.isLoopback
    private val isUp: Boolean = iface.isUp
    private val name = iface.name
    private val type: NetworkInterfaceType = iface.getType()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkInterfaceHolderImpl) return false

        if (iface != other.iface) return false

        return true
    }

    override fun hashCode(): Int {
        return iface.hashCode()
    }

    override fun toString(): String {
        return "NetworkInterfaceHolderImpl(iface=$iface)"
    }
}
