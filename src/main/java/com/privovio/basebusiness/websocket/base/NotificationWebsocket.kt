/*
 * Adapts an ObservableWebSocket to the BaseWebsocket state machine, starting in OPEN and passing
 * each received buffer to the base notification. Its data stream, subscribed on the IO scheduler,
 * and its state stream are both held in one CompositeDisposable, and a failure on either is logged
 * and calls close().
 */
package com.privovio.basebusiness.websocket.base

import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.privovio.log.Logger

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

import java.nio.ByteBuffer

class NotificationWebsocket(
    private val webSocket: ObservableWebSocket,
    logger: Logger
) : BaseWebsocket() {

    override var consoleMacAddress: String? = null

    override var observer: Observer? = null

    private val dataDisposable = CompositeDisposable()
    init {
        // This must come before the subscriptions, because notifyStreamData drops any buffer while
        // the state is not OPEN.
        state = State.OPEN
        webSocket.data()
            .subscribeOn(Schedulers.io())
            .subscribe({
                onStreamData(it)
            }, {
                logger.e(it, "Uh oh! Data retrieval failed!")
                close()
            }).also {
                dataDisposable += it
            }

        webSocket.state()
            .subscribe({
                when (it) {
                    ObservableWebSocket.State.OPEN -> {
                        state = State.OPEN
                    }
                    ObservableWebSocket.State.CLOSED -> {
                        // A socket close that arrives while OPEN or NONE did not come through
                        // close(), which disposes this subscription first, so it is reported as
                        // ERROR.
                        state = if (state == State.OPEN || state == State.NONE) {
                            State.ERROR
                        } else {
                            State.CLOSED
                        }
                    }
                }
            }, {
                logger.e(it, "Uh oh! State observation failed!")
                close()
            }).also {
                dataDisposable += it
            }
    }

    private fun onStreamData(bytes: ByteBuffer) {
        // byteBuffer.array() can not be used to get data, it contains more than real data,
        // because byteBuffer has own array with own limited capacity
        notifyStreamData(bytes)
    }

    override fun doClose() {
        // Disposing first keeps the state stream from turning a requested close into ERROR.
        dataDisposable.clear()
        webSocket.close()
    }
}
