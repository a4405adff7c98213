/*
 * Base for websocket-backed video streams. Construction marks state OPEN and subscribes to the
 * socket's data and state streams, holding both in one CompositeDisposable. Data is received on
 * the io scheduler and handed to onStreamData, which by default forwards it unchanged. Subclasses
 * override it to intercept. Socket state changes map onto stream state, and an error in either
 * subscription sets ERROR.
 */
package com.alvavia.net.ucore

import com.ui.core.net.video.UbvVideoStream
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.nio.ByteBuffer

abstract class UCoreVideoStream(protected val webSocket: ObservableWebSocket) : UbvVideoStream() {

    override var observer: Observer? = null

    private var dataDisposable = CompositeDisposable()

    init {
        state = State.OPEN

        // Data is subscribed on the io scheduler, so onStreamData and subclass overrides run off
        // the caller's thread.
        dataDisposable += webSocket.data()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.w(it, "Uh oh! Data retrieval failed!")
                    state = State.ERROR
                },
                onNext = {
                    onStreamData(it)
                }
            )

        // No scheduler is set here, so state handling runs wherever the socket emits.
        dataDisposable += webSocket.state()
            .subscribeBy(
                onError = {
                    Timber.w(it, "Uh oh! State observation failed!")
                    state = State.ERROR
                },
                onNext = {
                    when (it) {
                        ObservableWebSocket.State.OPEN -> { state = State.OPEN }
                        // A socket close while the stream is OPEN or NONE counts as unexpected and
                        // becomes ERROR. From any other state it becomes CLOSED.
                        ObservableWebSocket.State.CLOSED ->
                            if (state === State.OPEN || state === State.NONE) {
                                state = State.ERROR
                            } else {
                                state = State.CLOSED
                            }
                        else -> {
                            /* Nothing */
                        }
                    }
                },
            )
    }

    override fun doClose() {
        Timber.d("doClose")
        // Subscriptions are cleared before closing, so events the socket emits after close no
        // longer reach these handlers.
        dataDisposable.clear()
        webSocket.close()
    }

    protected open fun onStreamData(bytes: ByteBuffer) {
        notifyStreamData(bytes)
    }
}
