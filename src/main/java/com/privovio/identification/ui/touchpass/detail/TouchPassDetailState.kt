/*
 * Holds the immutable screen state for a touch pass detail page: the pass itself, a paged log
 * search holder, device bundles and display flags. Each `Async` field tracks the lifecycle of one
 * request and starts as `Uninitialized`. A new state is produced by copying, not by changing
 * fields in place.
 */
package com.privovio.identification.ui.touchpass.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.args.TouchPassDetailArgs
import com.privovio.data.models.log.LogHitV2
import com.privovio.data.models.user.ApplePass
import com.privovio.data.models.user.ApplePassBundles
import com.privovio.data.models.user.ApplePassStatus
import com.privovio.data.models.user.User

/**
 * 触屏卡界面状态管理
 */
data class TouchPassDetailState(
    val title: String,
    val walletNfcId: String,
    val filterIds: List<String> = emptyList(),
    val applePass: ApplePass? = null,
    val logHolder: PageSearchHolder<LogHitV2> = PageSearchHolder(),
    val applePassDevices: List<ApplePassBundles> = emptyList(),
    val applePassAgreedTerms: Boolean = true,
    val isFromUser: Boolean = true,
    val showLoading: Boolean = true,
    val isPassFree: Boolean = false,
    val logCount: Int = 0,
    val jumpEventRequest: Async<TouchPassDetailViewModel.JumpEvent> = Uninitialized,
    val touchPassDetailRequest: Async<Any> = Uninitialized,
    val assignApplePassRequest: Async<User> = Uninitialized,
    val updateApplePassRequest: Async<ApplePassStatus?> = Uninitialized,
    val unAssignApplePassRequest: Async<Boolean> = Uninitialized
) : MvRxState {

    /**
     * Lets MvRx build the initial state from `TouchPassDetailArgs`. Only title, walletNfcId,
     * filterIds and isFromUser come from the args; every other field keeps its default, so loading
     * starts shown and terms start as agreed.
     */
    constructor(
        arg: TouchPassDetailArgs
    ) : this(
        title = arg.title,
        walletNfcId = arg.walletNfcId,
        filterIds = arg.filterIds,
        isFromUser = arg.isFromUser
    )
}
