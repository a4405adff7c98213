/*
 * Drives a resource picker with three lists: door lists grouped by floor, access groups with their
 * floors and doors, and elevators with their floors. It keeps the user's selection across loads
 * and searches. A load combines the repository's resources with an optional list of extra doors,
 * copies the selection from checkStatus onto the fresh items, builds the three sorted lists and
 * the tab set, and puts both full and to-show versions into state. Check handlers change the item
 * objects in place, update checkStatus and flip update so the screen redraws. query narrows only
 * the to-show lists, and onConfirmClicked reads the full lists to build the callback argument.
 */
package com.ui.chooseresource.ui.location.v2

import android.content.Context
import android.util.ArrayMap
import com.airbnb.mvrx.Loading
import com.ui.chooseresource.api.ChooseResourceRepository
import com.ui.chooseresource.inject.ChooseResourceComponent
import com.ui.chooseresource.inject.ChooseResourceInjector
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The selection lives in two places that must agree: the isChecked flags on the item objects held
 * in state, and the checkStatus map. The map outlives reloads because every load copies its values
 * back onto the newly loaded items.
 */
class ChooseResourceV2ViewModel(
    state: ChooseResourceV2ViewState,
    private val resourceRepository: ChooseResourceRepository,
    private val appPreference: AppPreference,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val serverHolder: ServerHolder,
    private val context: Context
) : MvRxViewModel<ChooseResourceV2ViewState>(state) {

    /**
     * Keys are either a group id (access groups) or a parent id joined directly to a child id, so
     * floor "f1" with door "d1" gives "f1d1". Unchecking stores false rather than removing the
     * entry.
     */
    private val checkStatus = ArrayMap<String, Boolean>() // reference -> isChecked
    /**
     * Snapshot of the initial selection. It is compared with checkStatus to set
     * isEdit. An entry stored as false still counts as a difference from a map
     * that lacks that key.
     */
    private val orgCheckStatus = ArrayMap<String, Boolean>()

    /**
     * Set once in init: false when option is 2, true for every other option.
     */
    private var isCancelable = false

    /**
     * The maps are seeded before loadResources runs, so the first load already sees the ids passed
     * in state as checked.
     */
    init {
        logStateChanges()

        withState { state ->
            // option 2: a selection is required
            isCancelable = state.option != 2
            // Each preselected id goes into both maps as true, so isEdit stays false until a
            // handler changes checkStatus.
            state.ids.forEach {
                checkStatus[it] = true
                orgCheckStatus[it] = true
            }
        }

        loadResources()
    }

    fun onRetry() {
        loadResources()
    }

    /**
     * Only true values count. After checking and then unchecking "x", the map holds x=false, and
     * this returns false if nothing else is checked.
     */
    fun isSelectedNotEmpty(): Boolean {
        return checkStatus.filter { it.value }.isNotEmpty()
    }

    /**
     * Returns early while an earlier request is still loading, so onRetry during a load does
     * nothing. Otherwise resourcesRequest follows the combined stream through execute, and the
     * lambda's result, the annotated group list, becomes its value.
     */
    private fun loadResources(showLoading: Boolean = true) = withState { state ->
        if (state.resourcesRequest is Loading) {
            return@withState
        }
        setState {
            copy(
                showLoading = showLoading
            )
        }

        val showDoorGroup = state.showDoorGroup
        val showHotelLock = state.showHotelLock
        // 考虑到电梯版本和权限情况，电梯入口是否开放的顺序为 -> 调用方是否展示 -> UA服务器返回前端是否开放 -> 是否满足组网版本要求(满足组网才有单独的门禁UI,这块有权限和入口逻辑)
        val showElevator = state.showElevator && appPreference.showElevator &&
                uniFiScopesValidator.canShowElevatorTabByAccessChannel()
        // combineLatest waits until both sources have emitted. When the extra door list is
        // skipped, the second source emits an empty list at once, so the repository result alone
        // decides when this runs.
        Observable.combineLatest(
            resourceRepository.getResources(
                showElevator,
                showDoorGroup,
                showHotelLock,
                showDoorGroup
            ).errorCheck().map { it.data ?: emptyList() },
            loadOtherConsoleResources(),
            { groupResources, otherConsoleResources ->
                val mAllResults = groupResources

                // Copies checkStatus onto the loaded objects in place, so the map returns the same
                // groups with updated flags. An elevator is checked only if it has floors and
                // every floor key is true; floors A=true and B=false leave it unchecked.
                // Resource-list groups set only their door flags, and any other group reads its
                // own id.
                val groupCheckStatus = mAllResults.map { groupResource ->
                    if (ResourceUtils.isElevatorListTypeResource(groupResource.type, groupResource.name)) {
                        groupResource.groupResources?.forEach { resourceDetail ->
                            var isChecked = resourceDetail.resources.isNullOrEmpty().not()
                            resourceDetail.resources?.forEach {
                                val temp =
                                    (checkStatus[resourceDetail.resource_id + it.resource_id] ?: false)
                                if (isChecked && !temp) {
                                    isChecked = false
                                }
                                it.isChecked = temp
                            }
                            resourceDetail.isChecked = isChecked

                        }
                    } else if (ResourceUtils.isResourceListTypeResource(groupResource.type, groupResource.name)) {
                        groupResource.groupResources?.forEach { resourceDetail ->
                            resourceDetail.resources?.forEach {
                                val temp =
                                    (checkStatus[resourceDetail.resource_id + it.resource_id] ?: false)
                                it.isChecked = temp
                            }
                        }
                    } else {
                        val temp = (checkStatus[groupResource.id] ?: false)
                        groupResource.isChecked = temp
                    }
                    groupResource
                }

                // The extra doors use the same floor-plus-door key form as the resource-list
                // doors.
                otherConsoleResources.forEach { item ->
                    item.resources?.forEach {
                        val temp =
                            checkStatus[item.resource_id + it.resource_id] ?: false
                        it.isChecked = temp
                    }
                }

                // Builds the access-group tab from every group whose type is not "resource",
                // dropping all-location groups when filterBuildingType is set.
                val doorGroups = mutableListOf<DoorGroupDetail>()
                groupCheckStatus
                    .filter { it.type != "resource" }
                    .filter {
                        if (state.filterBuildingType){
                            ResourceUtils.isAllLocationResources(it).not()
                        } else {
                            true
                        }
                    }
                    .forEach { filterResultGroupResource ->
                        val existIds = ArrayList<String?>(doorGroups.size)
                        doorGroups.forEach {
                            existIds.add(it.id)
                        }

                        // 去重已加入结果中的ID
                        val filterExist = existIds.contains(filterResultGroupResource.id)
                        if (filterExist) {
                            return@forEach
                        }

                        // Only children with resource_type "floor" matter here. A group with none
                        // of them is added as a copy with no children, and its flag comes from its
                        // own id.
                        val floors = filterResultGroupResource.groupResources?.filter { it.resource_type == "floor" }
                        if (floors.isNullOrEmpty()) {
                            // 仅展示访问组
                            doorGroups.add(
                                filterResultGroupResource.copy(groupResources = null).also {
                                    it.isChecked = checkStatus[filterResultGroupResource.id] ?: false
                                }
                            )
                        } else {
                            // 支持访问组底下的楼层允许选择
                            floors
                                .let { floors ->
                                    val groupResources = mutableListOf<DoorGroupResource>()
                                    // Each floor keeps only its "door" children, converted to
                                    // DoorGroupResource, with the extra type falling back to the
                                    // device type. A floor whose resources are null is left out,
                                    // while a floor with resources but no doors is kept with an
                                    // empty list.
                                    floors.forEach { floor ->
                                        // 过滤出门的Resource
                                        floor.resources?.filter { it.resource_type == "door" }
                                            ?.map {
                                                DoorGroupResource(
                                                    it.resource_id,
                                                    it.resource_name,
                                                    resource_extra_type = it.resource_extra_type
                                                        ?: it.resource_extras?.device?.deviceType,
                                                    resource_type = it.resource_type,
                                                    resource_extra_type2 = it.resource_extra_type2,
                                                    resource_extras = it.resource_extras,
                                                    resources = it.resources
                                                )
                                            }?.also {
                                                groupResources.add(
                                                    floor.copy(resources = sortDoorGroupResource(it))
                                                )
                                            }
                                    }
                                    groupResources
                                }
                                .takeIf { it.isNotEmpty() }
                                ?.also {
                                    // If every floor was left out, the group is not added at all.
                                    // Otherwise the sorted floors and the mapped name are written
                                    // onto the original group object, which is also an element of
                                    // groupCheckStatus and so of orgAccessGroupTypeResources.
                                    filterResultGroupResource.groupResources = sortDoorGroupResource(it)
                                    // 展示门的支持
                                    filterResultGroupResource.name =
                                        ResourceUtils.mapperResourcesName(context, filterResultGroupResource)
                                    doorGroups.add(filterResultGroupResource)
                                }
                        }
                    }

                val sortDoorGroupDetail = sortDoorGroupDetail(doorGroups)

                // Door-list tab: takes the resource-list groups and keeps each floor that has at
                // least one door, trimmed to its sorted doors. It flattens all those floors into
                // one list, appends extra floors whose id is not already present (a null id
                // compares as an empty string), then sorts the whole list.
                val doorListTypeResources = mAllResults
                    .filter { ResourceUtils.isResourceListTypeResource(it.type, it.name) }
                    .map { resource ->
                        resource.groupResources
                            ?.map { groupResource ->
                                groupResource to groupResource.resources
                            }
                            ?.filter { (_, detailResources) -> detailResources?.any { it.resource_type == "door" } == true }
                            ?.map { (groupResource, _) ->
                                groupResource to groupResource.resources
                            }
                            ?.map { (groupResource, detailResources) ->
                                groupResource.copy(
                                    resources = detailResources
                                        ?.filter { it.resource_type == "door" }
                                        .let { sortDoorGroupResource(it) }
                                )
                            }
                            ?: mutableListOf()
                    }
                    .fold(mutableListOf<DoorGroupResource>()) { _dst, _src ->
                        _dst.apply { addAll(_src) }
                    }
                    .run {
                        val existIds = ArrayList<String>(size).apply {
                            this@run.forEach {
                                add(it.resource_id ?: "")
                            }
                        }
                        // Repository floors "f1","f2" plus extra floors "f2","f3" give f1, f2, f3
                        // before sorting, and the repository's f2 is the one kept.
                        addAll(otherConsoleResources.filterNot { existIds.contains(it.resource_id ?: "") })
                        this
                    }
                    .run {
                        sortDoorGroupResource(this)
                    }

                // Elevator tab: each elevator from every elevator-list group is copied with sorted
                // floors, and its flag from the pass above is set on the copy explicitly. A group
                // without children adds nothing.
                val elevatorListTypeResources = mAllResults
                    .filter { ResourceUtils.isElevatorListTypeResource(it.type, it.name) }
                    .map { resource ->
                        resource.groupResources?.map {
                            it.copy(resources = sortDoorGroupResource(it.resources))
                                .also { copy ->
                                    copy.isChecked = it.isChecked
                                }
                        }
                    }.fold(mutableListOf<DoorGroupResource>()) { _dst, _src ->
                        _dst.apply { addAll(_src ?: emptyList()) }
                    }
                    .run {
                        sortDoorGroupResource(this)
                    }

                // Tabs are computed only while state.tabs is null, so later loads and retries keep
                // the first tab set even if a list becomes empty. Location hub shown with doors,
                // door groups hidden, and elevators allowed and present gives [1, 4].
                withState { state ->
                    state.tabs ?: kotlin.run {
                        val tabs = mutableListOf<Int>()
                        val sl = state.showLocationHub && doorListTypeResources.isNotEmpty()
                        val sd = state.showDoorGroup && sortDoorGroupDetail.isNotEmpty()
                        // The elevator tab needs the same three conditions used for the request,
                        // plus a non-empty list.
                        val se = state.showElevator && appPreference.showElevator &&
                                uniFiScopesValidator.canShowElevatorTabByAccessChannel() &&
                                elevatorListTypeResources.isNotEmpty()
                        // tab types: 1 location, 2 door group, 4 elevator
                        if (sl){
                            tabs.add(1)
                        }
                        if (sd){
                            tabs.add(2)
                        }
                        if (se){
                            tabs.add(4)
                        }
                        setState { copy(tabs = tabs) }
                    }
                }

                // Both the full lists and the to-show lists get the new results, so a reload
                // replaces any search results even though searchKey keeps its text.
                setState {
                    copy(
                        orgAccessGroupTypeResources = groupCheckStatus,

                        accessGroupTypeResources = sortDoorGroupDetail,
                        resourceListTypeResources = doorListTypeResources,
                        elevatorListTypeResources = elevatorListTypeResources,

                        toShowAccessGroupTypeResources = sortDoorGroupDetail,
                        toShowResourceListTypeResources = doorListTypeResources,
                        toShowElevatorListTypeResources = elevatorListTypeResources
                    )
                }

                groupCheckStatus
            }
        ).execute { copy(resourcesRequest = it) }
    }

    /**
     * A null list sorts as an empty one, so callers can pass nullable children straight in.
     */
    private fun sortDoorGroupResource(data: List<DoorGroupResource>?): List<DoorGroupResource> {
        return ChartUtils.sortDoorGroupResource(data ?: emptyList())
    }

    private fun sortDoorGroupDetail(data: List<DoorGroupDetail>?): List<DoorGroupDetail> {
        return ChartUtils.sortDoorGroupDetail(data ?: emptyList())
    }

    /**
     * 展示内部存在未绑定设备的门
     */
    private fun loadOtherConsoleResources(): Observable<List<DoorGroupResource>> {
        // Returns an empty list at once when the validator's version check fails or
        // locationService is null. Otherwise each building floor becomes an entry holding its
        // sorted doors that have no device groups, each tagged with a fixed extra type. Floors
        // left with no such doors are skipped, and the final floor list is sorted.
        return if (uniFiScopesValidator.isUaKeepAliveVersion()) {
            serverHolder.locationService?.getCompanyAllBuildingList(
                true,
                false,
                true,
                true
            )
                ?.map { response ->
                    ArrayList<DoorGroupResource>().apply {
                        response.data?.forEach { buildingResult ->
                            buildingResult
                                .floors
                                ?.forEach { floorResult ->
                                    floorResult
                                        .doors
                                        ?.filterNot {
                                            // A door is kept when deviceGroups is null or empty.
                                            it.deviceGroups?.isNotEmpty() == true
                                        }
                                        ?.map { doorResult ->
                                            DoorGroupResource(
                                                resource_id = doorResult.uniqueId,
                                                resource_name = doorResult.name,
                                                resource_type = doorResult.locationType,
                                                resource_extra_type = "UAH"
                                            )
                                        }
                                        ?.takeIf { it.isNotEmpty() }
                                        ?.also {
                                            add(
                                                DoorGroupResource(
                                                    resource_id = floorResult.uniqueId,
                                                    resource_name = floorResult.name,
                                                    resource_extra_type = floorResult.locationType,
                                                    resource_type = floorResult.locationType,
                                                    resources = sortDoorGroupResource(it)
                                                )
                                            )
                                        }

                                }

                        }
                    }.run {
                        sortDoorGroupResource(this)
                    }
                } ?: Observable.just(emptyList())
        } else {
            Observable.just(emptyList())
        }
    }

    /**
     * Sets the elevator and all its floors, and writes each floor key into checkStatus; it does
     * nothing when the elevator id is not in the list. It is called for both the full and the
     * shown list because a search shows copies of elevators whose own name missed, and only their
     * floor objects are shared.
     */
    private fun refreshElevatorCheckChanged(
        elevatorListTypeResources: List<DoorGroupResource>,
        elevatorResource: DoorGroupResource,
        isChecked: Boolean
    ) {
        elevatorListTypeResources.find { it.resource_id == elevatorResource.resource_id }?.apply {
            resources?.forEach {
                checkStatus[resource_id + it.resource_id] = (isChecked)

                it.isChecked = isChecked
            }
            this.isChecked = isChecked
        }
    }

    /**
     * Rebuilds the elevator flag from checkStatus: true only if every floor key is true, and each
     * key is also copied onto its floor. All three floors true leaves the elevator checked. With
     * null or no floors, bb stays true and the elevator ends up checked.
     */
    private fun refreshElevatorItemCheckChanged(
        elevatorListTypeResources: List<DoorGroupResource>,
        elevatorResource: DoorGroupResource
    ) {
        elevatorListTypeResources.find { it.resource_id == elevatorResource.resource_id }?.run {
            // 默认是全选中
            var bb = true
            resources?.forEach {
                val temp = checkStatus[resource_id + it.resource_id] ?: false
                // 存在一个False
                if (bb && !temp) {
                    bb = false
                }
                it.isChecked = temp
            }
            isChecked = bb
        }
    }

    /**
     * The floor key is written first, so both refresh passes below see the new value when they
     * rebuild the elevator flag.
     */
    fun onElevatorListTypeResourceItemCheckChanged(
        elevatorResource: DoorGroupResource,
        floorResource: DoorGroupResource,
        isChecked: Boolean
    ) = withState {
        floorResource.isChecked = isChecked
        checkStatus[elevatorResource.resource_id + floorResource.resource_id] = isChecked

        refreshElevatorItemCheckChanged(it.elevatorListTypeResources, elevatorResource)
        refreshElevatorItemCheckChanged(it.toShowElevatorListTypeResources, elevatorResource)

        // The lists in state are the same objects changed in place, so flipping update is what
        // makes the new state differ from the old one. isEdit compares the whole map with the
        // snapshot.
        setState { copy(update = update.not(), isEdit = checkStatus != orgCheckStatus) }
    }

    fun onElevatorListTypeResourceCheckChanged(elevatorResource: DoorGroupResource, isChecked: Boolean) =
        withState {
            refreshElevatorCheckChanged(it.elevatorListTypeResources, elevatorResource, isChecked)
            refreshElevatorCheckChanged(it.toShowElevatorListTypeResources, elevatorResource, isChecked)

            setState { copy(update = update.not(), isEdit = checkStatus != orgCheckStatus) }
        }

    /**
     * The key is floor id plus door id, matching what a load reads back. Search copies of a floor
     * hold the same door objects, so flagging this door shows in both lists.
     */
    fun onResourceListTypeResourceCheckChanged(
        floorResource: DoorGroupResource,
        doorResource: DoorGroupResource,
        isChecked: Boolean
    ) = withState {
        // option 1: single selection
        if (it.option == 1) clearChecked(it)
        doorResource.isChecked = isChecked
        checkStatus[floorResource.resource_id + doorResource.resource_id] = isChecked
        setState { copy(update = update.not(), isEdit = checkStatus != orgCheckStatus) }
    }

    /**
     * Access groups are keyed by their own id alone, with no parent prefix.
     */
    fun onAccessGroupTypeResourceCheckChanged(resource: DoorGroupDetail, isChecked: Boolean) = withState {
        // option 1: single selection
        if (it.option == 1) clearChecked(it)
        resource.isChecked = isChecked
        // query() shows trimmed copies of groups, so the group in the full list is set too.
        it.accessGroupTypeResources.find { group -> group.id == resource.id }?.isChecked = isChecked
        checkStatus[resource.id] = isChecked
        setState { copy(update = update.not(), isEdit = checkStatus != orgCheckStatus) }
    }

    private fun clearChecked(state: ChooseResourceV2ViewState) {
    }

    /**
     * Ignored while a confirm is still loading. The callback is built on the io scheduler from the
     * full lists, not the search results, so selections hidden by a search are still returned.
     */
    fun onConfirmClicked() = withState { state ->
        if (state.confirmRequest is Loading) return@withState
        Single.create<ResourceCallBackV2Arg> {
            val arg = mutableListOf<DoorGroupResource>()
            // A door counts if its flag is set or its key in checkStatus is true. Floors with no
            // counted doors are left out, and kept floors are copies holding only those doors.
            state.resourceListTypeResources.forEach {
                val list = it.resources
                    ?.filter { r -> r.isChecked || checkStatus[it.resource_id + r.resource_id] == true}
                    ?.ifEmpty { null }
                list?.also { l ->
                    arg.add(it.copy(resources = l))
                }
            }

            val sArg = mutableListOf<DoorGroupResource>()
            // Elevators use only the floor flags; an elevator with no checked floors is left out.
            state.elevatorListTypeResources.forEach {
                val list = it.resources
                    ?.filter { r -> r.isChecked }
                    ?.ifEmpty { null }
                list?.also { l ->
                    sArg.add(it.copy(resources = l))
                }
            }
            val arg2 = state.accessGroupTypeResources.filter { it.isChecked }
            // 统计每一个组网的总门数
            arg2.forEach {
                // Counts the "door" children across all floors of each chosen group and stores the
                // total on the state's own group object. Floors with 3 and 2 doors give totalDoor
                // 5, and a group without floors gets 0.
                it.totalDoor = (
                    it.groupResources
                        ?.map { r -> r.resources?.filter { _r -> _r.resource_type == "door" }?.size ?: 0 }
                        ?.fold(0) { acc, i -> acc + i }
                        ?: 0
                )
            }
            // Argument order: access groups, door-list floors, elevators.
            it.onSuccess(ResourceCallBackV2Arg(arg2, arg, sArg))
        }.subscribeOn(Schedulers.io())
            .execute { copy(confirmRequest = it) }
    }

    /**
     * searchKey is stored first so the guard below can drop results from older keys. A blank key
     * restores the full lists at once.
     */
    fun query(key: String) = withState { state ->
        setState { copy(searchKey = key) }
        if (key.isBlank()) {
            setState {
                copy(
                    toShowAccessGroupTypeResources = accessGroupTypeResources,
                    toShowResourceListTypeResources = resourceListTypeResources,
                    toShowElevatorListTypeResources = elevatorListTypeResources
                )
            }
        } else {
            // Filtering runs on the io scheduler against the lists read when query was called, and
            // every name match ignores case.
            Single.create<Unit> { emitter ->
                // 过滤所有门
                val queryResourceList = mutableListOf<DoorGroupResource>()
                state.resourceListTypeResources.forEach { resource ->
                    resource.resources
                        ?.filter { it.resource_name?.contains(key, true) == true }
                        ?.ifEmpty { null }
                        ?.also { queryResourceList.add(resource.copy(resources = it)) }
                }

                // 过滤电梯: 名称未命中的电梯只保留命中的楼层，命中的电梯整体保留
                val queryElevatorList = mutableListOf<DoorGroupResource>()
                // Elevators whose name misses keep only their matching floors and come first;
                // elevators whose name matches follow, whole and as the same objects. With key
                // "2", elevator "Lift A" with floor "2F" becomes a copy holding only 2F, while
                // "Lift 2" is added unchanged.
                state.elevatorListTypeResources
                    .filterNot { it.resource_name?.contains(key, true) == true }
                    .forEach { resource ->
                        resource.resources
                            ?.filter { it.resource_name?.contains(key, true) == true }
                            ?.ifEmpty { null }
                            ?.also {
                                queryElevatorList.add(
                                    resource.copy(resources = it).also { copy ->
                                        copy.isChecked = resource.isChecked
                                    }
                                )
                            }
                    }
                state.elevatorListTypeResources
                    .filter { it.resource_name?.contains(key, true) == true }
                    .ifEmpty { null }
                    ?.also { queryElevatorList.addAll(it) }

                // 过滤组网: 名称命中的整体保留，否则只保留名称命中的门
                val queryAccessGroupList = mutableListOf<DoorGroupDetail>()
                // Groups whose name matches are kept whole and come first. The others are copied
                // with only the floors that have matching doors, each trimmed to those doors, and
                // are dropped when none match.
                state.accessGroupTypeResources
                    .filter { it.name?.contains(key, true) == true }
                    .ifEmpty { null }
                    ?.also { queryAccessGroupList.addAll(it) }
                state.accessGroupTypeResources
                    .filterNot { it.name?.contains(key, true) == true }
                    .forEach { detail ->
                        val groupResources = ArrayList<DoorGroupResource>()
                        detail.groupResources?.forEach { resource ->
                            resource.resources
                                ?.filter { it.resource_name?.contains(key, true) == true }
                                ?.takeIf { it.isNotEmpty() }
                                ?.also { groupResources.add(resource.copy(resources = it)) }
                        }
                        if (groupResources.isNotEmpty()) {
                            queryAccessGroupList.add(
                                detail.copy(groupResources = groupResources).also { copy ->
                                    copy.isChecked = detail.isChecked
                                }
                            )
                        }
                    }

                setState {
                    // Drops an outdated result: if the "ab" search finishes after "abc" was typed,
                    // searchKey is "abc" and the state is left unchanged.
                    if (searchKey != key) return@setState this
                    copy(
                        toShowAccessGroupTypeResources = queryAccessGroupList,
                        toShowResourceListTypeResources = queryResourceList,
                        toShowElevatorListTypeResources = queryElevatorList,
                        update = update.not()
                    )
                }
                // The Single only signals completion; execute's copy() leaves the state as the
                // setState above made it.
                emitter.onSuccess(Unit)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .execute { copy() }
        }
    }

    /**
     * The factory gets the view-model factories from the component that the injector returns for
     * the given argument.
     */
    companion object : DaggerMvRxViewModelFactory<ChooseResourceV2ViewModel, ChooseResourceV2ViewState>(
        ChooseResourceV2ViewModel::class.java,
        { (ChooseResourceInjector.getComponent(it) as ChooseResourceComponent).viewModelFactories() }
    )
}
