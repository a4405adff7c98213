/*
 * Defines the navigation requests that the card detail screen can emit; the only one is opening
 * the log page.
 */
package com.privovio.identification.ui.nfcmanager.detail

sealed interface JumpEvent {
    data object LogPageEvent : JumpEvent
}
