package com.privovio.basebusiness.websocket.base

import java.nio.ByteBuffer

import kotlin.properties.Delegates

import timber.log.Timber

/**
 * The base class for the web socket for stream data
 */
abstract class BaseWebsocket {

    var state: State = State.NONE
        protected set(value) {
            // Repeating the current state is a no-op, with no transition check and no
            // notification.
            if (value == field) return
            // Throws on an illegal transition before the field changes.
            checkState(value)
            field = value
            notifyStateChanged(value)
        }

    /**
     * A newly set listener is told the current state at once.
     */
    var onStateChangedListener: OnStateChangedListener? by Delegates.observable(null) { _, _, newValue ->
        newValue?.onStateChanged(state)
    }

    open var observer: Observer? = null

    open val consoleMacAddress: String? = null

    fun close() {
        // A second close does nothing.
        if (state == State.CLOSED) return

        doClose()
        state = State.CLOSED
        // Cleared only after CLOSED is set, so the listener still receives CLOSED.
        observer = null
        onStateChangedListener = null
    }

    private fun notifyStateChanged(state: State) {
        onStateChangedListener?.onStateChanged(state)
    }

    protected fun notifyStreamData(byteBuffer: ByteBuffer) {
        // Data arriving in NONE, CLOSED or ERROR is discarded.
        if (state != State.OPEN) return
        if (observer == null) {
            Timber.w("Uh oh! There's no stream data observer, some important data might be lost!")
        }
        observer?.onStreamData(consoleMacAddress, byteBuffer)
    }

    /**
     * Allowed: NONE to OPEN, any but CLOSED to CLOSED, NONE or OPEN to ERROR. Nothing returns to
     * NONE.
     */
    private fun checkState(newState: State) {
        when (newState) {
            State.NONE -> throw IllegalStateException("Setting to state $newState not allowed")
            State.OPEN -> check(state == State.NONE) { "Can't set to state $newState from state $state" }
            State.CLOSED -> check(state != State.CLOSED) { "Can't set to state $newState, it's already $state" }
            State.ERROR -> check(state == State.OPEN || state == State.NONE) { "Can't set to state $newState, from state $state" }
        }
    }

    protected abstract fun doClose()

    enum class State {
        // No state at the moment
        NONE,

        // When the web socket is connected and open
        OPEN,

        // When the web socket is closed on purpose and we no longer want any updates on it
        CLOSED,

        // When there is an error from the web socket
        ERROR
    }

    fun interface Observer {
        /**
         * Called when there is new stream data from the [consoleMacAddress]
         */
        fun onStreamData(consoleMacAddress: String?, byteBuffer: ByteBuffer)
    }

    fun interface OnStateChangedListener {
        /**
         * Called when the [state] of the web socket has changed
         */
        fun onStateChanged(state: State)
    }
}
