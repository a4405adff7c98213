/*
 * Supplies default constructors for multicast and plain UDP sockets bound to a given port, plus a
 * default provider that wraps every system network interface in a NetworkInterfaceHolderImpl.
 */
package com.alvavia.discovery.server.lan.net

import java.net.DatagramSocket
import java.net.MulticastSocket
import java.net.NetworkInterface

private val DEFAULT_MULTICAST_SOCKET_FACTORY: (Int) -> MulticastSocket = ::MulticastSocket

private val DEFAULT_SOCKET_FACTORY: (Int) -> DatagramSocket = ::DatagramSocket

typealias InterfacesProvider = () -> List<NetworkInterfaceHolderImpl>

private val DEFAULT_INTERFACES_PROVIDER: InterfacesProvider = {
    NetworkInterface.getNetworkInterfaces()
        .iterator()
        .asSequence()
        .map(::NetworkInterfaceHolderImpl)
        .toList()
}
