/*
 * Lets the floors panel report select-all taps and per-floor checkbox changes.
 */
package com.ui.policy.ui.schedule.leave.compose

interface FloorsCallbacks {
    fun onSelectAllClicked()
    fun onCheckedChange(floorId: String, checked: Boolean)
}
