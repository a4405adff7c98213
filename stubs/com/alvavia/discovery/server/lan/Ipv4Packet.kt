// Stands in for the discovery library's Ipv4Packet (com.alvavia.discovery.server.lan), which the first commit lacks.
package com.alvavia.discovery.server.lan

import com.alvavia.discovery.server.lan.log.logWarn
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The discovery requests, in the header form UbiquitiPacketParser reads (version, command, 2-byte
 * length) with no fields. V2 asks with command 8, one of the version-2 commands the parser accepts.
 */
enum class Ipv4Packet(private val content: ByteArray) {
    V1(byteArrayOf(0x01, 0x00, 0x00, 0x00)),
    V2(byteArrayOf(0x02, 0x08, 0x00, 0x00));

    /**
     * Sends the request to the broadcast address of every interface that is up, or, with the system property
     * "unifi.discovery.loopback" set to true (runs and tests), to the loopback address only.
     */
    fun sendFrom(socket: DatagramSocket) {
        broadcastAddresses().forEach { address ->
            try {
                socket.send(DatagramPacket(content, content.size, address, PORT))
            } catch (ex: IOException) {
                logWarn({ "Failed to send discovery packet to $address" }, ex)
            }
        }
    }

    private fun broadcastAddresses(): List<InetAddress> =
        if (System.getProperty("unifi.discovery.loopback").toBoolean()) listOf(InetAddress.getLoopbackAddress())
        else NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { iface -> iface.interfaceAddresses.mapNotNull { it.broadcast } }

    companion object {
        const val PORT = 10001
    }
}
