package com.ui.app.ui.account

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.data.models.unifi.UserData

/**
 * Screen state for the account page. By default nothing is requested, nothing is loading and no
 * console is selected.
 */
data class AccountState(
    val accountsRequest: Async<UserData> = Uninitialized,
    val logoutRequest: Async<Unit> = Uninitialized,
    val showDebugSetting: Boolean = false,
    val isLocalLogin: Boolean = false,
    val jumpEventRequest: Async<JumpEvent> = Uninitialized,
    val isLoading: Boolean = false,
    val selectConsole: ControllerInfo? = null
) : MvRxState
