/*
 * Holds the main screen's state as one immutable MvRx state: the selected and listed controllers,
 * access and connection status, the bottom-tab layout, toolbar flags and app-update details.
 * Request progress is kept in Async fields, so each request's loading, success or failure is read
 * from this state rather than tracked separately.
 */
package com.ui.app.ui.main

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.unifi.controller.connector.AccessConfig
import com.privovio.basebusiness.unifi.controller.connector.UCoreConnectController
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.data.models.unifi.UserData
import java.io.File

/**
 * As a data class, a change is made with copy(), which yields a new state. With the defaults, no
 * controller is chosen, the connection is Idle, each Async field is Uninitialized, loading is
 * shown, and tabsLoaded is false while only DASHBOARD is listed.
 */
data class MainViewState(
    val controllerInfo: ControllerInfo?=null, // 当前选中的控制器
    val stableControllerInfo: ControllerInfo?=null,
    val controllerInfos: List<ControllerInfo> = emptyList(),
    val controllersRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<MainViewModel.JumpEvent> = Uninitialized,
    val accessConfig: AccessConfig?=null,
    val accountsRequest: Async<UserData> = Uninitialized,
    val appSwitchOpen: Boolean = false,
    val consoleListOpen: Boolean = false,

    val connectionState: UCoreConnectController.ConnectionState = UCoreConnectController.ConnectionState.Idle,

    val selectTab: Int = 1,
    val tabs: List<NavigationBottomTab> = listOf(
        NavigationBottomTab.DASHBOARD
    ),
    val selectSmallTab: Int = -1,
    val tabsLoaded: Boolean = false,
    val showLoading: Boolean = true,
    val title: String? = null,
    val isConsoleNetworkDirect: Boolean = false,

    val isDevicesTabShowSearchIcon: Boolean = false,
    val isDevicesTabHasFilter: Boolean = false,
    val isUsersTabShowSearchIcon: Boolean = false,
    val pushNotificationEnable: Boolean = false,
    val update : Boolean = false,

    val userUlpRequest: Async<Any> = Uninitialized,

    val isAccessPrivilegeConfigured: Boolean = false,
    val accessPrivilege: AccessPrivilege = AccessPrivilege(),
    val openAppRequest: Async<OpenApp> = Uninitialized,

    val changeLanguageRequest: Async<String> = Uninitialized,

    val apkUpdateFile: File? = null,
    val apkUpdateTip: String? = null,

    val isShowFreeTouchPass: Boolean = false,
    val hasCachedTouchPass: Boolean = false,
) : MvRxState
