/*
 * Turns a websocket into a UbvVideoStream. On construction it marks the stream open and subscribes
 * to the socket's data and state streams. Each data buffer is forwarded through onStreamData, and
 * socket state is mapped to stream state. Closing clears both subscriptions before it closes the
 * socket.
 */
package com.ui.access.cmpts.rtc.protect.net.ucore

import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.unifi.core.base.net.client.ObservableWebSocket

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.nio.ByteBuffer

import timber.log.Timber

abstract class UCoreVideoStream(protected val webSocket: ObservableWebSocket) : UbvVideoStream() {
    override var observer: Observer? = null

    private var dataDisposable = CompositeDisposable()

    init {
        state = State.OPEN
        // Data is subscribed on the io scheduler. A failure sets ERROR but does not close the
        // socket.
        dataDisposable += webSocket.data().subscribeOn(Schedulers.io()).subscribeBy(
            onError = {
                Timber.w(it, "Uh oh! Data retrieval failed!")
                state = State.ERROR
            },
            onNext = this::onStreamData
        )
        dataDisposable += webSocket.state().subscribeBy(
            onError = {
                Timber.w(it, "Uh oh! State observation failed!")
                state = State.ERROR
            },
            onNext = {
                when (it) {
                    ObservableWebSocket.State.OPEN -> state = State.OPEN
                    // A close while the stream is still active is treated as an error.
                    ObservableWebSocket.State.CLOSED -> if (state == State.OPEN || state == State.NONE) {
                        state = State.ERROR
                    } else {
                        // If the stream had already left OPEN and NONE, the close is recorded as
                        // CLOSED, so an earlier ERROR is replaced by CLOSED.
                        state = State.CLOSED
                    }
                    else -> {}
                }
            }
        )
    }

    override fun doClose() {
        Timber.d("doClose")
        // Clearing first disposes the state subscription, so the socket's own close event no
        // longer changes the stream state.
        dataDisposable.clear()
        webSocket.close()
    }

    /**
     * Subclasses may override this to inspect the bytes. By default the bytes pass unchanged to
     * notifyStreamData.
     */
    protected open fun onStreamData(bytes: ByteBuffer) {
        notifyStreamData(bytes)
    }
}
