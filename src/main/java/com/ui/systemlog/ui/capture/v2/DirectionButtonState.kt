/*
 * Two-case state for the direction button: entry or exit.
 */
package com.ui.systemlog.ui.capture.v2

sealed class DirectionButtonState {
    data object EntryButton : DirectionButtonState()
    data object ExitButton : DirectionButtonState()
}
