/*
 * Holds the MvRx state of the system-log screen: tabs and the selected tab, a date range with
 * start and end values, and two Async requests, one for a UI effect and one for a log action, both
 * starting Uninitialized.
 */
package com.ui.systemlog.ui.v2

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.ui.systemlog.ui.v2.composable.SystemLogScreenTabs
import com.privovio.data.models.systemlog.SystemLogAction

data class SystemLogViewState(
    val tabs: SystemLogScreenTabs = SystemLogScreenTabs(emptyList()),
    val selectedTab: Int = 0,
    val uiEffectRequest: Async<UiEffect> = Uninitialized,
    val dateRange: Int = 1,
    val startDate: Long = 0,
    val endDate: Long = 0,
    val actionEffectRequest: Async<SystemLogAction> = Uninitialized
): MvRxState
