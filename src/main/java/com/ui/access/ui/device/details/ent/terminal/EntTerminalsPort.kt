/*
 * Enumerates eight numbered terminal ports plus an emergency port numbered nine.
 */
package com.ui.access.ui.device.details.ent.terminal

import androidx.annotation.Keep

@Keep
enum class EntTerminalsPort(val port: Int) {
    PORT_1(1),
    PORT_2(2),
    PORT_3(3),
    PORT_4(4),
    PORT_5(5),
    PORT_6(6),
    PORT_7(7),
    PORT_8(8),
    PORT_EMER(9);

    companion object {

        /**
         * Reads only the last character: "x12" gives PORT_2, a non-digit gives null, and an empty
         * id throws.
         */
        fun getEntTerminalsPort(portId: String): EntTerminalsPort? {
            return entries.find { it.port == portId.last().digitToIntOrNull() }
        }
    }

}
