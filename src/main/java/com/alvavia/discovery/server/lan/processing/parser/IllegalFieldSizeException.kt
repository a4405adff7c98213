/*
 * Runtime error for a field payload of the wrong size; its message reports both expected and
 * actual sizes.
 */
package com.alvavia.discovery.server.lan.processing.parser

class IllegalFieldSizeException(
        private val actualSize: Int,
        private val expectedSize: Int
) : RuntimeException() {
    override val message: String = "Invalid field size, expected = $expectedSize; actual = $actualSize"
}
