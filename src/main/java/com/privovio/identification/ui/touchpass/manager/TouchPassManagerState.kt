/*
 * Immutable MvRx screen state for managing touch passes: a paged, searchable holder of ApplePass
 * items, loading and tip flags, assignable-card and auto-scaling counts, the access setting model,
 * and Async statuses for loading settings, updating a setting, multi-assigning and navigation
 * events.
 */
package com.privovio.identification.ui.touchpass.manager

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.base.func.other.PageSearchHolder
import com.privovio.data.models.AccessSettingModel
import com.privovio.data.models.user.ApplePass

/**
 * The defaults form the initial screen: loading is shown, auto scaling is on, counts are zero, no
 * access settings exist yet, and all four Async requests start Uninitialized.
 */
data class TouchPassManagerState(
    val touchPassHolder: PageSearchHolder<ApplePass> = PageSearchHolder(),
    val showLoading: Boolean = true,
    val applePassAutoScaling: Boolean = true,
    val disabledMultiAssign: Boolean = false,
    val showDisabledTip: Boolean = false,
    val applePassShowInstallTip: Boolean = false,
    val applePassAgreedTerms: Boolean = false,
    val applePassAssignableCards: Int = 0,
    val availableAutoScalingQuantity: Int = 0,
    val accessSettingModel: AccessSettingModel? = null,
    val settingsRequest: Async<Any> = Uninitialized,
    val updateSettingRequest: Async<Any> = Uninitialized,
    val multiAssignRequest: Async<Any> = Uninitialized,
    val jumpEventRequest: Async<TouchPassManagerViewModel.JumpEvent> = Uninitialized,
    val update: Boolean = false,
) : MvRxState
