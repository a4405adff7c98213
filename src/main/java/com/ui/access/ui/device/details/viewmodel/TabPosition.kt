/*
 * Identifies the Overview, Log and Settings tabs as singleton cases.
 */
package com.ui.access.ui.device.details.viewmodel

sealed class TabPosition {
    data object Overview : TabPosition()
    data object Log : TabPosition()
    data object Settings : TabPosition()
}
