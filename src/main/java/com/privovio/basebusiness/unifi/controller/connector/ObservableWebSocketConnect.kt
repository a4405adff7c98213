/*
 * Opens a web socket on a data client once one is available. The owning client turns the given
 * path into the console path for the controller type, and the extraBinme flag is passed through
 * unchanged.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import com.ui.unifi.core.base.net.models.devices.ControllerType
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal class ObservableWebSocketConnect(private val client: UCoreControllerClient,
                                                   private val path: String,
                                                   private val controllerType: ControllerType,
                                                   private val extraBinme: Boolean)
        : Function<Connection.DataClient, SingleSource<out ObservableWebSocket>> {
    override fun apply(dataClient: Connection.DataClient): SingleSource<out ObservableWebSocket> {
        // Callers pass the app-relative path; toUCorePath adds the proxy prefix or strips the
        // leading slash, depending on the type.
        return dataClient.observableWebSocket(
                client.toUCorePath(path, controllerType),
                extraBinme,
                0L,
        )
    }
}
