/*
 * Parses discovery datagrams; the default parseDatagramPacket passes the sender address and the
 * packet's whole data buffer to parsePacket.
 */
package com.alvavia.discovery.server.lan.processing

import com.alvavia.discovery.base.model.device.DiscoveryResult
import java.net.DatagramPacket
import java.net.InetAddress

interface PacketParser {

    fun parseDatagramPacket(packet: DatagramPacket): DiscoveryResult? {
        // packet
        val packetAddress = packet.address
        val packetData = packet.data
        return parsePacket(packetAddress, packetData)
    }

    fun parsePacket(address: InetAddress, data: ByteArray): DiscoveryResult?

}
