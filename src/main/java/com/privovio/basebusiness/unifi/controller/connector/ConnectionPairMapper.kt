/*
 * Pairs each incoming data client with the connection fixed at construction, so a later step
 * receives both values together.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import io.reactivex.rxjava3.functions.Function

class ConnectionPairMapper(private val connection: Connection) :
    Function<Connection.DataClient, Pair<Connection, Connection.DataClient>> {
    override fun apply(dataClient: Connection.DataClient): Pair<Connection, Connection.DataClient> =
        Pair(this.connection, dataClient)
}
