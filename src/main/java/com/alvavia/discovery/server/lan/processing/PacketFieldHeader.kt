/*
 * Holds one field's decoded type and the byte length of its payload.
 */
package com.alvavia.discovery.server.lan.processing

data class PacketFieldHeader(
        val type: Int,
        val fieldLength: Int
)
