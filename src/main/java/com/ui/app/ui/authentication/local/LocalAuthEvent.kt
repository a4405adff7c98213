/*
 * Closed set of events for local authentication, so a when over them can be exhaustive. Error
 * variants carry string resource ids, and others carry controller info, MFA extras or nothing.
 */
package com.ui.app.ui.authentication.local

import androidx.annotation.StringRes
import com.privovio.basebusiness.mfa.MfaActivityExtras
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

sealed class LocalAuthEvent {
    /**
     * Constructor is internal, so only this module can create error events.
     */
    data class ShowErrorDialog internal constructor(
        @StringRes val titleResId: Int,
        @StringRes val messageResId: Int,
    ) : LocalAuthEvent()

    data class ShowErrorMessage internal constructor(
        @StringRes val messageResId: Int,
    ) : LocalAuthEvent()

    object OpenControllerDiscovery : LocalAuthEvent()
    data class OpenController(val controllerInfo: ControllerInfo) : LocalAuthEvent()
    data class ShowMfaActivity(val extras: MfaActivityExtras) : LocalAuthEvent()
    object ShowTfaDialog : LocalAuthEvent()

    object ShowDirectConnectMessage : LocalAuthEvent()
    object CloseScreen : LocalAuthEvent()
}
