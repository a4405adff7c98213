/*
 * Declares an output sink that takes ByteBuffer writes and can be closed.
 */
package com.ui.access.cmpts.rtc.protect.net.client

import java.nio.ByteBuffer

interface OutputDataChannel {
    fun write(data: ByteBuffer)
    fun close()
}
