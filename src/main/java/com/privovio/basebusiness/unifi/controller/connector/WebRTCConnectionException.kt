/*
 * Defines six runtime exceptions, one for each failed stage of setting up a WebRTC connection or
 * its MQTT client, each with a fixed message and no cause.
 */
package com.privovio.basebusiness.unifi.controller.connector

/**
 * Because the class is sealed, a when over it can cover the six subclasses without an else branch.
 */
sealed class WebRTCConnectionException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause) {

    class WebRTCIceGatheringCompleteException : WebRTCConnectionException("IceGathering error.")

    class WebRTCLocalSdpSetException : WebRTCConnectionException("LocalSdpSet error.")

    class WebRTCRemoteSdpSetException : WebRTCConnectionException("RemoteSdpSet error.")

    class WebRTCStartedException : WebRTCConnectionException("WebRTC start error.")

    class WebRTCConnectedException : WebRTCConnectionException("WebRTC connection error.")

    class WebRTCMqttClientConnectedException : WebRTCConnectionException("MQTT connection error.")
}
