/*
 * Holds one console connection's per-stage timestamps, each zero until set, and whether the
 * connection was direct.
 */
package com.privovio.data.models

data class ConsoleConnectStat(
    val id: Long = 0L,
    var startTime: Long = 0L,
    var mqttClientConnectedTime: Long = 0L,
    var localSdpSetTime: Long = 0L,
    var iceGatheringCompleteTime: Long = 0L,
    var remoteSdpSetTime: Long = 0L,
    var connectedTime: Long = 0L,
    var apiTime: Long = 0L,
    var isDirect: Boolean = false
)
