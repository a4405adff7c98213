/*
 * Declares a closed set of dialog events, with sign-out as its only case.
 */
package com.ui.app.ui.account

/**
 * Dialog events
 */
sealed interface DialogEvent {
    data object ShowSignOut : DialogEvent
}
