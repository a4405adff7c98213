/*
 * Declares a closable sink that accepts outgoing data as byte buffers.
 */
package com.ui.core.net.client

import java.nio.ByteBuffer

interface OutputDataChannel {
    fun write(data: ByteBuffer)
    fun close()
}
