/*
 * Holds the inputs for one controller connection attempt as an immutable value; only
 * controllerInfo is required.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

/**
 * Host, addresses and credentials default to null, sendDefaultMfa to true, and each instance gets
 * a new ConsoleConnectTime unless one is passed.
 */
data class ConnectionOptions(
    val controllerInfo: ControllerInfo,
    val host: String? = null,
    val ipAddresses: List<String>? = null,
    val username: String? = null,
    val password: String? = null,
    val twoFaToken: String? = null,
    val isLocal: Boolean = false,
    val sendDefaultMfa: Boolean = true,
    val consoleConnectTime: FirebaseLogHelper.ConsoleConnectTime = FirebaseLogHelper.ConsoleConnectTime(),
    val isReconnect: Boolean = false,
)
