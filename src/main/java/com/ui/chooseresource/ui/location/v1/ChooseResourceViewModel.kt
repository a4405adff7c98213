/*
 * Drives a resource-selection screen. It loads buildings and door groups from the repository, lets
 * the user check floors, sub-resources and door groups, filters them by a search key and packs the
 * checked items into a callback argument on confirm. Checked flags live on the loaded model
 * objects and are mirrored in checkStatus, which seeds the flags when data loads. Because the
 * objects are changed in place, each toggle flips the state's update flag so the view sees a new
 * state.
 */
package com.ui.chooseresource.ui.location.v1

import android.content.Context
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.ui.chooseresource.api.ChooseResourceRepository
import com.ui.chooseresource.inject.ChooseResourceComponent
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackArg
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChooseResourceViewModel(
    state: ChooseResourceViewState,
    private val resourceRepository: ChooseResourceRepository,
    private val appPreference: AppPreference,
    private val context: Context
) : MvRxViewModel<ChooseResourceViewState>(state) {

    /**
     * Gets the Dagger-built view model factories from the screen's injector component.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseResourceViewModel, ChooseResourceViewState>(
        ChooseResourceViewModel::class.java,
        { (ChooseResourceInjector.getComponent(it) as ChooseResourceComponent).viewModelFactories() }
    )

    /**
     * 是否可以取消选择。
     */
    private var isCancelable: Boolean = false

    /**
     * Remembered checked flags. Floors and door groups are keyed by their own id, and
     * loadResources looks up a sub-resource under its floor id joined with its own id.
     */
    internal val checkStatus = ArrayMap<String, Boolean>()

    init {
        logStateChanges()
        withState {
            // Option 2 makes the selection non-cancelable.
            isCancelable = it.option != 2
            // Seeds every preselected id as checked before the first load, so matching items come
            // back checked when resources arrive.
            it.ids.forEach { id ->
                checkStatus[id] = true
            }
        }
        // The first load runs from init and shows the loading indicator.
        loadResources(true)
    }

    /**
     * 重试加载资源
     */
    fun onRetry() {
        loadResources(true)
    }

    private fun loadResources(showLoading: Boolean) = withState { state ->
        if (state.resourcesRequest is Loading) {
            // While a request is still Loading, further calls are ignored, so overlapping reloads
            // cannot race.
            return@withState
        }
        setState {
            copy(showLoading = showLoading)
        }
        val isShowDoorGroup = state.showDoorGroup
        val hotelResource = state.showHotelLock
        // showDoorGroup is passed as both the second and the fourth argument.
        val request = resourceRepository.getResources(
            appPreference.showElevator, isShowDoorGroup, hotelResource, isShowDoorGroup
        )
            .errorCheck()
            .map {
                // A null payload becomes an empty list, so the steps below need no null checks.
                it.data ?: listOf()
            }
            .map { resources ->
                resources.forEach {
                    // Items of type "resource" are buildings whose groupResources are floors with
                    // nested sub-resources. Any other type is a door group checked by its own id.
                    // Ids missing from checkStatus default to unchecked.
                    if (it.type == "resource") {
                        //楼宇绑定地址，需要判断楼层下的区域
                        it.groupResources?.forEach { floor ->
                            floor.isChecked = checkStatus[floor.resource_id] ?: false
                            floor.resources?.forEach { value ->
                                value.isChecked = checkStatus[floor.resource_id + value.resource_id] ?: false
                            }
                        }
                    } else {
                        it.isChecked = checkStatus[it.id] ?: false
                    }
                }

                val doorGroups = resources.filterNot { it.type == "resource" }
                val locations = resources.filter { it.type == "resource" }
                val floors = ArrayList<DoorGroupResource>()
                locations.forEach { group ->
                    group.groupResources?.let { floors.addAll(it) }
                }
                //判断是否所有楼层下都没有子资源
                val canOnlyFloor = floors.none {
                    if (state.filterResourceWithoutDevice) {
                        //过滤无设备时，只计算有设备类型的子资源
                        it.resources?.filter { resource ->
                            !resource.resource_extra_type.isNullOrEmpty() || DeviceHelper.isUelType(resource.resource_type)
                        }?.isNotEmpty() == true
                    } else {
                        it.resources?.isNotEmpty() == true
                    }
                }
                // The new lists are pushed inside the stream, before execute records Success, so
                // the lists are ready by the time the request shows as done.
                setState {
                    copy(
                        resources = resources,
                        doorGroupResources = doorGroups,
                        customResources = floors,
                        canOnlyFloor = canOnlyFloor
                    )
                }
                resources
            }
        // execute subscribes and stores Loading, Success or Fail in resourcesRequest, which the
        // guard above reads.
        execute(request){ copy(resourcesRequest = it) }
    }

    fun onResourceStatusChanged(resource: DoorGroupResource, isChecked: Boolean, floorResource: DoorGroupResource?) {
        withState {
            // Option 1 is single selection: every existing check is cleared before the new one is
            // applied.
            if (it.option == 1) {
                clearChecked(it)
            }
            resource.isChecked = isChecked
            checkStatus[resource.resource_id] = isChecked
            //如果是楼层，联动它下面的资源（更新当前楼层的，其它楼层数据保持不变）
            if (resource.resource_type == "floor") {
                it.resources.filter {
                    it.type == "resource"
                }.forEach {
                    it.groupResources?.find { it.resource_id == resource.resource_id }?.resources?.forEach { value ->
                        value.isChecked = isChecked
                        checkStatus[value.resource_id] = isChecked
                    }
                }
            } else if (isChecked) {
                //如果当前是区域选中,联动楼层选中
                it.resources.filter {
                    it.type == "resource"
                }.forEach { group ->
                    group.groupResources?.find { locationResource ->
                        locationResource.resource_id == floorResource?.resource_id
                    }?.let {
                        // Checking a sub-resource also checks its parent floor, found by
                        // floorResource's id.
                        it.isChecked = isChecked
                        checkStatus[it.resource_id] = isChecked
                    }
                }
            } else if (!it.canOnlyFloorIfHasDoor) {
                //取消区域选中
                it.resources.filter {
                    it.type == "resource"
                }.forEach { group ->
                    val locationResource = group.groupResources?.find { locationResource ->
                        locationResource.resource_id == floorResource?.resource_id
                    } ?: return@forEach
                    // Unchecking a sub-resource unchecks its floor only when no sibling is still
                    // checked. Floors without children keep their flag, and this whole branch is
                    // skipped when canOnlyFloorIfHasDoor is set.
                    if (!locationResource.resources.isNullOrEmpty()) {
                        //当前楼层下是否有被选中的资源
                        val hasChecked = locationResource.resources?.any { resource ->
                            resource.isChecked
                        } ?: false
                        if (!hasChecked) {
                            locationResource.isChecked = false
                            checkStatus[locationResource.resource_id] = false
                        }
                    }
                }
            }
            setState {
                // The lists hold the same objects that were mutated in place, so flipping update
                // is what makes the new state differ from the old one.
                copy(update = !update)
            }
        }
    }

    /**
     * Resets the map and every flag in the currently loaded resources. Items outside
     * state.resources keep their flags.
     */
    private fun clearChecked(it: ChooseResourceViewState) {
        checkStatus.clear()
        it.resources.forEach {
            if (it.type == "resource") {
                it.groupResources?.forEach { floor ->
                    floor.isChecked = false
                    floor.resources?.forEach { value ->
                        value.isChecked = false
                    }
                }
            } else {
                it.isChecked = false
            }
        }
    }

    /**
     * Door groups have no parent–child linkage. Only single-selection clearing and the item's own
     * flag apply.
     */
    fun onDoorGroupResourceStatusChanged(resource: DoorGroupDetail, isChecked: Boolean) {
        withState {
            if (it.option == 1) {
                clearChecked(it)
            }
            resource.isChecked = isChecked
            checkStatus[resource.id] = isChecked
            setState {
                copy(update = !update)
            }
        }
    }

    /**
     * Ignores repeated taps while the previous confirm is still Loading.
     */
    fun onConfirmClicked() = withState { state ->
        if (state.confirmRequest is Loading) {
            return@withState
        }
        val request = Single.create<ResourceCallBackArg> { emitter ->
            //过滤有选中状态的楼层
            val resources = mutableListOf<DoorGroupResource>()
            val locations = mutableListOf<DoorGroupResource>()
            var existLock = false
            state.resources.filter {
                it.type == "resource"
            }.forEach { group ->
                val floors = group.groupResources?.filter { resource ->
                    resource.isChecked
                }
                // Every checked floor goes into locations unchanged. A copy holding only its
                // checked children goes into resources. A checked floor with no checked children
                // is still included, with an empty child list, or a null one if the floor had no
                // children list.
                floors?.forEach { floor ->
                    val value = floor.resources?.filter {
                        it.isChecked
                    }
                    // existLock turns true at the first checked child whose extra type is "lock".
                    // Once it is true, later floors are no longer scanned.
                    if (!existLock && value != null) {
                        for (i in value) {
                            if (i.resource_extra_type == "lock") {
                                existLock = true
                                break
                            }
                        }
                    }
                    locations.add(floor)
                    resources.add(
                        floor.copy(
                            resources = value
                        )
                    )
                }
            }

            // Door groups are included only when checked.
            val doorGroups = state.resources.filter {
                it.type != "resource"
            }.filter { value ->
                value.isChecked
            }
            val arg = ResourceCallBackArg(
                customResources = resources,
                customFloorResources = locations,
                doorGroupResource = doorGroups,
                hasLockResource = existLock
            )
            emitter.onSuccess(arg)
        }.subscribeOn(Schedulers.io())
        // The built argument is delivered through confirmRequest. The work runs on the IO
        // scheduler.
        execute(request){
            copy(confirmRequest = it)
        }
    }

    fun query(key: String) = withState { state ->
        Single.create<Pair<List<DoorGroupDetail>, List<DoorGroupResource>>> {
            // Door groups match on a case-insensitive substring of their name. An empty key
            // matches every non-null name.
            val doorGroups = state.resources.filter {
                it.type != "resource"
            }.filter { resource ->
                resource.name?.contains(key, true) == true
            }
            // A floor is kept whole, with all of its children, when its own name or any child's
            // name contains the key.
            val loc = mutableListOf<DoorGroupResource>()
            state.resources.filter {
                it.type == "resource"
            }.forEach { group ->
                val child = group.groupResources?.filter { floor ->
                    floor.resource_name?.contains(key, true) == true || floor.resources?.any { innerResource ->
                        innerResource.resource_name?.contains(key, true) == true
                    } == true
                }
                child?.let {
                    loc.addAll(it)
                }
            }
            // The search reads the state captured when query was called, so toggles made during
            // the search are not part of its input.
            it.onSuccess(Pair(doorGroups, loc))
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val found = result.second.any { resource ->
                    //判断楼层下是否有子资源
                    if (state.filterResourceWithoutDevice) {
                        //过滤无设备，则过滤掉无设备的，考虑UEL
                        resource.resources?.filter { value ->
                            !value.resource_extra_type.isNullOrEmpty() || DeviceHelper.isUelType(value.resource_type)
                        }?.isNotEmpty() == true
                    } else {
                        resource.resources?.isNotEmpty() == true
                    }
                }
                // The results replace the shown lists, and canOnlyFloor is worked out as in
                // loadResources but over the matched floors only. The full resources list stays
                // intact for confirm.
                setState {
                    copy(
                        doorGroupResources = result.first,
                        customResources = result.second,
                        searchKey = key,
                        canOnlyFloor = !found,
                        update = !update
                    )
                }
            }, {
                // A failed search is only printed, and the state is left unchanged.
                it?.printStackTrace()
            })
    }
}
