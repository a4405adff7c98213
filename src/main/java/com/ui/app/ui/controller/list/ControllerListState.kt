/*
 * Immutable MvRx state for the controller list screen, holding the loaded controllers, the
 * signed-in account and the progress of the load, forget, direct-connect and access-check
 * requests.
 */
package com.ui.app.ui.controller.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.data.models.unifi.UserData

/**
 * With the default values, loading is shown, every request is Uninitialized, and there is no
 * account, no direct controller and no access setup.
 */
data class ControllerListState(
    val controllerInfos: List<ControllerInfo> = emptyList(),
    val showLoading: Boolean = true,
    val controllersRequest: Async<List<ControllerInfo>> = Uninitialized,
    val forgotRequest: Async<Unit> = Uninitialized,
    val account: UserData? = null,
    val directControllerInfo: ControllerInfo? = null,
    val hasAccessControllerSetup: Boolean = false,
    val directConnectRequest: Async<Any> = Uninitialized,
    val checkControllerAccessRequest: Async<Any> = Uninitialized
) : MvRxState
