/*
 * Pairs each terminal direction with its numeric port: input is 1 and output is 2.
 */
package com.ui.access.ui.device.details.uah.terminal

import androidx.annotation.Keep

@Keep
enum class UahTerminalsPort(val port: Int) {
    PORT_INPUT(1),
    PORT_OUTPUT(2);

    companion object
}
