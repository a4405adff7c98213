/*
 * Two stateless events, matched exhaustively because the interface is sealed.
 */
package com.ui.app.ui.main.devices

sealed interface JumpEvent {
    data object ClearSearchKey : JumpEvent
    data object ShowDeviceOptions : JumpEvent
}
