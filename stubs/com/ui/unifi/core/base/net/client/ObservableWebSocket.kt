// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.ObservableWebSocket (SDK not served): a
// websocket to the console whose messages and open/closed state are observed.
package com.ui.unifi.core.base.net.client

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.nio.ByteBuffer

interface ObservableWebSocket {
    enum class State { OPEN, CLOSED }

    /** Each message as it arrives (text messages as their UTF-8 bytes); ends when the socket closes. */
    fun data(): Flowable<ByteBuffer>

    /** The current state first, then each change. */
    fun state(): Observable<State>

    fun send(bytes: ByteArray): Boolean

    fun send(text: String): Boolean

    /** Sends [buffer]'s remaining bytes as one binary message (the buffer is consumed). */
    fun send(buffer: ByteBuffer): Boolean = send(ByteArray(buffer.remaining()).also { buffer.get(it) })

    fun close()
}
