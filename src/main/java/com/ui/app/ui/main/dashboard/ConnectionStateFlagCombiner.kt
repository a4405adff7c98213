/*
 * Combines connection state with a flag. The result is true only when the state is Connected and
 * the flag is true, so a true flag while disconnected gives false.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import io.reactivex.rxjava3.functions.BiFunction

internal object ConnectionStateFlagCombiner :
    BiFunction<UCoreConnectController.ConnectionState, Boolean, Boolean> {

    override fun apply(
        connectionState: UCoreConnectController.ConnectionState,
        resource: Boolean
    ): Boolean {
        return connectionState == UCoreConnectController.ConnectionState.Connected && resource
    }
}
