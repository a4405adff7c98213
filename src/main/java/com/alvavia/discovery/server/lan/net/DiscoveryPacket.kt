/*
 * Holds one discovery datagram as a sender address, port and payload, with equality and hashing
 * based on array contents rather than array identity, so two packets carrying the same bytes
 * compare equal.
 */
package com.alvavia.discovery.server.lan.net

import kotlin.collections.contentEquals
import kotlin.collections.contentHashCode

class DiscoveryPacket(
    val address: UByteArray,
    val port: Int,
    val content: ByteArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DiscoveryPacket

        if (!address.contentEquals(other.address)) return false
        if (port != other.port) return false
        if (!content.contentEquals(other.content)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = address.contentHashCode()
        // Combines the same three fields that equals compares, using the usual multiplier 31.
        result = 31 * result + port
        result = 31 * result + content.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "DiscoveryPacket(address=$address, port=$port, content=${content.contentToString()})"
    }
}
