package com.ui.access.cmpts.rtc.protect.net.video

import java.nio.ByteBuffer
import kotlin.properties.Delegates
import timber.log.Timber

/**
 * Defines a video stream that emits data in UBV format
 */
abstract class UbvVideoStream {
    /**
     * The current state
     */
    var state: State = State.NONE
        protected set(value) {
            // Setting the current state again is a no-op, with no check and no notification.
            if (value == field) {
                return
            }
            // Throws before the assignment, so an illegal transition leaves the state unchanged.
            checkState(value)
            field = value
            notifyStateChanged(value)
        }

    open var observer: Observer? = null

    /**
     * A newly set listener immediately receives the current state. Setting null notifies nothing.
     */
    var onStateChangedListener: OnStateChangedListener? by Delegates.observable(null) { _, _, newValue ->
        newValue?.onStateChanged(state)
    }

    /**
     * Starts unpaused, so resume() on a fresh stream does not call doResume.
     */
    private var isPaused = false

    /**
     * Notified when the state changes
     */
    fun interface OnStateChangedListener {
        fun onStateChanged(state: State)
    }

    /**
     * Notified of received stream data
     */
    interface Observer {
        /**
         * Invoked when UBV stream data is received
         */
        fun onStreamData(byteBuffer: ByteBuffer)
    }

    /**
     * Possible states of a video.
     */
    enum class State {
        /**
         * The stream has been instantiated but not opened yet
         */
        NONE,

        /**
         * The stream is open. Data can be received
         */
        OPEN,

        /**
         * The stream has been closed. Once a stream is closed it can no longer receive data
         */
        CLOSED,

        /**
         * The stream has an error and is unable to work properly
         */
        ERROR
    }

    /**
     * Class specific way of pausing incoming data from the stream
     */
    protected abstract fun doPause()

    /**
     * Class specific way of resuming incoming data from the stream
     */
    protected abstract fun doResume()

    /**
     * Class specific way of closing the stream
     */
    protected abstract fun doClose()

    /**
     * Updates the flag without calling doPause or doResume.
     */
    protected fun setPaused(isPaused: Boolean) {
        this.isPaused = isPaused
    }

    /**
     * Closes this stream. A closed stream can't be reopened.
     */
    fun close() {
        if (state !== State.CLOSED) {
            doClose()
            // Notifies the listener of CLOSED before it is cleared. A second close() is a no-op
            // because the state is already CLOSED.
            state = State.CLOSED
            observer = null
            onStateChangedListener = null
        }
    }

    private fun notifyStateChanged(state: State) {
        onStateChangedListener?.onStateChanged(state)
    }

    protected fun notifyStreamData(byteBuffer: ByteBuffer) {
        // Data is dropped unless the stream is OPEN.
        if (state !== State.OPEN) {
            return
        }
        if (observer == null) {
            Timber.w("Uh oh! There's no stream data observer, some important data might be lost!")
        }
        observer?.onStreamData(byteBuffer)
    }

    private fun checkState(newState: State) {
        // NONE is never allowed, OPEN only from NONE, CLOSED from any other state, and ERROR only
        // from NONE or OPEN. For example, CLOSED to ERROR throws.
        when (newState) {
            State.NONE -> throw IllegalStateException("Setting to state $newState not allowed")
            State.OPEN -> if (state !== State.NONE) throw IllegalStateException("Can't set to state $newState from state $state")
            State.CLOSED -> if (state === newState) throw IllegalStateException("Can't set to state $newState, it's already $newState")
            State.ERROR -> if (state !== State.OPEN && state !== State.NONE) throw IllegalStateException("Can't set to state $newState, from state $state")
        }
    }

    /**
     * Pauses the stream. If the stream is already paused then this call does nothing
     */
    fun pause() {
        if (!isPaused) {
            this.isPaused = true;
            doPause()
        }
    }

    /**
     * Resumes the stream. If the stream is not paused then this call does nothing
     */
    fun resume() {
        if (isPaused) {
            this.isPaused = false
            doResume()
        }
    }
}
