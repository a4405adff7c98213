/*
 * Drives a screen for choosing hotel lock and resource entries. On creation it seeds checkStatus
 * from the preselected ids in state and loads the resource list, which is also reloaded by
 * onRetry. Check changes write isChecked on the loaded objects in place, mirror the value in
 * checkStatus, then flip update so the state differs while the lists stay the same objects.
 * Confirm and query read state.resources on an io thread. Confirm reports through confirmRequest,
 * and query writes its matches straight into state.
 */
package com.ui.chooseresource.ui.hotel

import android.app.Application
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.ui.chooseresource.api.ChooseResourceRepository
import com.ui.chooseresource.inject.ChooseResourceComponent
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackArg
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChooseHotelResourceViewModel(
    state: ChooseHotelResourceViewState,
    private val resourceRepository: ChooseResourceRepository
) : MvRxViewModel<ChooseHotelResourceViewState>(state) {
    /**
     * Maps an entry id to its checked flag and outlives reloads, so a fresh list regains its
     * selection; ids from state start as true.
     */
    private val checkStatus: ArrayMap<String, Boolean> = ArrayMap()
    private var isCancelable = false

    init {
        logStateChanges()
        withState {
            isCancelable = it.option != 2
            it.ids.forEach { id ->
                checkStatus[id] = true
            }
        }
        loadResources(true)
    }

    fun onRetry() {
        loadResources(true)
    }


    private fun loadResources(showLoading: Boolean) = withState { state ->
        if (state.resourcesRequest is Loading) {
            return@withState
        }
        setState {
            copy(
                showLoading = showLoading,
            )
        }
        val doorGroupRequest = resourceRepository.getResources(
            false,
            state.showDoorGroup, true,
            state.showHotelLock
        ).errorCheck()

        // A null data field becomes an empty list. Only entries typed "lock" take their flag from
        // checkStatus, with ids it lacks set to false, so for ids ["a"] lock "a" is checked and
        // lock "b" is not. The full list stays in resources for confirm and query.
        val request = doorGroupRequest
            .map { it.data ?: emptyList() }
            .doOnNext { list ->
                val doorGroupDetailList =
                    list.filter { it.type == "lock" }

                doorGroupDetailList.forEach {
                    it.isChecked = checkStatus[it.id] ?: false
                }
                setState {
                    copy(
                        resources = list,
                        doorGroupResources = doorGroupDetailList
                    )
                }
            }
            .subscribeOn(Schedulers.io())

        // MvRx execute moves resourcesRequest through Loading to Success or Fail as the stream
        // reports.
        request.execute { copy(resourcesRequest = it) }
    }

    /**
     * Resets only the in-place flags and checkStatus; state is not replaced here, so the caller
     * must follow with setState. "resource" entries clear their nested group resources and
     * children, and every other type clears its own flag.
     */
    private fun clearChecked(state: ChooseHotelResourceViewState) {
        checkStatus.clear()
        state.resources.forEach {
            if (it.type == "resource") {
                it.groupResources?.forEach { groupResource ->
                    groupResource.isChecked = false
                    groupResource.resources?.forEach { resource ->
                        resource.isChecked = false
                    }
                }
            } else {
                it.isChecked = false
            }
        }
    }


    /**
     * 切换某个门禁控制器的状态
     */
    fun onDoorGroupResourceStatusChanged(resource: DoorGroupDetail, isChecked: Boolean) =
        withState { state ->
            if (state.option == 1) {
                // With option 1 every other selection is dropped first, so afterwards checkStatus
                // holds only this id.
                clearChecked(state)
            }
            resource.isChecked = isChecked
            checkStatus[resource.id] = isChecked
            // Toggling update is what makes the new state unequal, since the lists keep the same
            // references.
            setState {
                copy(update = !update)
            }
        }

    fun onConfirmClicked() = withState { state ->
        if (state.confirmRequest is Loading) {
            return@withState
        }
        val request =
            Single.create<ResourceCallBackArg> { emitter ->


                val doorGroupResourceList = mutableListOf<DoorGroupResource>()
                val floorDoorGroupResourceList = mutableListOf<DoorGroupResource>()
                var canOxyDeviceNeedDistribute = false

                // Only "resource" entries count. Each checked group goes into
                // floorDoorGroupResourceList whole, and into doorGroupResourceList as a copy with
                // only its checked children. A group with r1 checked and r2 unchecked gives [r1,
                // r2] in the first list and [r1] in the second.
                state.resources.filter { it.type == "resource" }.forEach { detail ->
                    detail.groupResources?.filter {
                        it.isChecked
                    }?.forEach { groupResource ->
                        val checkedResourceList = groupResource.resources?.filter { it.isChecked }
                        // Compares the checked children's resource_extra_type with "lock"; once
                        // the flag is true, later groups are not scanned.
                        if (!canOxyDeviceNeedDistribute) {
                            checkedResourceList?.forEach {
                                canOxyDeviceNeedDistribute = it.resource_extra_type == "lock"
                            }
                        }
                        floorDoorGroupResourceList.add(groupResource)
                        doorGroupResourceList.add(groupResource.copy(resources = checkedResourceList))
                    }
                }

                // Every checked entry of any other type is passed on as is.
                val doorGroupDetailList = state.resources.filter {
                    it.type != "resource" && it.isChecked
                }

                val item = ResourceCallBackArg(
                    doorGroupResourceList, floorDoorGroupResourceList,
                    doorGroupDetailList, canOxyDeviceNeedDistribute
                )
                emitter.onSuccess(item)
            }.subscribeOn(Schedulers.io())

        // On Success, confirmRequest holds the ResourceCallBackArg for the view to hand back.
        request.execute { copy(confirmRequest = it) }

    }

    /**
     * The key is stored before the empty check, so an empty key keeps the previous search lists in
     * state.
     */
    fun query(key: String) {
        withState { state ->
            setState {
                copy(
                    searchKey = key,
                )
            }
            if (key.isEmpty()) {
                return@withState
            }
            Single.create<Pair<List<DoorGroupDetail>, List<DoorGroupResource>>> { emitter ->
                val doorGroupDetailList = state.resources.filter {
                    // The match ignores case, and entries with a null name never match.
                    it.type != "resource" && it.name?.contains(key, true) == true
                }

                val resourceList = emptyList<DoorGroupResource>()

                emitter.onSuccess(doorGroupDetailList to resourceList)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    var hasNoDeviceResource = true
                    run loop@{
                        // With filterResourceWithoutDevice, a group counts only if a child has a
                        // non-empty resource_extra_type or a resource_type accepted by
                        // DeviceHelper.isUelType; otherwise any child counts. The first group that
                        // counts ends the loop and clears hasNoDeviceResource.
                        data?.second?.forEach { door ->
                            val noDoorGroup = if (state.filterResourceWithoutDevice) {
                                val exList =
                                    door.resources?.filter {
                                        (!it.resource_extra_type.isNullOrEmpty() || DeviceHelper.isUelType(
                                            it.resource_type
                                        ))
                                    }
                                exList.isNullOrEmpty()
                            } else {
                                door.resources.isNullOrEmpty()
                            }
                            if (noDoorGroup.not()) {
                                hasNoDeviceResource = false
                                return@loop
                            }
                        }
                    }

                    setState {
                        copy(
                            customResources = data?.second ?: emptyList(),
                            doorGroupResources = data?.first ?: emptyList(),
                            searchKey = key,
                            customResourcesShowEmpty = hasNoDeviceResource,
                            update = !update
                        )
                    }
                }, {
                    // Errors are only printed, and state keeps the searchKey already set.
                    it?.printStackTrace()
                })
        }
    }

    /**
     * Builds the view model through the view-model factories of the ChooseResourceComponent that
     * ChooseResourceInjector returns for the application.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseHotelResourceViewModel, ChooseHotelResourceViewState>(
            ChooseHotelResourceViewModel::class.java,
            { app: Application -> (ChooseResourceInjector.getComponent(app) as ChooseResourceComponent).viewModelFactories() }
        )
}
