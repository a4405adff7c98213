/*
 * Defines a closed set of event values that carry no data and implement
 * Connection.ConnectionEvent.
 */
package com.ui.unifi.core.base.net.client.webrtc

import com.ui.unifi.core.base.net.client.Connection

/**
 * Because the class is sealed, a when over it can cover every case without an else branch, and
 * each case is a single shared object.
 */
sealed class WebRTCConnectionEvent : Connection.ConnectionEvent {
    object Started : WebRTCConnectionEvent()
    object LocalSdpSet : WebRTCConnectionEvent()
    object RemoteSdpSet : WebRTCConnectionEvent()
    object IceGatheringComplete : WebRTCConnectionEvent()
    object MqttClientConnected : WebRTCConnectionEvent()
    object Connected : WebRTCConnectionEvent()
}
