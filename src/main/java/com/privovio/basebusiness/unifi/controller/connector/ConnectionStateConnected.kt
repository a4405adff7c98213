/*
 * Maps any emitted connection to a Connected state that carries the Flowable given at construction
 * rather than the emitted item.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

internal class ConnectionStateConnected(private val connection: Flowable<Connection>) : Function<Connection, ConnectionState> {
    override fun apply(it: Connection): ConnectionState {
        return ConnectionState.Connected(connection)
    }
}
