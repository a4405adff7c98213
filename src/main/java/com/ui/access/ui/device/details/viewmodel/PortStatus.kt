/*
 * Lists the connection and configuration states a Port can report.
 */
package com.ui.access.ui.device.details.viewmodel

import androidx.annotation.Keep

@Keep
enum class PortStatus {
    ONLINE,
    OFFLINE,
    DISCONNECTED,
    NOT_CONFIGURED,
    DEFAULT;

}
