// Stand-in for the console SDK's com.ui.unifi.core.base.net.client.BaseConnection (SDK not served): what every
// connection keeps (console id, SDK storage, event listener).
package com.ui.unifi.core.base.net.client

import com.ui.unifi.core.storage.UcoreStorage

abstract class BaseConnection(
    override val deviceId: String,
    protected val storage: UcoreStorage,
    private val connectionEventListener: Connection.ConnectionEventListener?
) : Connection {

    protected fun onConnectionEvent(event: Connection.ConnectionEvent) {
        connectionEventListener?.onConnectionEvent(event)
    }
}
