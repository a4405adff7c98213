/*
 * Signals an unrecognised field id; AbstractPacketParser skips such fields silently.
 */
package com.alvavia.discovery.server.lan.processing.parser

class UnknownFieldException(
        private val fieldId: Int
) : RuntimeException() {
    override val message: String = "Unknown field = $fieldId"
}
