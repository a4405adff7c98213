/*
 * Navigation and feedback events: a string-resource toast, opening login or the consoles list, or
 * closing.
 */
package com.ui.app.ui.account

import androidx.annotation.StringRes

sealed interface JumpEvent {
    data class ShowToast(@StringRes val message: Int) : JumpEvent
    data class OpenLoginScreen(val forceAuth: Boolean, val finishAffinity: Boolean) : JumpEvent
    data object OpenConsolesList : JumpEvent
    data object Close : JumpEvent
}
