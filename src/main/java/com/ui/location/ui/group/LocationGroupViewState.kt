/*
 * Holds the immutable MvRx screen state for a door group (the group, its name, doors and display
 * flags) plus the progress of each request as an Async value that starts Uninitialized.
 */
package com.ui.location.ui.group

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorGroupBean

/**
 * Unlike the other flags, isChanged and showLoading default to true, so a freshly built state
 * counts as changed and loading.
 */
data class LocationGroupViewState(
    val locationGroup: DoorGroupBean? = null,
    val isCreateMode: Boolean = false,
    val groupName: String = "",
    val showNameEditRules: Boolean = false,
    val doors: List<Door> = listOf(),
    val isChanged: Boolean = true,
    val jumpEventRequest: Async<LocationGroupViewModel.JumpEvent> = Uninitialized,
    val confirmRequest: Async<Any> = Uninitialized,
    val removeRequest: Async<Any> = Uninitialized,
    val backPressedRequest: Async<Any> = Uninitialized,
    val doorsRequest: Async<Any> = Uninitialized,
    val showLoading: Boolean = true,
    val update: Boolean = false
) : MvRxState
