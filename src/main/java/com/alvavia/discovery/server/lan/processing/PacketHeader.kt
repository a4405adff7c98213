/*
 * Holds the decoded packet header: version, a parse flag, and field-area length.
 */
package com.alvavia.discovery.server.lan.processing

data class PacketHeader(
        val version: Int,
        val isParsableToResult: Boolean,
        val dataLength: Int
)
