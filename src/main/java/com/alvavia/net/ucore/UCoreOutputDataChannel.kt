/*
 * Adapts an ObservableWebSocket to OutputDataChannel, passing each write straight to send and
 * close to the socket's close.
 */
package com.alvavia.net.ucore

import com.ui.core.net.client.OutputDataChannel
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import java.nio.ByteBuffer

class UCoreOutputDataChannel(val socket: ObservableWebSocket) : OutputDataChannel {
    override fun write(data: ByteBuffer) {
        socket.send(data)
    }

    override fun close() {
        socket.close()
    }
}
