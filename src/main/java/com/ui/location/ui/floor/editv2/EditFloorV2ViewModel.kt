/*
 * Backs a screen for editing a building's floors. Fetched floors are stored twice: defaultFloors
 * is the server baseline and floors is the editable copy. Each add, delete or rename changes
 * floors and then recomputes the diff against the baseline into the ready2Add, ready2Delete and
 * ready2Change lists. onConfirm sends those lists as three parallel request streams, then
 * refreshFloors reloads the buildings and resets both lists. Afterwards it either clears the edits
 * with a success toast or recomputes the diff and shows the error.
 */
package com.ui.location.ui.floor.editv2

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.location.R
import com.ui.location.api.LocationRepository
import com.ui.location.inject.LocationComponent
import com.ui.location.inject.LocationInjector
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.data.models.building.AddFloorsParam
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class EditFloorV2ViewModel(
    state: EditFloorV2ViewState,
    private val appToast: AppToast,
    private val locationRepository: LocationRepository
) : MvRxViewModel<EditFloorV2ViewState>(state) {

    /**
     * MvRx finds the factory through the companion object, and the lambda resolves the view-model
     * factories from the location component.
     */
    companion object :
        DaggerMvRxViewModelFactory<EditFloorV2ViewModel, EditFloorV2ViewState>(
            EditFloorV2ViewModel::class.java,
            { (LocationInjector.getComponent(it) as LocationComponent).viewModelFactories() }
        )

    init {
        logStateChanges()
        // Loading starts as soon as the view model is created, with the loading indicator
        // requested.
        fetchFloors(true)
    }

    private fun fetchFloors(showLoading: Boolean) = withState { state ->
        if (state.fetchFloorsRequest is Loading) return@withState
        setState { copy(showLoading = showLoading) }

        // The repository call runs synchronously inside create, on the io scheduler set below. A
        // missing buildingId is passed as an empty id.
        Single.create<List<Floor>> {
            it.onSuccess(
                locationRepository.getFloorsByBuilding(state.buildingId ?: "")
            )
        }
            .doOnSuccess { fList ->
                val floors = fList?.map { floor ->
                    AddFloor(floor.name, floor.uniqueId, false, false, floor.upId)
                } ?: emptyList()
                // Baseline and editable list start out identical, so the diff computed later is
                // empty until the user edits.
                setState {
                    copy(
                        defaultFloors = floors,
                        floors = floors
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .execute {
                // Only the Async progress is stored here, because the floor lists were already set
                // in doOnSuccess.
                copy(fetchFloorsRequest = it)
            }
    }

    /**
     * A new row is allowed only when no existing name is blank, so at most one unnamed floor
     * exists at a time. An empty list passes, because all is true on an empty list.
     */
    fun addFloor() = withState { state ->
        if (state.floors.all { it.name.isNotBlank() }) {
            setState {
                // The current time in milliseconds serves as a temporary id, distinct from server
                // ids, until the floor is saved.
                val newFloor = AddFloor(
                    name = "",
                    id = System.currentTimeMillis().toString()
                )
                copy(
                    floors = listOf(newFloor) + floors
                )
            }
            // handleChangedFloors reads state in its own withState block, which MvRx runs after
            // the queued setState above, so the diff sees the new list.
            handleChangedFloors()
        }
    }

    /**
     * minusElement drops only the first element equal to floor; the baseline is untouched, so the
     * floor shows up as a delete in the diff.
     */
    fun deleteFloor(floor: AddFloor) = withState { state ->
        setState {
            copy(
                floors = floors.minusElement(floor)
            )
        }
        handleChangedFloors()
    }

    fun floorNameChanged(floor: AddFloor, name: String) = withState { state ->
        setState {
            copy(
                floors = floors.replace(
                    floor.copy(name = name)
                ) { it.id == floor.id },
                update = !update
            )
        }
        handleChangedFloors()
    }

    /**
     * Diffing is by name. Adds are new names flagged is2Add, and edits are new names not flagged.
     * Deletes are baseline floors whose name and id are both gone. Example: baseline [A,id1] and
     * current [B,id1,not is2Add] gives no add, no delete (id1 remains) and one edit.
     */
    fun handleChangedFloors() = withState { state ->
        val defaultFloorNames = state.defaultFloors.map { it.name }
        val currentFloorNames = state.floors.map { it.name }
        val currentFloorIds = state.floors.map { it.id }
        val addFloors = state.floors.filter { !defaultFloorNames.contains(it.name) && it.is2Add }
        val deleteFloors =
            state.defaultFloors.filter { !currentFloorNames.contains(it.name) && !currentFloorIds.contains(it.id) }
        val editFloors = state.floors.filter {
            !defaultFloorNames.contains(it.name) && !it.is2Add
        }

        Timber.d("addFloor >${addFloors.size} deleteFloor >${deleteFloors.size} editFloor >${editFloors.size}")
        val hasChanges = addFloors.isNotEmpty() || deleteFloors.isNotEmpty() || editFloors.isNotEmpty()
        setState {
            copy(
                hasChanged = hasChanges,
                ready2AddFloors = addFloors,
                ready2DeleteFloors = deleteFloors,
                ready2ChangeFloors = editFloors
            )
        }
    }

    fun onConfirm() = withState { state ->
        val ready2AddFloors = state.ready2AddFloors
        val ready2DeleteFloors = state.ready2DeleteFloors
        val ready2ChangeFloors = state.ready2ChangeFloors
        val buildingId = state.buildingId ?: ""

        // An empty list of pending changes becomes a single no-op emission
        val addExt: BooleanExt<Observable<*>> =
            if (ready2AddFloors.isEmpty()) WithData(Observable.just(Unit)) else Otherwise
        // All added floors go in one batch request, each parented to the building id.
        val addObservable = when (addExt) {
            is Otherwise -> (
                locationRepository.addFloors(
                    AddFloorsParam(
                        floors = ready2AddFloors.map {
                            LocationParams(
                                name = it.name,
                                up_id = buildingId,
                                location_type = "floor"
                            )
                        }
                    )
                )
            ).errorCheck()
            is WithData -> addExt.data
        }

        val deleteExt: BooleanExt<Observable<*>> =
            if (ready2DeleteFloors.isEmpty()) WithData(Observable.just(Unit)) else Otherwise
        // One delete request per floor runs concurrently. buffer(size) gathers every response into
        // a single list, so zip receives exactly one item from this stream.
        val deleteObservable = when (deleteExt) {
            is Otherwise -> Observable.fromIterable(ready2DeleteFloors)
                .flatMap {
                    (
                        locationRepository.deleteFloor(
                            floorId = it.id ?: "",
                            isConfirm = false
                        )
                    ).errorCheck()
                }
                .buffer(ready2DeleteFloors.size)
            is WithData -> deleteExt.data
        }

        val changeExt: BooleanExt<Observable<*>> =
            if (ready2ChangeFloors.isEmpty()) WithData(Observable.just(Unit)) else Otherwise
        // Renames follow the same pattern as deletes, one update per floor, keeping each floor's
        // own upId as parent.
        val changeObservable = when (changeExt) {
            is Otherwise -> Observable.fromIterable(ready2ChangeFloors)
                .flatMap {
                    (
                        locationRepository.updateFloorInfo(
                            floorId = it.id ?: "",
                            param = LocationParams(
                                name = it.name,
                                up_id = it.upId,
                                location_type = "floor"
                            )
                        )
                    ).errorCheck()
                }
                .buffer(ready2ChangeFloors.size)
            is WithData -> changeExt.data
        }
        // zip emits only once all three streams have emitted, so success is recorded only after
        // every part of the save succeeds. Any error ends the whole save.
        Observable.zip(
            addObservable,
            deleteObservable,
            changeObservable
        ) { _, _, _ -> "" }
            .doOnSubscribe { setState { copy(saveFloorsRequest = Loading()) } }
            .doOnNext { setState { copy(saveFloorsRequest = Success("")) } }
            .doOnError { setState { copy(saveFloorsRequest = Fail(it)) } }
            .delay(1, TimeUnit.SECONDS)
            .doFinally { refreshFloors() }
            .scheduler()
            .execute {
                // The save result is tracked through the doOn callbacks above, so execute leaves
                // state unchanged.
                copy()
            }
    }

    /**
     * Skipped while a refresh is in flight. The state snapshot taken here carries the save result
     * that doFinally checks.
     */
    private fun refreshFloors() = withState { state ->
        if (state.refreshFloorsRequest is Loading) return@withState

        locationRepository.getCompanyAllBuildingList(
            true,
            true,
            true
        ).doOnNext {
            // Only the building whose floors belong to buildingId is used; if none match, it has
            // no floors. A null or empty list leaves the floors as they are.
            it.data?.takeIf { buildings -> buildings.isNotEmpty() }?.let { buildings ->
                val building = buildings.firstOrNull { b ->
                    b.floors?.any { f -> f.upId == state.buildingId } == true
                }
                val floors = building?.floors?.map { floor ->
                    AddFloor(floor.name, floor.uniqueId, false, false, floor.upId)
                } ?: emptyList()
                setState {
                    copy(
                        defaultFloors = floors,
                        floors = floors
                    )
                }
            }
        }.scheduler()
            .doFinally {
                // state is the snapshot from when refreshFloors started, which already holds the
                // outcome set by onConfirm's doOnNext or doOnError.
                if (state.saveFloorsRequest is Success) {
                    // Leaves edit mode and drops pending lists; floors become the freshly loaded
                    // defaults.
                    clearChanges()
                    appToast.showSuccess(R.string.uum_floor_updated)
                } else if (state.saveFloorsRequest is Fail) {
                    // Recomputes the pending lists from the reloaded baseline so the unsaved edits
                    // can be confirmed again.
                    handleChangedFloors()
                    appToast.showError(state.saveFloorsRequest.error)
                }
            }
            .execute {
                copy(refreshFloorsRequest = it)
            }
    }

    fun onFloorChecked(floor: AddFloor) {
        setState {
            // The checked floor is published through state for the view to react to; nothing else
            // in this class reads it.
            copy(checkFloorRequest = Success(floor))
        }
    }

    /**
     * Toggles between viewing and editing without touching the floor lists.
     */
    fun onManageFloorClick() {

        setState {
            copy(
                isEditMode = !isEditMode
            )
        }
    }

    /**
     * Discards every unsaved edit by restoring floors from defaultFloors and emptying the pending
     * lists.
     */
    fun clearChanges() {
        setState {
            copy(
                isEditMode = false,
                hasChanged = false,
                floors = defaultFloors,
                ready2AddFloors = emptyList(),
                ready2DeleteFloors = emptyList(),
                ready2ChangeFloors = emptyList()
            )
        }
    }
}
