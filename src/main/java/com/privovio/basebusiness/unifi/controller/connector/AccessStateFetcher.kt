/*
 * Turns an Access running flag into a Single of the optional Access data client. When Access is
 * not running it gives an empty Optional without touching the connection; otherwise it fetches the
 * connection's Access data client.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.models.devices.ControllerType
import com.privovio.basebusiness.unifi.utils.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class AccessStateFetcher(private val connection: Connection, private val client: UCoreControllerClient)
    : Function<Boolean, SingleSource<out Optional<Connection.DataClient>>> {
    override fun apply(isAccessRunning: Boolean): SingleSource<out Optional<Connection.DataClient>> {
        if (isAccessRunning.not()) {
            return Single.just(Optional.none())
        } else {
            // Mapping through AccessClientOptional also stores the client and completes the init
            // signal, but only on success.
            return connection.getDataClient(ControllerType.ACCESS).map(AccessClientOptional(client))
        }
    }
}
