/*
 * Lists the selectable terminal ports, each with its integer port number.
 */
package com.ui.access.ui.device.details.ultra.terminal

import androidx.annotation.Keep

@Keep
enum class UltraTerminalsPort(val port: Int) {
    PORT_1(1),
    ;

    companion object
}
