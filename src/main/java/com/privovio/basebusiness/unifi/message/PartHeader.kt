/*
 * Parses the fixed 8-byte descriptor before each part: type, format, compression flag, a reserved
 * byte, then a 4-byte payload length. Bytes accumulate across append calls until all eight are
 * present, then the fields are decoded and isCompleted becomes true. Unknown type or format codes
 * decode to INVALID instead of failing. The codes match the values Message writes.
 */
package com.privovio.basebusiness.unifi.message

import java.nio.ByteBuffer
import kotlin.math.min

class PartHeader {
    enum class Type(val value: Byte) {
        INVALID(TYPE_INVALID), HEADER(TYPE_HEADER), BODY(TYPE_BODY);

        companion object {
            fun fromByte(b: Byte): Type {
                return when (b) {
                    TYPE_HEADER -> HEADER
                    TYPE_BODY -> BODY
                    else -> INVALID
                }
            }
        }
    }

    enum class Format(val value: Byte) {
        INVALID(FORMAT_INVALID), JSON(FORMAT_JSON), STRING(FORMAT_STRING), BINARY(FORMAT_BINARY);

        companion object {
            fun fromByte(b: Byte): Format {
                return when (b) {
                    FORMAT_JSON -> JSON
                    FORMAT_STRING -> STRING
                    FORMAT_BINARY -> BINARY
                    else -> INVALID
                }
            }
        }
    }

    /**
     * Collects descriptor bytes; its position counts how many have arrived so far.
     */
    private val descriptorBuffer: ByteBuffer = ByteBuffer.allocate(MINIMUM_LENGTH)

    var type: Type = Type.INVALID
        private set
    var format: Format = Format.INVALID
        private set
    var isCompressed: Boolean = false
        private set
    var length: Int = 0
        private set
    var isCompleted: Boolean = false
        private set

    fun append(buffer: ByteBuffer) {
        if (descriptorBuffer.hasRemaining()) {
            // Copies only what the descriptor still lacks. With 3 bytes present and a 10-byte
            // chunk, it takes 5 and leaves 5 in the caller's buffer for the payload.
            val data = ByteArray(min(descriptorBuffer.remaining(), buffer.remaining()))
            buffer.get(data)
            descriptorBuffer.put(data)
        }

        // After decoding, the position is back at 8, so another append would decode again. Part
        // stops calling append once isCompleted is true.
        if (!descriptorBuffer.hasRemaining()) {
            descriptorBuffer.rewind()
            descriptorBuffer
                .apply {
                    type = Type.fromByte(get())
                    format = Format.fromByte(get())
                    isCompressed = get() != 0.toByte()
                    // skip the reserved field
                    position(position() + 1)
                    // Big-endian int matching Message's putInt. Part rejects negative values.
                    length = int
                    isCompleted = true
                }
        }
    }

    companion object {
        private const val MINIMUM_LENGTH = 8

        private const val TYPE_INVALID: Byte = 0
        private const val TYPE_HEADER: Byte = 1
        private const val TYPE_BODY: Byte = 2

        private const val FORMAT_INVALID: Byte = 0
        private const val FORMAT_JSON: Byte = 1
        private const val FORMAT_STRING: Byte = 2
        private const val FORMAT_BINARY: Byte = 3
    }
}
