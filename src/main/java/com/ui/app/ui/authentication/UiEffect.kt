/*
 * Describes one-off UI actions for the authentication screen: a toast, opening a console or the
 * console list, launching MFA, two-factor dialogs, or reporting failure.
 */
package com.ui.app.ui.authentication

import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

sealed class UiEffect {
    data class ShowToastMessage(val message: String) : UiEffect()
    data class OpenConsole(val controller: ControllerInfo) : UiEffect()
    data class ShowMfaActivity(val mfaActivityExtras: MfaActivityExtras) : UiEffect()
    data object ShowTfaDialogForLocal : UiEffect()
    data object OpenConsoleList : UiEffect()
    data object ShowTfaDialogForRecovery : UiEffect()
    data object ShowAuthenticationFailed : UiEffect()
}
