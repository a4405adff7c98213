/*
 * Builds an outgoing Binme message as one ByteBuffer holding two parts, the header and then the
 * body, each prefixed by an 8-byte descriptor. rawBinmeMessage can deflate both payloads first,
 * sizes the buffer exactly, and writes each part through writePart, which lays out the descriptor
 * bytes in the order PartHeader.append reads them back.
 */
package com.alvavia.message

import java.nio.ByteBuffer
import java.util.zip.Deflater

object BinmeMessageHelper {

    @JvmStatic
    fun rawBinmeMessage(
        header: ByteArray,
        headerFormat: PartHeader.Format,
        body: ByteArray,
        bodyFormat: PartHeader.Format,
        compressed: Boolean = false
    ): ByteBuffer {
        val compressedHeader = if (compressed) compress(header) else header
        val compressedData = if (compressed) compress(body) else body
        // The size is exact: a 10-byte header and a 20-byte body give 10 + 20 + 8 + 8 = 46 bytes.
        val buffer = ByteBuffer.allocate(
            compressedHeader.size +
                    compressedData.size +
                    PartHeader.BYTE_COUNT + PartHeader.BYTE_COUNT
        )
        buffer.writePart(PartHeader.Type.HEADER, headerFormat, compressed, compressedHeader)
        buffer.writePart(PartHeader.Type.BODY, bodyFormat, compressed, compressedData)
        // Resets the position so the caller reads from the first descriptor byte instead of from
        // the end of the written data.
        buffer.position(0)

        return buffer
    }

    private fun ByteBuffer.writePart(type: PartHeader.Type, format: PartHeader.Format, isCompressed: Boolean, data: ByteArray) {
        put(type.value)
        put(format.value)
        put(if (isCompressed) PartHeader.BINME_COMPRESSION_COMPRESSED else PartHeader.BINME_COMPRESSION_RAW)
        put(PartHeader.BINME_RESERVED)
        // Written big-endian, which is the ByteBuffer default, to match the int read in
        // PartHeader.append.
        putInt(data.size)
        put(data)
    }

    private fun compress(source: ByteArray): ByteArray {
        val deflater = Deflater()
        deflater.setInput(source)
        deflater.finish()
        val buffer = ByteArray(Short.MAX_VALUE.toInt())
        // Deflates in a single call into a scratch array of Short.MAX_VALUE bytes, then copies out
        // only the bytes it produced.
        val length = deflater.deflate(buffer)
        val compressed = ByteArray(length)
        System.arraycopy(buffer, 0, compressed, 0, length)

        return compressed
    }

}
