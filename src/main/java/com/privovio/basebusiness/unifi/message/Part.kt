/*
 * Reassembles one received part from bytes arriving in arbitrary chunks. The 8-byte PartHeader is
 * filled first, then the payload is copied until the declared length has arrived, and a compressed
 * payload is inflated once complete. State carries across appendContent calls, so each instance
 * handles one part and its bytes must be fed in order.
 */
package com.privovio.basebusiness.unifi.message

import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import kotlin.math.max
import kotlin.math.min

/**
 * This class is not thread-safe, clients should synchronize the access if necessary.
 */
class Part {
    private var partHeader: PartHeader = PartHeader()

    // the payload of this part, without the part header
    private var content: ByteArray? = null

    /**
     * Payload bytes still missing. It is zero both before the header is decoded and after
     * completion, which is why isComplete also checks the header.
     */
    var bytesNeeded: Int = 0

    fun content(): ByteArray = content ?: ByteArray(0)

    fun appendContent(buf: ByteBuffer) {
        if (!partHeader.isCompleted) {
            partHeader.append(buf)
        }

        if (partHeader.isCompleted) {
            if (content == null) {
                // Negative lengths are rejected. A zero length yields an empty part that is
                // complete at once.
                if (partHeader.length < 0)
                    throw IOException("Invalid part length: ${partHeader.length}")
                // the buffer grows with the bytes actually received, up to the declared length
                content = ByteArray(0)
                bytesNeeded = partHeader.length
            }

            var content = content!!
            val data = buf
            val offset = partHeader.length - bytesNeeded
            // Takes only what this part still lacks, leaving any following part's bytes in buf for
            // the caller.
            val bytesToGet = min(bytesNeeded, data.remaining())

            if (content.size < offset + bytesToGet) {
                // Doubles capacity but never past the declared length. For a length of 100, chunks
                // of 10, 20 and 5 bytes grow the array to 10, then max(30,20)=30, then
                // max(35,60)=60.
                content = content.copyOf(min(partHeader.length, max(offset + bytesToGet, content.size * 2)))
                this.content = content
            }

            data.get(content, offset, bytesToGet)
            bytesNeeded -= bytesToGet

            if (isComplete() && partHeader.isCompressed)
                this.content = decompress(this.content!!)

        }
    }

    fun isComplete(): Boolean {
        return partHeader.isCompleted && bytesNeeded == 0
    }

    private fun decompress(data: ByteArray): ByteArray {
        val decompresser = Inflater()
        decompresser.setInput(data, 0, data.size)
        val outputStream = ByteArrayOutputStream()
        // Scratch output chunk sized to the input. Each inflate result is appended to the stream.
        val buffer = ByteArray(data.size)
        try {
            while (!decompresser.finished()) {
                val bytesDecompressed = decompresser.inflate(buffer)
                // Stops an endless loop on truncated input, where no output while the inflater
                // wants more input or a dictionary means the data ends early.
                if (bytesDecompressed == 0 && !decompresser.finished() && (decompresser.needsInput() || decompresser.needsDictionary()))
                    throw DataFormatException("Incomplete compressed data")
                outputStream.write(buffer, 0, bytesDecompressed)
            }
        } catch (e: DataFormatException) {
            Timber.e(e, "Decompression failed")
            // Rethrown as IOException to match the declared failure type of the response-reading
            // path.
            throw IOException("Decompression failed", e)
        } finally {
            decompresser.end()
        }
        return outputStream.toByteArray()
    }
}
