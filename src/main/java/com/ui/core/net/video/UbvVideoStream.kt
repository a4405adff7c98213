/*
 * Provides a base for a video stream that has a lifecycle and reports each change of it to a
 * single listener. It also forwards data blocks to a single observer while the stream is open.
 * Subclasses change state and call notifyStreamData. The base validates each transition before
 * storing it. close, pause and resume run the subclass hooks only on an actual change. Closing
 * calls doClose, moves the stream to CLOSED, then drops the observer and the listener.
 */
package com.ui.core.net.video

import java.nio.ByteBuffer
import kotlin.properties.Delegates
import timber.log.Timber

abstract class UbvVideoStream {

    enum class State {
        NONE,
        OPEN,
        CLOSED,
        ERROR
    }

    fun interface OnStateChangedListener
    {
        /**
         * Called when the state of the stream has changed.
         */
        fun onStateChanged(state : State)
    }

    interface Observer {
        /**
         * Called with a block of data from the stream.
         */
        fun onStreamData(byteBuffer : ByteBuffer)
    }
    /**
     * State change listener.
     * A call to this listener with the current state is also triggered upon registering.
     */
     var onStateChangedListener : OnStateChangedListener? by Delegates.observable(null)
    { _, _, newVal ->
        newVal?.let { onStateChanged -> onStateChanged.onStateChanged(state) }
    }

    var state : State = State.NONE
        protected set(newState)
        {
            // Setting the current state again does nothing, so listeners never hear duplicates.
            // checkState runs before the field changes, so a rejected transition throws and leaves
            // the state as it was.
            if (newState == field) return

            checkState(newState)
            field = newState
            notifyStateChanged(newState)
        }

    var isPaused : Boolean = false
        protected set

    open var observer : Observer? = null

    fun close()
    {
        // CLOSED can never be left, so doClose runs at most once, unless it throws, in which case
        // the state stays unchanged.
        if (state != State.CLOSED)
        {
            doClose()
            state = State.CLOSED

            observer = null
            onStateChangedListener = null
        }
    }

    private fun notifyStateChanged(state : State)
    {
        onStateChangedListener?.onStateChanged(state)
    }

    protected fun notifyStreamData(byteBuffer : ByteBuffer)
    {
        // Data arriving in NONE, CLOSED or ERROR is dropped without a warning.
        if (state != State.OPEN) return

        observer?:
        Timber.w("Uh oh! There's no stream data observer, some important data might be lost!")

        observer?.onStreamData(byteBuffer)
    }

    private fun checkState(newState : State)
    {
        // Allowed moves are OPEN only from NONE, ERROR only from OPEN or NONE, CLOSED from any
        // other state, and NONE never; for example, CLOSED to ERROR throws. Each branch builds a
        // throwing lambda only when its condition matches, then invokes it.
        when (newState) {
            State.NONE -> ({ throw IllegalStateException("Setting to state $newState not allowed") })()

            State.OPEN -> state.takeIf { it != State.NONE }
            ?.let { { throw IllegalStateException("Can't set to state $newState from state $state") } }
            ?.invoke()

            State.CLOSED -> state.takeIf { it == State.CLOSED }
            ?.let { { throw IllegalStateException("Can't set to state $newState, it's already $newState") } }
            ?.invoke()

            State.ERROR -> state.takeIf { it != State.OPEN && it != State.NONE }
            ?.let { { throw IllegalStateException("Can't set to state $newState, from state $state") } }
            ?.invoke()
        }
    }

    fun pause()
    {
        // The flag changes before the hook runs, and a repeated call skips the hook.
        if (!isPaused)
        {
            isPaused = true
            doPause()
        }
    }

    fun resume()
    {
        if (isPaused)
        {
            isPaused = false
            doResume()
        }
    }

    /**
     * Do whatever is necessary to release all resources the object is holding.
     */
    protected abstract fun doClose()

    protected abstract fun doPause()
    protected abstract fun doResume()
}
