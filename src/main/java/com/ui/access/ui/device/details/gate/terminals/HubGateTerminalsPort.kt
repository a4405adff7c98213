/*
 * Lists the four dedicated ports the terminal manager can select; @Keep stops shrinking from
 * removing or renaming them.
 */
package com.ui.access.ui.device.details.gate.terminals

import androidx.annotation.Keep

@Keep
enum class HubGateTerminalsPort {
    /**
     * 门的专线端口
     */
    GATE,

    /**
     * 旁门的专线端口
     */
    SIDE_DOOR,

    /**
     * 紧急门的专线端口
     */
    EMER,

    /**
     * 警笛的专线端口
     */
    SIREN
}
