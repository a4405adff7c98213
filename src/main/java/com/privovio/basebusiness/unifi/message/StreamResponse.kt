/*
 * Writes a response body to a WritableByteChannel instead of keeping it. A PartHeader is read
 * first and supplies the body length. After that, each chunk is written out and counted, and
 * progress is reported after every write.
 */
package com.privovio.basebusiness.unifi.message

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel

class StreamResponse(
    private val channel: WritableByteChannel,
    private val onProgressChangedListener: OnProgressChangedListener
) : Response() {

    private var bytesDownloaded = 0

    @Throws(IOException::class)
    override fun onBodyData(buffer: ByteBuffer) {
        if (!bodyDescriptor.isCompleted) {
            bodyDescriptor.append(buffer)
        }
        if (bodyDescriptor.isCompleted) {
            // Counted before the write because write advances the buffer's position. For example,
            // with a length of 1000, chunks of 600 and 400 make isComplete true.
            bytesDownloaded += buffer.remaining()
            channel.write(buffer)
            onProgressChangedListener.onProgressChanged(bodyDescriptor.length, bytesDownloaded)
        }
    }

    private val bodyDescriptor = PartHeader()

    override fun isComplete(): Boolean {
        return bodyDescriptor.isCompleted && bytesDownloaded == bodyDescriptor.length
    }

    override fun bytesReceived(): Int {
        return bytesDownloaded
    }

    override fun body(): ByteArray {
        return ByteArray(0)
    }

    interface OnProgressChangedListener {
        fun onProgressChanged(totalLength: Int, bytesDownloaded: Int)
    }

}
