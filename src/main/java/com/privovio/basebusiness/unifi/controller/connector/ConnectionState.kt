package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.Flowable

/**
 * Sealed, so a when over these states is exhaustive. Connected carries a Flowable of connections
 * rather than a single connection.
 */
sealed interface ConnectionState {

    /**
     * Connecting to the controller.
     */
    data object Connecting : ConnectionState

    /**
     * Connected to the controller.
     * Contains UCore [Connection] flowable.
     */
    data class Connected(
        val connection: Flowable<Connection>
    ) : ConnectionState

    /**
     * Failed to connect to the controller.
     * Contains the error.
     */
    data class Failed(
        val error: Throwable,
    ) : ConnectionState
}
