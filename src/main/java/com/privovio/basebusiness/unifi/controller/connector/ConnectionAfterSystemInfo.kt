/*
 * Discards each SystemInfo and yields the connection given at construction, turning a system info
 * stream into a stream of that one connection.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.http.models.SystemInfo
import io.reactivex.rxjava3.functions.Function

internal class ConnectionAfterSystemInfo(private val connection: Connection) : Function<SystemInfo, Connection> {
    override fun apply(it: SystemInfo): Connection {
        return connection
    }
}
