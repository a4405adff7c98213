/*
 * Holds the state for choosing a single floor, either one of the floors loaded from the repository
 * or one of the draft entries the user types in. floors contains Floor objects and addFloors
 * contains LocationParams drafts. At most one checkbox is set across both lists, and the check
 * handlers enforce this by mutating isChecked in place. Flipping the update flag produces a new
 * state even when the lists hold the same mutated objects. The constructor starts the floor load,
 * and onConfirmClicked turns the current selection into an Observable<Floor>.
 */
package com.ui.location.ui.select

import android.text.TextUtils
import com.airbnb.mvrx.Loading
import com.ui.location.api.LocationRepository
import com.ui.location.inject.LocationComponent
import com.ui.location.inject.LocationInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replaceWithIndex
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.LocationPreference
import com.privovio.data.models.building.Floor
import com.privovio.data.models.building.LocationParams
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

class SelectFloorViewModel(state: SelectFloorViewState, private val locationPreference: LocationPreference,
                           private val locationRepository: LocationRepository) :
        MvRxViewModel<SelectFloorViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<SelectFloorViewModel, SelectFloorViewState>
    (SelectFloorViewModel::class.java,
            { (LocationInjector.getComponent(it) as LocationComponent).viewModelFactories() })

    init {
        logStateChanges()
        getFloors()
    }

    fun getFloors() {
        // A load already in flight is not started again.
        withState { state ->
            if (state.getFloorsRequest is Loading) return@withState

            locationRepository.getFloors()
                    .scheduler()
                    .errorCheck()
                    .map {
                        // With excludeIds {"a"} and floors a and b: when showExcludeIds is set,
                        // both are kept and only a is checked; otherwise only b remains.
                        val floors = if (state.showExcludeIds) {
                            it.data?.map { floor ->
                                floor.isChecked = state.excludeIds.contains(floor.uniqueId)
                                floor
                            }
                        } else {
                            it.data?.filter { floor ->
                                !state.excludeIds.contains(floor.uniqueId)
                            }
                        }

                        // The floor list is set here, apart from the request status that execute
                        // records. Null data becomes an empty list.
                        setState {
                            copy(floors = floors ?: listOf())
                        }
                        it
                    }
                    .execute {
                        copy(getFloorsRequest = it)
                    }
        }
    }

    fun addFloor() {
        // A draft starts with an empty name and the current time in milliseconds as its second
        // value. onAddFloorCheckedChanged matches that value as up_id.
        val params = LocationParams("", System.currentTimeMillis().toString())
        setState {
            copy(addFloors = (addFloors + params))
        }
    }

    fun floorNameChanged(index: Int, name: String) {
        withState {
            // An index past the end of the list is ignored.
            if (index >= it.addFloors.size)
                return@withState
            val params = it.addFloors[index].copy(name = name)
            // Keeps the replaced entry's checked flag on the renamed copy.
            params.isChecked = it.addFloors[index].isChecked
            val newFloors = it.addFloors.replaceWithIndex(params, index)
            setState {
                copy(addFloors = newFloors, update = !update)
            }
        }
    }

    fun floorFocusChanged(index: Int, name: String, isForce: Boolean) {
        withState {
            // When a draft's name is empty and isForce is false, the draft is removed. For
            // example, with three drafts and index 1 empty, two remain. An index past the end is
            // ignored.
            if (!isForce && TextUtils.isEmpty(name)) {
                val list: ArrayList<LocationParams> = ArrayList()
                list.addAll(it.addFloors)
                if (index < list.size) {
                    list.removeAt(index)
                    setState {
                        copy(addFloors = list)
                    }
                }
            }
        }
    }

    /**
     * Makes the selection exclusive. Every draft is unchecked, and only the floor whose uniqueId
     * matches takes checked; all others are unchecked.
     */
    fun onFloorCheckedChanged(checked: Boolean, uniqueId: String) {
        withState {
            val floorParams = it.addFloors.map {
                it.isChecked = false
                it
            }

            val floors: ArrayList<Floor> = arrayListOf()
            it.floors.forEach {
                if (it.uniqueId == uniqueId) {
                    it.isChecked = checked
                } else {
                    it.isChecked = false
                }
                floors.add(it)
            }

            setState {
                copy(floors = floors, addFloors = floorParams, update = !update)
            }
        }
    }

    /**
     * The mirror of onFloorCheckedChanged: every loaded floor is unchecked, and only the draft
     * whose up_id equals tempId keeps checked.
     */
    fun onAddFloorCheckedChanged(checked: Boolean, tempId: String) {
        withState {
            val floors = it.floors.map {
                it.isChecked = false
                it
            }

            val floorParams: ArrayList<LocationParams> = arrayListOf()
            it.addFloors.forEach {
                if (it.up_id == tempId) {
                    it.isChecked = checked
                } else {
                    it.isChecked = false
                }
                floorParams.add(it)
            }

            setState {
                copy(floors = floors, addFloors = floorParams, update = !update)
            }
        }
    }

    fun onConfirmClicked() {
        withState { state ->
            if (state.confirmRequest is Loading) return@withState
            // The confirm stream is ignored while a previous confirm is still Loading.
            getConfirmOb(state)
                    .scheduler()
                    .execute {
                        copy(confirmRequest = it)
                    }
        }
    }

    private fun getConfirmOb(state: SelectFloorViewState): Observable<Floor> {
        // A checked loaded floor takes precedence over any checked draft.
        if (state.floors.any { it.isChecked }) {
            return Observable.just(state.floors.first { it.isChecked })
        } else {
            // The parent building comes from state.upId when it is non-empty, and from the stored
            // checked building otherwise.
            val buildingId = if (state.upId?.isNotEmpty() == true) state.upId else {
                locationPreference.getCheckedBuilding()
            }

            val f = state.addFloors.firstOrNull { it.isChecked }
            if (f != null) {
                // When newFloorNeedAdd2BE is set, the trimmed name is sent to the repository with
                // the building as parent and type "floor", and the response's data is emitted.
                // Otherwise a Floor is built locally without any request.
                if (state.newFloorNeedAdd2BE) {
                    val newParams = LocationParams("${f.name.trim()}", buildingId, "floor")
                    return locationRepository.addFloor(newParams)
                            .errorCheck().map {
                                it.data
                            }
                } else {
                    val floor = Floor()
                    floor.name = f.name.trim()
                    // buildingId must be non-null here, or !! throws.
                    floor.upId = buildingId!!
                    return Observable.just(floor)
                }
            }

            // When nothing is checked in either list, an empty Floor is emitted.
            return Observable.just(Floor())
        }
    }
}
