/*
 * Adapts a websocket to OutputDataChannel. Each written buffer and the close call pass straight to
 * the socket, with no framing or buffering.
 */
package com.ui.access.cmpts.rtc.protect.net.ucore

import com.ui.access.cmpts.rtc.protect.net.client.OutputDataChannel
import com.ui.unifi.core.base.net.client.ObservableWebSocket

import java.nio.ByteBuffer

class UCoreOutputDataChannel(private val socket: ObservableWebSocket) : OutputDataChannel {
    override fun write(data: ByteBuffer) {
        socket.send(data)
    }

    override fun close() {
        socket.close()
    }
}
