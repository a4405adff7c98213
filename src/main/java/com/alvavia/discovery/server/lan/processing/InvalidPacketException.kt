package com.alvavia.discovery.server.lan.processing

/**
 * Thrown for a packet the parser cannot read at all, e.g. a header version it has no parsing for.
 */
class InvalidPacketException(
        override val message: String
) : RuntimeException()
