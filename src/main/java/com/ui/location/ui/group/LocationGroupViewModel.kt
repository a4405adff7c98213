/*
 * Backs a screen that creates or edits a door group: it holds the group name, the list of doors
 * with their checked flags, and whether anything differs from the saved group. initInfo must run
 * first, because it stores the group that fetchDoors and checkIsChanged compare against, and it
 * starts the door load. Name edits and door toggles both end in checkIsChanged. onConfirmClicked
 * validates the name, builds floor-grouped resources and adds or updates the group, while
 * removeLocationGroup deletes it. Both report the outcome through handleDoorGroupChanges, and
 * navigation is sent out as one-shot UI effects.
 */
package com.ui.location.ui.group

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.location.api.DoorGroupRepository
import com.ui.location.api.LocationRepository
import com.ui.location.inject.LocationComponent
import com.ui.location.inject.LocationInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.EmptyRule
import com.privovio.basebusiness.validation.rules.MaxLengthRule
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DashboardLocationGroupEvent
import com.privovio.data.models.building.Door
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class LocationGroupViewModel(
    state: LocationGroupViewState,
    private val context: Context,
    private val locationRepository: LocationRepository,
    private val doorGroupRepository: DoorGroupRepository,
) : MvRxViewModel<LocationGroupViewState>(state) {

    /**
     * Factories come from the component returned by LocationInjector.getComponent; the cast throws
     * if that component is not a LocationComponent.
     */
    companion object : DaggerMvRxViewModelFactory<LocationGroupViewModel, LocationGroupViewState>(
        LocationGroupViewModel::class.java,
        { (LocationInjector.getComponent(it) as LocationComponent).viewModelFactories() }) {

        private val emptyRule by lazy {
            EmptyRule()
        }
        private val maxLengthRule by lazy {
            MaxLengthRule(100)
        }

        // Held in the companion, so every instance shares the same two rules: the name must not be
        // empty and must pass MaxLengthRule with limit 100.
        val locationGroupNameRules: List<Rule> = listOf(emptyRule, maxLengthRule)
    }

    init {
        logStateChanges()
    }

    /**
     * With a null info the screen is in create mode, isChanged starts true, and the current
     * groupName is kept. With an existing group, the name is taken from it and isChanged starts
     * false.
     */
    fun initInfo(info: DoorGroupBean?, addLocationFirst: Boolean) {
        setState {
            copy(
                locationGroup = info,
                isCreateMode = info == null,
                groupName = info?.name ?: groupName,
                isChanged = info == null,
            )
        }

        fetchDoors()

        // Sends SelectLocations with its default addToBackStack of true, right after the door load
        // has been started.
        if (addLocationFirst) {
            jumpEventChange(JumpEvent.SelectLocations())
        }
    }

    private fun fetchDoors() {
        withState { state ->
            if (state.doorsRequest is Loading) {
                return@withState
            }

            locationRepository.fetchDoors()
                .doOnNext { res ->
                    val selectDoorIds =
                        state.locationGroup?.groupResources?.map { it.resources ?: emptyList() }?.flatten()
                            ?.map { it.resource_id }
                    // Marks the Door objects in place; a response with null data yields an empty
                    // door list.
                    val doors = res.data?.onEach { door ->
                        door.isChecked = selectDoorIds?.contains(door.uniqueId) ?: false
                    } ?: listOf()
                    // Doors are stored separately from doorsRequest, which execute keeps in step
                    // with the request status.
                    setState {
                        copy(
                            doors = doors
                        )
                    }
                }
                .doOnIO()
                .execute {
                    copy(
                        doorsRequest = it
                    )
                }
        }
    }

    fun backPressed() {
        launchUiEffect(Unit) { copy(backPressedRequest = it) }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }

    fun onNameChanged(name: String) {
        withState {
            // Flipping update makes each new state differ from the last one, and hiding the rule
            // messages clears any earlier validation error.
            setState {
                copy(
                    groupName = name,
                    showNameEditRules = false,
                    update = !update
                )
            }
            // Its own withState runs after the queued name update, so the comparison sees the new
            // name.
            checkIsChanged()
        }
    }

    fun onDoorCheckedChanged(door: Door, checked: Boolean) {
        // The Door is changed in place and doors is not reassigned, so only isChanged moves in
        // state.
        door.isChecked = checked
        checkIsChanged()
    }

    private fun checkIsChanged() {
        withState { state ->
            if (state.isCreateMode) {
                return@withState
            }
            if (state.groupName != state.locationGroup?.name) {
                setState {
                    copy(
                        isChanged = true
                    )
                }
                return@withState
            }
            // A null resource_id becomes "". Both sides become sets, so order and duplicates are
            // ignored: an original {d1, d2} and a checked [d2, d1] count as unchanged.
            val originalIds = state.locationGroup?.groupResources?.map { it.resources ?: emptyList() }?.flatten()
                ?.map { it.resource_id ?: "" } ?: emptyList()

            val currentIds =
                state.doors.filter { it.isChecked }.map { it.uniqueId }
            if (originalIds.toSet() != currentIds.toSet()) {
                setState {
                    copy(
                        isChanged = true
                    )
                }
                return@withState
            }
            setState {
                copy(
                    isChanged = false
                )
            }
        }
    }

    /**
     * Puts the checks and the name back to the saved group and clears isChanged. Any doors from
     * the current list that are absent from the group become unchecked.
     */
    private fun clear() {
        withState { state ->
            val selectDoorIds =
                state.locationGroup?.groupResources?.map { it.resources ?: emptyList() }?.flatten()
                    ?.map { it.resource_id }
            state.doors.onEach {
                it.isChecked = selectDoorIds?.contains(it.uniqueId) ?: false
            }
            setState {
                copy(
                    groupName = state.locationGroup?.name ?: groupName,
                    isChanged = false
                )
            }
        }
    }

    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) {
                return@withState
            }

            val name = state.groupName

            val validator = Validator(name)
            locationGroupNameRules.forEach {
                validator.addRule(it)
            }

            // On failure the rules are shown and update is flipped, so the state changes even if
            // showNameEditRules was already true.
            if (!validator.check()) {
                setState {
                    copy(
                        showNameEditRules = true,
                        update = !update
                    )
                }
                return@withState
            }

            // Checked doors are grouped by their parent floor
            val resources =
                state.doors.filter { it.isChecked }.groupBy { it.upId }.map {
                    // Checked d1 and d2 on floor F1 and d3 on floor F2 give two floor entries,
                    // holding [d1, d2] and [d3] as door entries.
                    DoorGroupResource(
                        resource_id = it.key,
                        resource_type = "floor",
                        resources = it.value.map { r ->
                            DoorGroupResource(
                                resource_id = r.uniqueId,
                                resource_type = "door"
                            )
                        }
                    )
                }

            val param = AddOrUpdateDoorGroupParam(
                group_name = name,
                group_type = "access",
                group_resources = resources
            )

            val observable = if (state.isCreateMode) {
                doorGroupRepository.addDoorGroup(param)
            } else {
                // A missing group id is sent as "".
                doorGroupRepository.updateDoorGroup(
                    state.locationGroup?.id ?: "",
                    param
                )
            }.errorCheck().doOnNext {
                // The event is published only when the response has data, with missing id, name
                // and type replaced by "". The create-mode flag goes with it.
                it.data?.let {
                    doorGroupRepository.handleDoorGroupChanges(
                        DashboardLocationGroupEvent(
                            it.id,
                            DoorGroupBean(
                                it.id ?: "",
                                it.name ?: "",
                                it.type ?: "",
                                it.groupResources,
                                it.groupConfigs,
                            ),
                            state.isCreateMode
                        )
                    )
                }
            }

            // The request status, including errors raised by errorCheck, ends up in
            // confirmRequest.
            observable.doOnIO()
                .execute {
                    copy(
                        confirmRequest = it
                    )
                }
        }
    }

    fun removeLocationGroup() {
        withState { state ->
            if (state.removeRequest is Loading) {
                return@withState
            }
            val id = state.locationGroup?.id ?: ""

            doorGroupRepository.deleteDoorGroup(id)
                .errorCheck()
                .doOnNext {
                    // An event with a null group reports the deletion of the group with this id.
                    doorGroupRepository.handleDoorGroupChanges(DashboardLocationGroupEvent(id, null))
                }
                .doOnIO()
                .execute {
                    copy(
                        removeRequest = it
                    )
                }
        }
    }

    /**
     * In create mode cancel leaves the screen, and in edit mode it reverts to the saved values.
     */
    fun cancelClicked() {
        withState { state ->
            if (state.isCreateMode) {
                backPressed()
            } else {
                clear()
            }
        }
    }

    /**
     * Navigation targets that jumpEventChange sends out through jumpEventRequest.
     */
    sealed interface JumpEvent {
        data object Main : JumpEvent

        data class SelectLocations(
            val addToBackStack: Boolean = true
        ) : JumpEvent
    }
}
