/*
 * Immutable MvRx state holding the user data, logout and jump-event requests as Async values that
 * start Uninitialized. It also holds flags for debug settings, local login, switching and UI
 * accounts, plus the selected console, which is null by default.
 */
package com.ui.app.ui.account

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.data.models.unifi.UserData

data class AccountState(
    val accountsRequest: Async<UserData> = Uninitialized,
    val logoutRequest: Async<Unit> = Uninitialized,
    val showDebugSetting: Boolean = false,
    val isLoggedInLocally: Boolean = false,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized,
    val isSwitching: Boolean = false,
    val selectConsole: ControllerInfo? = null,
    val isUiAccount: Boolean = false
) : MvRxState {
    fun isLocalLogin() = isLoggedInLocally
}
