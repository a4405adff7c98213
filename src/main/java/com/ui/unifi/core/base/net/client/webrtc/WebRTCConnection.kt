/*
 * Marks this kind of connection as a separate abstract subtype of BaseConnection that adds no
 * behaviour of its own.
 */
package com.ui.unifi.core.base.net.client.webrtc

import com.ui.unifi.core.base.net.client.BaseConnection
import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.storage.UcoreStorage

/**
 * All three arguments pass unchanged to BaseConnection, and the listener may be null.
 */
abstract class WebRTCConnection(
    deviceId: String,
    storage: UcoreStorage,
    connectionEventListener: Connection.ConnectionEventListener?
) : BaseConnection(deviceId, storage, connectionEventListener) {
}
