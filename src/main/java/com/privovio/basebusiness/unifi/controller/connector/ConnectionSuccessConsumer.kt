/*
 * Records a successful connection on the controller. It clears the shared reportError flag, stamps
 * the connect time and marks the connection as direct when it is an HttpConnection. It then logs
 * and reports the console timing, and saves the timing stats only when apiTime is nonzero.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.http.HttpConnection
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.internal.Ref

class ConnectionSuccessConsumer(
    private val reportError: Ref.BooleanRef,
    private val controller: UCoreControllerClient,
    private val connectionOptions: ConnectionOptions
) : Consumer<Connection> {
    override fun accept(connection: Connection) {
        reportError.element = false
        controller.connectedSince = System.currentTimeMillis()
        // Reads controller.connection, not the Connection passed to accept.
        controller.isDirect = controller.connection is HttpConnection
        controller.logger.i(connectionOptions.consoleConnectTime.consoleOutput.toString())
        controller.reportConsoleConnectResult(
            true,
            controller.isDirect,
            consoleConnectTime = connectionOptions.consoleConnectTime
        )
        val time = connectionOptions.consoleConnectTime
        if (time.apiTime != 0L) {
            controller.saveConsoleConnectStat(time)
        }
    }
}
