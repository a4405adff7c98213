/*
 * Shows the battery status indicator with its level fixed at half, 0.5f.
 */
package com.ui.core.ui.component.toolbar

import androidx.compose.runtime.Composable
import com.ui.core.ui.component.battery.UiBatteryStatus

@Composable
internal fun UiToolbarBatteryContent() {
    UiBatteryStatus(
        level = 0.5f
    )
}
