/*
 * Reduces a list of ConnectionState values to a Maybe that emits a Connected state, completes
 * empty, or errors. A single pass records the first Connected state, whether any entry is
 * Connecting, and the first Failed state whose error must be thrown early. The outcome is then
 * chosen in that priority order. When none of these decides it, all collected errors are ranked so
 * that those caused by unknown hosts or direct connection timeouts come last. The private helper
 * walks an error's cause chain for that ranking.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.unifi.error.DirectConnectionTimeoutException
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function
import java.net.UnknownHostException

/**
 * Emits the first connected state; otherwise fails early on a fatal error, completes empty while
 * a connection is still in progress, or fails with the most relevant collected error.
 */
internal object ConnectedStateSelector : Function<List<ConnectionState>, MaybeSource<out ConnectionState.Connected>> {
    override fun apply(connectionStates: List<ConnectionState>): MaybeSource<out ConnectionState.Connected> =
        Maybe.fromCallable {
            var isConnecting = false
            var connectedState: ConnectionState.Connected? = null
            var failedState: ConnectionState.Failed? = null

            for (state in connectionStates) {
                when (state) {
                    is ConnectionState.Connecting -> {
                        isConnecting = true
                    }

                    is ConnectionState.Connected -> {
                        connectedState = state
                        // A Connected state wins outright, so later entries are not examined.
                        break
                    }

                    is ConnectionState.Failed -> {
                        // Only the first early-throw failure is kept, and it takes priority over
                        // an in-progress connection.
                        if (failedState == null && state.error.mustThrowEarly()) {
                            failedState = state
                        }
                    }

                    else -> {
                    }
                }
            }

            when {
                connectedState != null -> connectedState
                failedState != null -> throw failedState.error
                // Returning null completes the Maybe empty. For example, [Connecting, Failed(not
                // early)] yields no item and no error.
                isConnecting -> null
                else -> {
                    val failedStates = connectionStates.filterIsInstance<ConnectionState.Failed>()
                    val errors = failedStates.map { it.error }
                    // Prefer errors that are not caused by unknown hosts or direct connection timeouts
                    throw errors
                        .filterNot { it.isOrHasCause { cause -> cause is UnknownHostException } }
                        .filterNot { it.isOrHasCause { cause -> cause is DirectConnectionTimeoutException } }
                        .firstOrNull()
                        ?: errors.firstOrNull()
                        ?: IllegalStateException("No connection")
                }
            }
        }

    private fun Throwable.isOrHasCause(predicate: (Throwable) -> Boolean): Boolean {
        var current: Throwable? = this
        while (current != null) {
            if (predicate(current)) return true
            current = current.cause
        }
        return false
    }
}
