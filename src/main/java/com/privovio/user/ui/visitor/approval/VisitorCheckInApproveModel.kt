/*
 * Drives a visitor check-in approval screen: it loads one visitor, splits the visitor's resources
 * into three lists held in state, lets the user replace those resources, and approves the
 * check-in. loadVisitorDetails fetches the visitor and hands its resources to
 * transformVisitorResources, which writes accessGroupTypeResources, elevatorListTypeResources and
 * resourceListTypeResources. updateVisitorDoors compares a new selection with those state lists,
 * rebuilds floor and elevator picks into a new "visitor" door group through
 * transformCustomResources, and then points the visitor at that group through getVisitorParam.
 * approve may save edited times first and then calls the approval endpoint. Each network flow is
 * tracked by its own Async field, and a call made while that field is Loading is ignored.
 */
package com.privovio.user.ui.visitor.approval

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.building.ResourceCallBackV2Arg
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.Visitor
import com.privovio.data.models.visitor.VisitorResource
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserComponent
import com.privovio.user.inject.UserInjector
import io.reactivex.Observable
import timber.log.Timber
import java.util.Calendar

/**
 * The initial state must already carry the visitor id, because init starts loading at once with
 * state.id.
 */
class VisitorCheckInApproveModel(
    state: VisitorCheckInApproveState,
    private val context: Context,
    private val serverHolder: ServerHolder,
    private val appToast: AppToast,
    private val visitorRepository: VisitorRepository
) : MvRxViewModel<VisitorCheckInApproveState>(state) {

    /**
     * Both services are read from serverHolder only on first use and can be null; every caller
     * returns early without making a request when its service is absent.
     */
    private val doorGroupService by lazy {
        serverHolder.doorGroupService
    }

    private val accessService by lazy {
        serverHolder.accessService
    }

    init {
        logStateChanges()

        // The first load passes showLoading = true, so default visit times can be filled in.
        loadVisitorDetails()
    }

    fun refresh() {
        loadVisitorDetails(showLoading = false)
    }

    fun retry() {
        loadVisitorDetails(showLoading = false)
    }

    /**
     * showLoading also decides whether missing schedule times get defaults. It is true only on the
     * init load, and false for refresh and retry. A call made while visitorRequest is Loading does
     * nothing.
     */
    private fun loadVisitorDetails(showLoading: Boolean = true) {
        withState { state ->
            if (state.visitorRequest is Loading) {
                return@withState
            }
            // shouldEditTime is set from showLoading before the request is made, so the initial
            // load starts with it set to true.
            setState { copy(shouldEditTime = showLoading,) }

            // With CacheAndRemote the observable may emit a cached result and then a remote one.
            // doOnNext runs for each emission, so the resource lists and the visitor are rebuilt
            // every time.
            val execute = visitorRepository.getVisitor(
                id = state.id,
                strategy = RxCacheStrategy.CacheAndRemote
            ).doOnNext { visitorResult ->
                val visitor = (visitorResult.data as? Visitor)?.let {
                    // Only on the initial load, and only when the visitor has no schedule, does
                    // the visitor get startTime and endTime from fetchPeriodTime: from now until
                    // 23:59:59 today in the access time zone.
                    if (showLoading && it.schedule == null) {
                        val visiTime = fetchPeriodTime()
                        it.copy(
                            startTime = visiTime.first,
                            endTime = visiTime.second,
                        )
                    }else {
                        it
                    }
                } ?: return@doOnNext
                transformVisitorResources(context, visitor.resource)

                // Each emission that yields a visitor keeps shouldEditTime set only when default
                // times were filled in.
                setState {
                    copy(visitor = visitor, shouldEditTime = showLoading && visitor.schedule == null)
                }
            }
            execute(execute.scheduler()) {
                copy(visitorRequest = it)
            }
        }
    }

    /**
     * Splits the visitor's resources by group type. Entries whose group_info type is not
     * "visitor", including those with no group_info, become DoorGroupDetail rows. The "visitor"
     * group is broken down by floor: a floor's door children go into resourceListTypeResources,
     * and its UEL children are turned inside out into entries keyed by elevator.
     */
    private fun transformVisitorResources(context: Context, resources: List<VisitorResource>) {
        val resourcesList = resources

        // 区域数据
        val accessGroupTypeResources = resourcesList
            .filter { it.group_info?.type != "visitor" }
            .map {
                DoorGroupDetail(
                    id = it.resourceValue,
                    name = ResourceUtils.mapperVisitorResourcesName(context, it),
                    type = it.resourceType.ifEmpty { "UAH" },
                    totalDoor = getDoorGroupDoorCount(it),
                )
            }

        var elevatorListTypeResources: MutableList<DoorGroupResource> = mutableListOf()
        val resourceListTypeResources = arrayListOf<DoorGroupResource>()

        // Example: floor F1 holds doors D1 and D2 and elevator E1, and floor F2 holds E1. The
        // result is resourceListTypeResources = [F1 with D1 and D2], and elevatorListTypeResources
        // = [E1 with F1 and F2].
        resourcesList.filter { it.group_info?.type == "visitor" }
            .forEach { visitorResource ->
                visitorResource.group_info?.groupResources?.filter {
                    it.resource_type == "floor"
                }?.forEach gr@{ groupResource ->

                    groupResource.resources?.filter {
                        it.resource_type == "door"
                    }?.let {
                        // A floor that has no door children gets no entry in
                        // resourceListTypeResources.
                        if (it.isNotEmpty()) {
                            resourceListTypeResources.add(groupResource.copy(resources = it))
                        }
                    }

                    val elevatorResources = groupResource.resources?.filter {
                        it.resource_type == "UEL"
                    } ?: return@gr
                    for (elevatorRes in elevatorResources) {
                        // The first floor that lists an elevator creates that elevator's entry.
                        // Each later floor that lists the same elevator is appended to the entry's
                        // resources.
                        val groupResult =
                            elevatorListTypeResources.firstOrNull { it.resource_id == elevatorRes.resource_id }
                        val newResourceInGroup = DoorGroupResource(
                            resource_id = groupResource.resource_id,
                            resource_name = groupResource.resource_name,
                            resource_type = groupResource.resource_type
                        )
                        if (groupResult == null) {
                            elevatorListTypeResources.add(
                                DoorGroupResource(
                                    resource_id = elevatorRes.resource_id,
                                    resource_name = elevatorRes.resource_name,
                                    resource_type = elevatorRes.resource_type,
                                    resources = listOf(newResourceInGroup)
                                )
                            )
                        } else {
                            val newFloorGroups = groupResult.resources?.plus(newResourceInGroup)
                                ?: continue
                            val replacedList = elevatorListTypeResources.replace(
                                groupResult.copy(resources = newFloorGroups)
                            ) {
                                it.resource_id == elevatorRes.resource_id
                            }
                            // The variable is only reassigned when replace returns a MutableList;
                            // otherwise the list built so far is kept.
                            if (replacedList is MutableList<DoorGroupResource>) {
                                elevatorListTypeResources = replacedList
                            }
                        }

                    }
                }
            }
        setState {
            copy(
                accessGroupTypeResources = accessGroupTypeResources,
                elevatorListTypeResources = elevatorListTypeResources,
                resourceListTypeResources = resourceListTypeResources,
                hasResources = accessGroupTypeResources.isNotEmpty() || elevatorListTypeResources.isNotEmpty()  || resourceListTypeResources.isNotEmpty()
            )
        }
    }

    /**
     * Uses the count the server sent when there is one. Otherwise it counts "door" children across
     * all "floor" group resources, so two floors with 2 and 3 doors give 5. It returns 0 when
     * there is no group_info.
     */
    private fun getDoorGroupDoorCount(visitorResource: VisitorResource): Int {
        val count = visitorResource.doorCount
        if (count != null) {
            return count
        }

        val groupResources = visitorResource.group_info?.groupResources
        return groupResources?.filter { it.resource_type == "floor" }
            ?.flatMap { e ->
                e.resources?.filter {
                    it.resource_type == "door"
                } ?: emptyList<DoorGroupResource>()
            }
            ?.size ?: 0
    }

    /**
     * Saves a new resource selection. It first creates a new door group of type "visitor" holding
     * the floor and elevator picks, then edits the visitor to use the selected access groups plus
     * that new group. Both responses go through errorCheck, and a failure ends the chain before
     * state is changed.
     */
    fun updateVisitorDoors(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
    ) {
        withState { state ->
            val service = doorGroupService ?: return@withState
            if (state.updateVisitorInnerRequest is Loading){
                return@withState
            }

            val visi = state.visitor
            // Times are compared in epoch seconds. A missing visitor or endTime counts as 0, so
            // the update is refused with a toast whenever the end time is already past or unknown.
            if ((visi?.endTime ?: 0L) < System.currentTimeMillis() / 1000){
                appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
                return@withState
            }

            val arg = ResourceCallBackV2Arg(
                accessGroupTypeResources = accessGroupTypeResources,
                resourceListTypeResources = resourceListTypeResources,
                elevatorListTypeResources = elevatorListTypeResources

            )
            // When the selection matches the current state lists, no request is made.
            if (!hasVisitorResourceChanged(arg, state)){
                return@withState
            }
            val oldCustomId = visi?.resource?.firstOrNull {
                it.group_info?.type == "visitor"
            }?.group_info?.id
            val newDoorGroups = transformCustomResources(arg)
            // The group name is made unique by adding the current epoch milliseconds after the
            // "visitor_" prefix.
            val doorGroupParam = AddOrUpdateDoorGroupParam(
                "visitor_" + System.currentTimeMillis(),
                "visitor",
                null,
                newDoorGroups
            )
            val execute = service.addDoorGroup(doorGroupParam).errorCheck()
                .flatMap { doorGroupResult ->
                    val addedGroup = doorGroupResult.data
                    val doorGroupId = addedGroup?.id.orEmpty()
                    var visitorParam = getVisitorParam(
                        customGroupId = doorGroupId,
                        arg.accessGroupTypeResources,
                    )
                    // Times are sent only while shouldEditTime is set; otherwise the visitor's
                    // schedule is not part of the edit.
                    if (state.shouldEditTime) {
                        visitorParam = visitorParam.copy(
                            start_time = visi?.startTime,
                            end_time = visi?.endTime,
                        )
                    }

                    visitorRepository.editVisitor(visi?.uniqueId.orEmpty(), visitorParam)
                        .errorCheck()
                }.doOnNext { visitorResult ->
                    val visitor = visitorResult.data ?: return@doOnNext
                    // The edited visitor returned by the server is turned back into the three
                    // lists, so the screen shows what the server saved.
                    transformVisitorResources(context, visitor.resource)

                    setState {
                        copy(visitor = visitor, isSubmitting = false)
                    }
                }
            execute(execute.scheduler()) {
                copy(updateVisitorInnerRequest = it)
            }
        }
    }

    /**
     * Does the reverse of the floor and elevator parts of transformVisitorResources. Floor entries
     * are copied keeping only ids and types. Each elevator-to-floor pair is then added under its
     * floor id, so a floor with doors and elevators ends up as one entry. Example: the resource
     * list has F1 with D1, and the elevator list has E1 with F1. The result is one entry, F1 with
     * D1 and E1.
     */
    private fun transformCustomResources(arg: ResourceCallBackV2Arg): MutableList<DoorGroupResource> {
        val elevatorListTypeResources = arg.elevatorListTypeResources
        val resourceListTypeResources = arg.resourceListTypeResources

        var doorGroupResources: MutableList<DoorGroupResource> = arrayListOf()

        resourceListTypeResources.forEach {
            doorGroupResources.add(
                DoorGroupResource(
                    resource_id = it.resource_id,
                    resource_type = it.resource_type,
                    resources = it.resources?.map { e ->
                        DoorGroupResource(
                            resource_id = e.resource_id,
                            resource_type = e.resource_type
                        )
                    }
                )
            )
        }


        elevatorListTypeResources.forEach { groupResource ->
            groupResource.resources?.forEach { elevatorResource ->
                val resourceInGroup = DoorGroupResource(
                    resource_id = groupResource.resource_id,
                    resource_name = groupResource.resource_name,
                    resource_type = groupResource.resource_type,
                )
                // elevatorResource is a floor under the elevator groupResource here, so this looks
                // up the floor's entry.
                val groupResult =
                    doorGroupResources.firstOrNull { it.resource_id == elevatorResource.resource_id }
                if (groupResult == null) {
                    doorGroupResources.add(
                        DoorGroupResource(
                            resource_id = elevatorResource.resource_id,
                            resource_name = elevatorResource.resource_name,
                            resource_type = elevatorResource.resource_type,
                            resources = listOf(resourceInGroup)
                        )
                    )
                } else {
                    val newFloorGroups = groupResult.resources?.plus(resourceInGroup)
                        ?: return@forEach
                    val replacedList = doorGroupResources.replace(groupResult.copy(resources = newFloorGroups)) {
                        it.resource_id == elevatorResource.resource_id
                    }
                    if (replacedList is MutableList<DoorGroupResource>) {
                        doorGroupResources = replacedList
                    }
                }
            }
        }

        return doorGroupResources
    }

    /**
     * Types "building" are kept as building resources and every other selected group is sent as
     * access_group. The new custom group is always added last as one more access_group.
     */
    private fun getVisitorParam(
        customGroupId: String,
        doorGroupResources: List<DoorGroupDetail>,
    ): AddOrUpdateVisitorParam {
        return AddOrUpdateVisitorParam(
            resource = mutableListOf<VisitorResource>().apply {
                addAll(
                    doorGroupResources.map {
                        if (it.type == "building") {
                            VisitorResource(
                                "building",
                                it.id.orEmpty()
                            )
                        } else {
                            VisitorResource(
                                "access_group",
                                it.id.orEmpty()
                            )
                        }
                    }
                )
                add(
                    VisitorResource(
                        resourceType = "access_group",
                        resourceValue = customGroupId
                    )
                )
            }
        )
    }

    /**
     * A null visitor leaves the state unchanged. A non-null one replaces the stored visitor and
     * clears isSubmitting.
     */
    fun setVisitorSchedule(visitor: Visitor?) {
        withState { state ->
            if (visitor != null) {
                setState { copy(visitor = visitor, isSubmitting = false) }
            }
        }
    }

    /**
     * Reduces both selections to lists of string keys: access group ids, plus parent id joined to
     * child id for elevator and floor entries (E1 with F1 gives "E1F1"). oldDoorGroups is taken
     * from arg and newDoorGroups from the current state.
     */
    private fun hasVisitorResourceChanged(
        arg: ResourceCallBackV2Arg,
        state: VisitorCheckInApproveState
    ): Boolean {
        val oldDoorGroups = arg.run {
            val selectedSet = arrayListOf<String>()
            selectedSet.addAll(accessGroupTypeResources.map { it.id.orEmpty() })
            selectedSet.addAll(elevatorListTypeResources.flatMap { resource ->
                resource.resources?.map { resource.resource_id + it.resource_id }.orEmpty()
            })
            selectedSet.addAll(resourceListTypeResources.flatMap { resource ->
                resource.resources?.map { resource.resource_id + it.resource_id }.orEmpty()
            })

            selectedSet
        }

        // 若默认的下层全选，需要展平与选中的资源比较
        val newDoorGroups = state.run {
            val selectedSet = arrayListOf<String>()
            selectedSet.addAll(accessGroupTypeResources.map { it.id.orEmpty() })
            selectedSet.addAll(elevatorListTypeResources.flatMap { resource ->
                resource.resources?.map { resource.resource_id + it.resource_id }.orEmpty()
            })
            selectedSet.addAll(resourceListTypeResources.flatMap { resource ->
                resource.resources?.map { resource.resource_id + it.resource_id }.orEmpty()
            })
            selectedSet
        }
        // A change is reported if the state side is empty while arg is not, if the sizes differ,
        // or if some state key is missing from arg. Because intersect returns a set, a key
        // repeated in the state list also counts as a change.
        if (newDoorGroups.isEmpty() && oldDoorGroups.isNotEmpty()) {
            return true
        } else if (newDoorGroups.size != oldDoorGroups.size) {
            return true
        } else if (newDoorGroups.intersect(oldDoorGroups.toSet()).size != newDoorGroups.size) {
            return true
        }
        return false
    }

    /**
     * Approval needs state.args as the payload and an available accessService. A call made while
     * approveRequest is Loading does nothing.
     */
    fun approve() {
        withState { state ->
            val payload = state.args ?: return@withState
            if (state.approveRequest is Loading) return@withState

            val service = accessService ?: return@withState
            val visitor = state.visitor
            // When times were being edited, the visitor is saved first. Any failure of that edit
            // is logged and turned into Unit, so the approval still goes ahead.
            val op = if (state.shouldEditTime && visitor != null) {
                val visitorParam = AddOrUpdateVisitorParam(
                    start_time = visitor.startTime,
                    end_time = visitor.endTime,
                )
                visitorRepository
                    .editVisitor(state.id, visitorParam)
                    .errorCheck()
                    .map { }
                    .doOnError { e ->
                        Timber.e(e, "approve#editVisitor failed, continue approveVisitorCheckIn")
                    }
                    .onErrorReturnItem(Unit)
            } else {
                Observable.just(Unit)
            }


            val execute = op
                .flatMap {
                    // The device id comes from the payload. The endpoint's single result is turned
                    // into an Observable so it can be chained with flatMap.
                    service.approveVisitorCheckIn(payload.deviceId.orEmpty(), payload)
                        .errorCheck()
                        .toObservable()
                }
            execute(execute) { copy(approveRequest = it) }
        }
    }

    /**
     * The factory gets the view model factories from the UserComponent that UserInjector supplies
     * for the given context.
     */
    companion object :
        DaggerMvRxViewModelFactory<VisitorCheckInApproveModel, VisitorCheckInApproveState>(
            VisitorCheckInApproveModel::class.java,
            { UserInjector.getComponent(it).viewModelFactories() }) {

        // Returns a pair in epoch seconds, from now until 23:59:59 of the current day in the
        // access time zone. Example: at 10:00 local time, end minus start is 50399 seconds. The
        // start does not depend on the zone; only the end does.
        fun fetchPeriodTime(): Pair<Long, Long> {
            val accessTimeZone = TimeZoneHelper.getAccessTimeZone()
            val startTime = Calendar.getInstance(accessTimeZone).apply {
                timeInMillis = System.currentTimeMillis()
            }.timeInMillis / 1000
            val endTime = Calendar.getInstance(accessTimeZone).apply {
                timeInMillis = System.currentTimeMillis()
                set(Calendar.HOUR_OF_DAY, 23)      // 日时
                set(Calendar.MINUTE, 59)        // 分
                set(Calendar.SECOND, 59)       // 秒
            }.timeInMillis / 1000
            return startTime to endTime
        }
    }

}
