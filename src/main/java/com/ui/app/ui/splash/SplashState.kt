/*
 * Immutable MvRx state read by SplashActivity, which routes once loginStatusRequest is Success or
 * Fail, using isLogin, hasControllers and controller.
 */
package com.ui.app.ui.splash

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo

data class SplashState(
    val syneSharedSSORequest: Async<Any?> = Uninitialized,//用于请求 SSO 的状态。
    val loginStatusRequest: Async<Any?> = Uninitialized,//用于查询登录状态请求状态。
    val controller: ControllerInfo? = null,//记录控制器信息
    val hasControllers: Boolean = false,//记录是否有控制器
    val isLogin: Boolean = false,//记录登录状态
) : MvRxState
