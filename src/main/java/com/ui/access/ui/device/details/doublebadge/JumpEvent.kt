/*
 * Navigation events the double-badge view model sends to its screen.
 */
package com.ui.access.ui.device.details.doublebadge

sealed class JumpEvent{
    data class SelectAdmin(val selectedUserIds: List<String>) : JumpEvent()
    data object ShowTip : JumpEvent()
}
