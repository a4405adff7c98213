/*
 * Parses the 8-byte descriptor in front of each Binme part, collecting it from stream chunks that
 * may split it anywhere. append copies bytes into descriptorBuffer until it is full, then decodes
 * the type, format, compression flag and length and sets isCompleted. isValid checks the raw bytes
 * against an expected part type. discardFirst drops a prefix and moves the remaining bytes forward
 * so the descriptor can be filled again.
 */
package com.alvavia.message

import java.nio.ByteBuffer

/**
 * Simple abstraction of the Binme message format
 */
class PartHeader {

    /**
     * The position of this buffer counts how many of its 8 bytes have arrived so far.
     */
    private val descriptorBuffer = ByteBuffer.allocate(BYTE_COUNT)
    var type: Type = Type.INVALID
        private set
    var isCompressed: Boolean = false
        private set
    private var format: Format = Format.INVALID
    var length: Int = 0
        private set
    var isCompleted = false
        private set

    /**
     * Checks stored byte 0, not the decoded type field. A descriptor passes only if it is complete
     * and every byte holds a known value. Type.INVALID maps to 0, so it matches a descriptor whose
     * type byte is 0.
     */
    fun isValid(type: Type): Boolean {
        val bufferType = when (type) {
            Type.INVALID -> INVALID
            Type.HEADER -> HEADER
            Type.BODY -> BODY
        }

        return (
                isCompleted &&
                        descriptorBuffer.get(0) == bufferType &&
                        isValidFormat() &&
                        isValidCompression() &&
                        isValidReservedByte()
                )
    }

    private fun isValidFormat(): Boolean {
        val value = descriptorBuffer.get(1)
        // A format byte of 0 (BINME_FORMAT_INVALID) is accepted here as well.
        return value == BINME_FORMAT_BINARY || value == BINME_FORMAT_INVALID || value == BINME_FORMAT_JSON || value == BINME_FORMAT_STRING
    }

    private fun isValidCompression(): Boolean {
        val value = descriptorBuffer.get(2)
        return value == BINME_COMPRESSION_COMPRESSED || value == BINME_COMPRESSION_RAW
    }

    private fun isValidReservedByte() = descriptorBuffer.get(3) == BINME_RESERVED

    /**
     * Moves bytes count through 7 to the front and leaves the position after them, so the next
     * append fills the tail. With count 3, bytes 3..7 move to 0..4 and the position ends at 5. A
     * count above 8 gives a negative array size and throws.
     */
    fun discardFirst(count: Int) {
        isCompleted = false
        descriptorBuffer.rewind()
        val remaining = BYTE_COUNT - count
        val content = ByteArray(remaining)
        descriptorBuffer.position(count)
        descriptorBuffer.get(content, 0, remaining)
        descriptorBuffer.rewind()
        descriptorBuffer.put(content)
    }

    fun append(buffer: ByteBuffer) {
        if (descriptorBuffer.hasRemaining()) {
            // Takes only as many bytes as both sides hold. With 3 bytes already held and a 10-byte
            // chunk, 5 are taken and 5 stay in buffer for the part content.
            val byteCount = Math.min(descriptorBuffer.remaining(), buffer.remaining())
            val todoBytes = ByteArray(byteCount)

            buffer.get(todoBytes)
            descriptorBuffer.put(todoBytes)
        }
        if (!descriptorBuffer.hasRemaining()) {
            descriptorBuffer.rewind()
            type = Type.fromByte(descriptorBuffer.get())
            format = Format.fromByte(descriptorBuffer.get())
            // Any compression byte other than 0 counts as compressed.
            isCompressed = descriptorBuffer.get() != BINME_COMPRESSION_RAW
            // Skips the reserved byte.
            descriptorBuffer.position(descriptorBuffer.position() + 1)
            length = descriptorBuffer.int
            isCompleted = true
        }
    }

    companion object {
        /**
         * 1 Type, 1 Format, 1 Compression, 1 Reserved, 4 Length
         */
        const val BYTE_COUNT: Int = 8

        private const val INVALID: Byte = 0
        private const val HEADER: Byte = 1
        private const val BODY: Byte = 2

        private const val BINME_FORMAT_INVALID: Byte = 0
        private const val BINME_FORMAT_JSON: Byte = 1
        private const val BINME_FORMAT_STRING: Byte = 2
        private const val BINME_FORMAT_BINARY: Byte = 3

        internal const val BINME_COMPRESSION_RAW: Byte = 0
        internal const val BINME_COMPRESSION_COMPRESSED: Byte = 1

        internal const val BINME_RESERVED: Byte = 0
    }

    enum class Type(val value: Byte) {
        INVALID(PartHeader.INVALID),
        HEADER(PartHeader.HEADER),
        BODY(PartHeader.BODY);

        companion object {
            /**
             * Unknown bytes map to INVALID instead of throwing.
             */
            fun fromByte(byte: Byte): Type = when (byte) {
                PartHeader.HEADER -> HEADER
                PartHeader.BODY -> BODY
                else -> INVALID
            }
        }
    }

    enum class Format(val value: Byte) {
        INVALID(BINME_FORMAT_INVALID),
        JSON(BINME_FORMAT_JSON),
        STRING(BINME_FORMAT_STRING),
        BINARY(BINME_FORMAT_BINARY);

        companion object {
            fun fromByte(byte: Byte): Format = when (byte) {
                BINME_FORMAT_JSON -> JSON
                BINME_FORMAT_STRING -> STRING
                BINME_FORMAT_BINARY -> BINARY
                else -> INVALID
            }
        }
    }

}
