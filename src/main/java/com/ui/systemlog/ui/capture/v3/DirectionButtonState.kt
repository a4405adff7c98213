/*
 * Two-value state picking either an entry button or an exit button.
 */
package com.ui.systemlog.ui.capture.v3

sealed class DirectionButtonState {
    data object EntryButton : DirectionButtonState()
    data object ExitButton : DirectionButtonState()
}
