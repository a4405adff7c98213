/*
 * Passes the notification list through only while the controller reports Connected. Every other
 * connection state yields an empty list, so a disconnected state with three notifications produces
 * none.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import io.reactivex.rxjava3.functions.BiFunction

internal object ConnectedNotificationsCombiner : BiFunction<UCoreConnectController.ConnectionState, List<Notification?>, List<Notification?>> {
    override fun apply(
        connectionState: UCoreConnectController.ConnectionState,
        resource: List<Notification?>
    ): List<Notification?> {
        return if (connectionState == UCoreConnectController.ConnectionState.Connected) {
            resource
        } else {
            emptyList()
        }
    }
}
