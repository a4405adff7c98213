/*
 * QR sign-in flow events: open the login screen, or close.
 */
package com.ui.app.ui.account

sealed class QrCodeAuthEvent {
    data class OpenLoginScreen(val forceAuth: Boolean, val finishAffinity: Boolean)
        : QrCodeAuthEvent()

    data object Close: QrCodeAuthEvent()
}
