/*
 * Three fixed terminal ports, each tagged with port number 1 to 3.
 */
package com.ui.access.ui.device.details.uel.terminal

import androidx.annotation.Keep

@Keep
enum class UelTerminalsPort(val port: Int) {
    PORT_FLOOR_MAPPING_1(1),
    PORT_FLOOR_MAPPING_2(2),
    PORT_EMER_EMER(3);

    companion object
}
