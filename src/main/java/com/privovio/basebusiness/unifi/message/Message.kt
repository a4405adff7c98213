/*
 * Builds the outgoing wire form of a message as two parts, the JSON-serialized header and then the
 * body. Each part is an 8-byte part header followed by its payload. Both payloads are optionally
 * deflate-compressed, and everything is packed into one exactly sized ByteBuffer that is rewound
 * and ready to send.
 */
package com.privovio.basebusiness.unifi.message

import com.google.gson.Gson
import java.nio.ByteBuffer
import java.util.zip.Deflater

/**
 * The unit of communication in Message Transport Layer.
 * This implementation of message never fails, so those is no need to do error check.
 */
class Message @JvmOverloads constructor(val header: Header, body: ByteArray, binaryBody: Boolean = true, private val waitForResponse: Boolean = true, compressed:Boolean = false) {
    private val body: ByteArray
    val buffer: ByteBuffer

    init {
        val gson = Gson()
        val headerJson = gson.toJson(header).toByteArray()
        var data:ByteArray
        if (compressed) {
            data = compress(headerJson)
            this.body = compress(body)
        } else {
            data = headerJson
            this.body = body
        }


        // Exact size, for example 20 bytes of header JSON and a 100-byte body give 8*2+20+100 =
        // 136.
        buffer = ByteBuffer.allocate(PART_HEADER_LEN * 2 + data.size + this.body.size)
        writePart(PartHeader.Type.HEADER, PartHeader.Format.JSON, compressed, data)
        if (binaryBody)
            writePart(PartHeader.Type.BODY, PartHeader.Format.BINARY, compressed, this.body)
        else
            writePart(PartHeader.Type.BODY, PartHeader.Format.JSON, compressed, this.body)
        // Rewinds so readers start at the first part header instead of at the end of the written
        // data.
        buffer.position(0)
    }

    fun shouldWaitForResponse(): Boolean = waitForResponse

    override fun toString(): String {
        return header.toString() + String(body)
    }

    private fun writePart(type: PartHeader.Type, format: PartHeader.Format, compression:Boolean, data: ByteArray) {
        buffer.apply {
            put(type.value)
            put(format.value)
            // PartHeader treats any nonzero byte here as compressed.
            put(if (compression) 1.toByte() else 0.toByte())
            put(RESERVED)
            // Four-byte length in ByteBuffer's default big-endian order, which PartHeader reads
            // back the same way.
            putInt(data.size)
            put(data)
        }
    }

    private fun compress(bytesToCompress: ByteArray): ByteArray {
        val compresser = Deflater()
        compresser.setInput(bytesToCompress)
        compresser.finish()

        // Deflated output is drained in chunks of this size until finished, so larger results take
        // several iterations.
        val maxLen = 32767
        val buffer = ByteArray(maxLen)
        var compressed = ByteArray(0)
        while (!compresser.finished()) {
            val bytesCompressed = compresser.deflate(buffer)
            compressed += buffer.copyOf(bytesCompressed)
        }
        compresser.end()
        return compressed
    }

    companion object {
        private const val PART_HEADER_LEN = 8
        private const val RESERVED: Byte = 0
    }
}
