/*
 * Holds the immutable screen state for the location group list: the loaded door groups, four Async
 * request trackers that all start Uninitialized, and two flags that start false.
 */
package com.ui.location.ui.group.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.building.DoorGroupBean

/**
 * As a data class it is changed only through copy, so each changed field yields a new state that
 * MvRx can compare.
 */
data class LocationGroupListViewState(val locationGroups: List<DoorGroupBean> = emptyList(),
                                      val jumpEventRequest: Async<LocationGroupListViewModel.JumpEvent> = Uninitialized,
                                      val confirmRequest: Async<Any> = Uninitialized,
                                      val backPressedRequest: Async<Any> = Uninitialized,
                                      val locationGroupsRequest: Async<Any> = Uninitialized,
                                      val showLoading: Boolean = false,
                                      val update: Boolean = false) : MvRxState {
}
