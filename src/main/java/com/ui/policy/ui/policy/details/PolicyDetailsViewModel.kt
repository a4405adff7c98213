/*
 * Drives the policy detail screen: it loads one policy with its schedule defaults, takes the
 * user's edits to name, locations, users, schedule and flags, and then saves or deletes the
 * policy. Every change goes through MvRx setState reducers, most of them small extension helpers
 * near the end of the class or reducer objects defined elsewhere. Each user edit then calls
 * refreshIsPolicyChanged, which marks the state dirty and flips the update flag. Loading zips the
 * schedule defaults with the policy detail, and inside that zip it blocks while the schedule and,
 * on the older API, door groups are fetched. Saving chains the holiday group, schedule and policy
 * requests so that each passes its id to the next, and isUseAccessPolicyApiV30 decides which
 * request body and resource layout are sent.
 */
package com.ui.policy.ui.policy.details

import android.content.Context
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import com.ui.policy.event.PolicyUpdateEvent
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.data.models.policy.AddPolicyParamV30
import com.privovio.data.models.policy.PolicyConfig
import com.privovio.data.models.policy.PolicyObjectParam
import com.privovio.data.models.policy.PolicyRuleParam
import com.privovio.data.models.policy.ScheduleEditDefaultRequestParam
import io.reactivex.functions.BiFunction
import org.greenrobot.eventbus.EventBus
import com.ui.policy.api.PolicyRepository
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.ui.policy.ui.policy.PolicyCommonViewModel
import com.ui.policy.ui.policy.create.UserChooseMode
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.BooleanExt
import com.privovio.basebusiness.extensions.Otherwise
import com.privovio.basebusiness.extensions.WithData
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.extensions.showName
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.ResourceUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.AddPolicyParam
import com.privovio.data.models.policy.Policy
import com.privovio.data.models.policy.PolicyActionParam
import com.privovio.data.models.policy.PolicyConditionParam
import com.privovio.data.models.policy.PolicyObject
import com.privovio.data.models.policy.PolicyObjectExtra
import com.privovio.data.models.policy.PolicyResource
import com.privovio.data.models.policy.PolicyResourceParam
import com.privovio.data.models.policy.PolicyResourceParamV30
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.library.rxjava.RetryWithDelay
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The constructor receives the initial state and the collaborators, and the companion factory
 * supplies them through Dagger. The init block at the bottom starts the detail load as soon as the
 * view model is created.
 */
class PolicyDetailsViewModel(
    initialState: PolicyDetailsState,
    internal val policyRepository: PolicyRepository,
    private val context: Context,
    internal val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase,
    private val policyLocationsCase: LocationsResourceCase,
    private val appPreference: AppPreference,
    internal val uniFiScopesValidator: UniFiScopesValidator,
    private val serverHolder: ServerHolder
) : PolicyCommonViewModel<PolicyDetailsState>(initialState) {
    /**
     * The door group service is resolved through the Router when the view model is built. In this
     * class, only getAddOrUpdateDoorGroupOb uses it, on the pre-V3.0 save path.
     */
    internal val doorGroupService: IDoorGroupService =
        Router.getService(IDoorGroupService::class.java, "/singleton", context)

    /**
     * These are the navigation targets sent as UI effects through jumpEventChange. jumpLocations
     * and jumpUsers switch to the Select variant when nothing is chosen yet and choosing
     * everything is not supported.
     */
    interface JumpEvent {
        data object Users : JumpEvent
        data object Locations : JumpEvent
        data object SelectUsers : JumpEvent
        data object SelectLocations : JumpEvent
    }

    /**
     * This is the screen-wide edit privilege read by canEditPolicy. It is a val whose only value
     * is assigned in init.
     */
    private val hasEditPrivilege: Boolean

    /**
     * The Loading guard stops a second load from starting while one is running. The zip emits only
     * after both the defaults and the detail have arrived. On error, the whole zip is resubscribed
     * through RetryWithDelay with retryCount 5 and retryDelayMillis 5000. The Boolean that
     * loadPolicyDetailZipFunction returns is stored as detailRequest.
     */
    fun loadPolicyDetail() = withState {
        if (it.detailRequest is Loading) {
            return@withState
        }
        execute(
            Observable.zip(
                policyRepository.getScheduleEditDefaultRequestParam(needPreSchedules = true),
                policyRepository.getPolicyDetail(it.id, true).errorCheck(),
                loadPolicyDetailZipFunction(this)
            )
                .retryWhen(
                    RetryWithDelay(
                        retryCount = 5,
                        retryDelayMillis = 5000
                    )
                )
                .subscribeOn(Schedulers.io()),
            loadPolicyDetailOnSuccess
        )
    }

    /**
     * A default policy under UA keep-alive can never be edited. Every other policy follows the
     * scope-based privilege.
     */
    private fun canEditPolicy(policy: Policy) = if (isUaKeepAliveDefaultPolicy(policy)) {
        false
    } else {
        hasEditPrivilege
    }

    /**
     * This is true only when the keep-alive version is active and the policy reports itself as its
     * default.
     */
    private fun isUaKeepAliveDefaultPolicy(policy: Policy) =
        uniFiScopesValidator.isUaKeepAliveVersion && policy.isDefaultInUaKeepAlive()

    /**
     * Editing users needs this scope in addition to the policy edit right. See canEditAccessUser
     * below.
     */
    private fun isPolicySupportEditUser() = uniFiScopesValidator.isPolicySupportEditUser()

    /**
     * Sorts the policy's resources into the three location lists by resource_type, and does so
     * only on the V3.0 API. On older APIs all three lists stay empty here, and door groups are
     * laid out later by the load schedule step. Example: resources of types floor, UEL and
     * access_group each land in their own list, and any other type is dropped.
     */
    internal fun initPolicy(policy: Policy) {
        val elevatorListTypeResources =
            if (isUseAccessPolicyApiV30()) {
                policy.resources?.filter { it.resource_type == "floor" }
                    ?.map { getDoorGroupResource(it) } ?: listOf()
            } else {
                listOf()
            }
        val resourceListTypeResources =
            if (isUseAccessPolicyApiV30()) {
                policy.resources?.filter { it.resource_type == "UEL" }
                    ?.map { getDoorGroupResource(it) } ?: listOf()
            } else {
                listOf()
            }
        val accessGroupTypeResources = if (isUseAccessPolicyApiV30()) {
            policy.resources?.filter {
                it.resource_type == "access_group"
                        || it.resource_type == "doors_in_building"
                        || it.resource_type == "all_doors_of_company"
            }
                ?.map {
                    // Each matching resource becomes a DoorGroupDetail keyed by resource_value.
                    // totalDoor falls back to 0 when the resource carries no extra.
                    DoorGroupDetail(
                        id = it.resource_value,
                        name = it.resource_name,
                        type = it.resource_type.ifEmpty {
                            "UAH"
                        },
                        totalDoor = it.resource_extra?.total_door ?: 0
                    )
                }
                ?: listOf()
        } else {
            listOf()
        }
        // isInit = true makes updateResources split out all-location entries and record the
        // location flags. It also stops this first fill from marking the policy as changed.
        updateResources(
            accessGroupTypeResources = accessGroupTypeResources,
            elevatorListTypeResources = resourceListTypeResources,
            resourceListTypeResources = elevatorListTypeResources,
            isInit = true
        )
        // canEditAccessUser can only be true when canEditPolicy is true.
        val canEditPolicy = canEditPolicy(policy)
        val canEditAccessUser = canEditPolicy && isPolicySupportEditUser()
        setState {
            copy(
                policy = policy,
                name = policy.showName,
                hasEditPrivilege = canEditPolicy,
                hasEditUserPrivilege = canEditAccessUser,
                isUaKeepAliveDefaultPolicy = isUaKeepAliveDefaultPolicy(policy)
            )
        }
    }

    /**
     * Converts one PolicyResource and its direct sub_resources. The children get resources = null,
     * so anything nested below them is not carried over. The top level gets no extra type, while
     * each child takes its extra type from the device in its resource_extra.
     */
    private fun getDoorGroupResource(policyResource: PolicyResource) = DoorGroupResource(
        resource_id = policyResource.resource_value,
        resource_name = policyResource.resource_name,
        resource_type = policyResource.resource_type,
        resource_extra_type = null,
        resources = policyResource.sub_resources?.map { resource ->
            DoorGroupResource(
                resource_id = resource.resource_value,
                resource_name = resource.resource_name,
                resource_type = resource.resource_type,
                resource_extras = resource.resource_extra,
                resource_extra_type = resource.resource_extra?.device?.deviceType,
                resources = null
            )
        }
    )

    /**
     * The Loading guard skips the call while a custom schedule load is running. The default param
     * is built on the io scheduler, and PolicyDetailsViewModelLoadCustomScheduleDetailStep2
     * receives the result together with the given defaults.
     */
    internal fun loadCustomScheduleDetail(
        defaultPreScheduleDetail: ScheduleDetail?,
        defaultHolidayGroupId: String?
    ) = withState {
        if (it.customScheduleDetailRequest is Loading) {
            return@withState
        }
        execute(
            Single.create<CustomScheduleDetailParam> { singleEmitter ->
                singleEmitter.onSuccess(getDefaultCustomScheduleDetailParam())
            }.subscribeOn(Schedulers.io()),
            loadCustomScheduleDetailOnSuccess(
                this,
                defaultPreScheduleDetail,
                defaultHolidayGroupId
            )
        )
    }

    /**
     * Delegates to scheduleEditCase. It is internal so that split-out steps can call it too.
     */
    internal fun getDefaultCustomScheduleDetailParam(): CustomScheduleDetailParam =
        scheduleEditCase.getDefaultCustomScheduleDetailParam()

    /**
     * The reducer gets both the name and the validate flag, and the policy is marked as changed
     * afterwards.
     */
    fun updateName(name: String, validate: Boolean) {
        setState { updateNameState(name, validate)}
        refreshIsPolicyChanged()
    }

    /**
     * Every location edit comes through here, along with the initial fill from initPolicy. The
     * location tip is worked out from all three lists and the current all-location flag. When the
     * state is written, the access-group list may have its all-location entries removed first.
     */
    fun updateResources(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
        isInit: Boolean = false
    ) = withState {
        // Read on every call, so the result depends on the console's scopes at that moment.
        val isSupportAllLocation = uniFiScopesValidator.isPolicySupportAllLocation()
        val tips = policyLocationsCase.fetchPolicyLocationsTip(
            context,
            accessGroupTypeResources,
            elevatorListTypeResources,
            resourceListTypeResources,
            isSupportAllLocation,
            it.hasAllLocationResources
        )
        // True when any access-group entry is an all-location resource according to ResourceUtils.
        val hasAllLocationResources =
            ResourceUtils.hasAllLocationResources(accessGroupTypeResources)
        // Only the initial fill with all-location support splits the list. Example: [A
        // (all-location), B] stores the building ids [A.id] and shows [B]. A null id is stored as
        // an empty string.
        val newAccessGroupTypeResources = if (isSupportAllLocation && isInit) {
            if (hasAllLocationResources) {
                // 记录全部位置资源的ids
                setState { updateResourcesCurAccessGroupState(accessGroupTypeResources.filter {
                    ResourceUtils.isAllLocationResources(it)
                }.map { it.id ?: "" }) }
            } else {
                // 取所有建筑ids
                fetchBuildingResourceIds()
            }
            accessGroupTypeResources.filter { !ResourceUtils.isAllLocationResources(it) }
        } else {
            accessGroupTypeResources
        }
        setState {
            updateResourcesState(
                newAccessGroupTypeResources,
                elevatorListTypeResources,
                resourceListTypeResources,
                tips
            )
        }
        // For a non-init call, refreshIsPolicyChanged runs inside this else branch, so the policy
        // is marked as changed there. In the when below, the WithData arm only reads its data.
        val ext: BooleanExt<Unit> = if (isInit) {
            Otherwise
        } else {
            refreshIsPolicyChanged()
            WithData(Unit)
        }
        when (ext) {
            is Otherwise -> {
                // Runs only on the initial fill, and records whether all locations are supported
                // and present.
                setState { updateResourcesOtherwiseState(isSupportAllLocation, hasAllLocationResources) }
            }
            is WithData -> ext.data
        }
    }

    // 获取所有建筑ids
    private fun fetchBuildingResourceIds() = withState {
        // The Loading guard prevents parallel fetches. On success, doOnSuccess writes the ids
        // through UpdateAccessGroupBuildingStateReducer. Separately, execute stores every Async
        // stage of the request in buildingResourcesRequest.
        if (it.buildingResourcesRequest is Loading) {
            return@withState
        }
        execute(
            BusinessUtilsK.doOnIO(
                serverHolder.chooseResourceService.getBuildingResourcesId().doOnSuccess {
                    fetchBuildingResourceIdsOnSuccess(this)(it)
                }), fetchBuildingResourceIdsOnError
        )
    }

    /**
     * Sets the all-location flag, then runs updateResources again with the current lists as a
     * non-init call. The tip is therefore rebuilt and the policy is marked as changed.
     */
    override fun refreshLocationType(isAll: Boolean) {
        withState {
            setState { refreshLocationTypeState(isAll) }
            updateResources(
                it.accessGroupTypeResources,
                it.elevatorListTypeResources,
                it.resourceListTypeResources
            )
        }
    }

    /**
     * minus removes the first element equal to resource, so the match depends on DoorGroupResource
     * equality.
     */
    override fun onElevatorResourceTypeDelete(resource: DoorGroupResource) = withState {
        updateResources(
            it.accessGroupTypeResources,
            it.elevatorListTypeResources.minus(resource),
            it.resourceListTypeResources
        )
    }

    /**
     * Removes one door from the floor whose resource_id matches, and copies every other floor
     * through unchanged. Example: floor F with doors [d1, d2] loses d1 and keeps [d2]. If d2 is
     * then deleted too, F is dropped entirely, as is a floor whose resources are null.
     */
    override fun onResourceListTypeDelete(
        floorResource: DoorGroupResource,
        doorResource: DoorGroupResource
    ) = withState {
        val resourceList = mutableListOf<DoorGroupResource>()
        it.resourceListTypeResources.forEach { resource ->
            if (resource.resource_id == floorResource.resource_id) {
                val newResources =
                    resource.resources?.filter { doorGroupResource -> doorGroupResource.resource_id != doorResource.resource_id }
                if (!newResources.isNullOrEmpty()) {
                    resourceList.add(resource.copy(resources = newResources))
                }
            } else {
                resourceList.add(resource)
            }
        }
        updateResources(
            it.accessGroupTypeResources,
            it.elevatorListTypeResources,
            resourceList
        )
    }

    /**
     * Removes the first entry equal to the given detail, then recomputes the tip and marks the
     * policy as changed.
     */
    override fun onAccessGroupResourceTypeDelete(resource: DoorGroupDetail) = withState {
        updateResources(
            it.accessGroupTypeResources.minus(resource),
            it.elevatorListTypeResources,
            it.resourceListTypeResources
        )
    }

    /**
     * The Loading guard prevents a second save while one is pending. The state captured at the
     * click feeds every step: the holiday group id leads to the schedule id, which leads to the
     * policy update. After the update, onSaveClickedThird posts the update event, and
     * onSaveClickedFourth records the result in saveRequest.
     */
    fun onSaveClicked() = withState { state ->
        if (state.saveRequest is Loading) {
            return@withState
        }
        getHolidayGroupOb(state)
                .flatMap { onSaveClickedFirst(this, state)(it) }
                .flatMap { onSaveClickedSecond(this, state)(it) }
                .doOnNext(onSaveClickedThird)
                .scheduler().executeWithToast(
            context,
            onSaveClickedFourth
        )
    }

    /**
     * On V3.0, the resource list and body are built first and then sent with
     * updatePolicyDetailV30. On older APIs, the floor resources are first saved as a door group,
     * and that group's id goes into the AddPolicyParam body. Both paths pass the response through
     * errorCheck.
     */
    internal fun getPolicyOb(
        state: PolicyDetailsState,
        scheduleId: String?
    ): Observable<JsonResult<Policy>> {
        return if (isUseAccessPolicyApiV30()) {
            getPolicyParamV30(state, scheduleId)
                .flatMapObservable {
                    policyRepository.updatePolicyDetailV30(state.id, it)
                }.errorCheck()
        } else {
            getAddOrUpdateDoorGroupOb(
                state.resourceListTypeResourcesId,
                state.resourceListTypeResources
            )
                .flatMap {
                    policyRepository.updatePolicyDetail(
                        state.id,
                        getPolicyParam(
                            state,
                            it.data?.id,
                            scheduleId
                        )
                    )
                }.errorCheck()
        }
    }

    /**
     * An empty id means the policy has no door group of its own yet. A new group of type "policy"
     * is then created, named "policy_" plus the current millis. Otherwise the existing group is
     * updated, leaving name and type null so that only group_resources is sent.
     */
    private fun getAddOrUpdateDoorGroupOb(
        id: String,
        resources: List<DoorGroupResource>
    ): Observable<JsonResult<DoorGroupDetail>> {
        return if (id.isEmpty()) {
            doorGroupService.addDoorGroup(
                AddOrUpdateDoorGroupParam(
                    group_name = "policy_" + System.currentTimeMillis(),
                    group_type = "policy",
                    group_resources = resources
                )
            ).errorCheck()
        } else {
            doorGroupService.updateDoorGroup(
                id,
                AddOrUpdateDoorGroupParam(
                    group_name = null,
                    group_type = null,
                    group_resources = resources
                )
            ).errorCheck()
        }
    }

    /**
     * Hands the schedule-related state to scheduleSaveCase, which emits the holiday group id used
     * by getScheduleOb.
     */
    private fun getHolidayGroupOb(
        state: PolicyDetailsState
    ): Observable<String> {
        return scheduleSaveCase.getHolidayGroupOb(
            state.customScheduleDetailParam,
            state.defaultHolidayGroupId,
            state.scheduleIsAlways,
            state.scheduleIsPredefined,
            state.originCustomScheduleDetail
        )
    }

    /**
     * The holiday id is passed as an empty string when it is null. The third argument is true
     * unless the user chose to save the schedule under a new name. getScheduleObCallback supplies
     * the name for a schedule that has to be created.
     */
    internal fun getScheduleOb(
        state: PolicyDetailsState,
        holidayGroupId: String?
    ): Observable<String> {
        return scheduleSaveCase.getScheduleOb(
            state.customScheduleDetailParam,
            holidayGroupId.orEmpty(),
            !state.scheduleIsSaveAs,
            getScheduleObCallback(state),
            state.scheduleIsAlways,
            state.scheduleIsPredefined,
            state.originCustomScheduleDetail,
            state.defaultScheduleId
        )
    }

    /**
     * A non-empty cached list is used as it is. An empty list triggers a server fetch, and the
     * fetched ids are cached in state for the next save.
     */
    private fun getBuildingIds(state: PolicyDetailsState): Single<List<String>> {
        return if (state.buildingResourcesIds.isNotEmpty()) {
            Single.just(state.buildingResourcesIds)
        } else {
            serverHolder.chooseResourceService.getBuildingResourcesId()
                .doOnSuccess { buildingIds ->
                    setState { getBuildingIdsState(buildingIds) }
                }
        }
    }

    // 生成策略资源参数：包含全部位置时使用所有建筑ids
    private fun getPolicyResourceParamV30(state: PolicyDetailsState): Single<List<PolicyResourceParamV30>> {
        // With all-location support and an all-location choice, the three lists are ignored and
        // each building id is sent as doors_in_building.
        return if (state.isSupportAllLocationResources && state.hasAllLocationResources) {
            getBuildingIds(state).map(buildingIdsToResourceParams)
        } else {
            Single.create<List<PolicyResourceParamV30>> { emitter ->
                val list = mutableListOf<PolicyResourceParamV30>()
                // ALL of access group
                list.addAll(state.accessGroupTypeResources.map {
                    // Example: an access group of type "building" is sent as doors_in_building,
                    // while type "group" is sent as access_group.
                    PolicyResourceParamV30(
                        it.id,
                        if (it.type == "building" || it.type == "doors_in_building") "doors_in_building" else "access_group"
                    )
                })
                // UEL
                state.elevatorListTypeResources.forEach { doorGroupResource ->
                    list.add(
                        PolicyResourceParamV30(
                            resource_value = doorGroupResource.resource_id,
                            resource_type = "UEL",
                            sub_resources = doorGroupResource.resources?.map {
                                // Each floor under an elevator list entry is sent as a "floor"
                                // child of its "UEL" parent.
                                PolicyResourceParamV30(
                                    resource_value = it.resource_id,
                                    resource_type = "floor"
                                )
                            }
                        )
                    )
                }
                // floor
                state.resourceListTypeResources.forEach {
                    // Each floor in the resource list is sent as a "floor" entry whose doors are
                    // its "door" children.
                    list.add(
                        PolicyResourceParamV30(
                            resource_value = it.resource_id,
                            resource_type = "floor",
                            sub_resources = it.resources?.map {
                                PolicyResourceParamV30(
                                    resource_value = it.resource_id,
                                    resource_type = "door"
                                )
                            }
                        )
                    )
                }
                // The list is emitted synchronously inside Single.create, so it completes as soon
                // as it is subscribed.
                emitter.onSuccess(list)
            }
        }
    }

    /**
     * The resource list comes first, then the builder wraps it with the name, schedule rule,
     * objects and configs.
     */
    private fun getPolicyParamV30(
        state: PolicyDetailsState, scheduleId: String?
    ) = getPolicyResourceParamV30(state).map(getPolicyParamV30Builder(state, scheduleId))

    /**
     * Builds the pre-V3.0 body: one open-door action and two conditions, the schedule id and an
     * "active" flag set to "true". Its resources are the access groups plus the policy's own door
     * group, whose id is sent as an empty string when it is null.
     */
    private fun getPolicyParam(
        state: PolicyDetailsState, customDoorGroupId: String?, scheduleId: String?
    ): AddPolicyParam {
        val actionParam = PolicyActionParam()
        actionParam.action = "access.open_door"
        val posAction = listOf(actionParam)
        val timeSchedule = PolicyConditionParam()
        timeSchedule.condition_options = scheduleId
        timeSchedule.condition_type = "schedule_id"
        timeSchedule.context_key = "open_door_options"
        val trueConditionParam = PolicyConditionParam()
        trueConditionParam.condition_options = "true"
        trueConditionParam.condition_type = "active"
        trueConditionParam.context_key = "open_door_options"
        val conditionParams = listOf(timeSchedule, trueConditionParam)
        val addPolicyResourceParams = mutableListOf<PolicyResourceParam>()
        addPolicyResourceParams.addAll(state.accessGroupTypeResources.map {
            // Unlike the V3.0 mapping, only type "building" becomes doors_in_building here.
            PolicyResourceParam(
                resource_id = it.id,
                resource_type = if (it.type == "building") "doors_in_building" else "access_group"
            )
        })
        // This entry carries the floor resources that getAddOrUpdateDoorGroupOb saved as a group.
        addPolicyResourceParams.add(
            PolicyResourceParam(
                resource_id = customDoorGroupId ?: "",
                resource_type = "access_group"
            )
        )
        val addPolicyParam = AddPolicyParam()
        addPolicyParam.name = state.name
        addPolicyParam.tag = "access.open_door"
        addPolicyParam.effect = "allow"
        addPolicyParam.tag = "access.open_door"
        addPolicyParam.owner = "controller.access"
        addPolicyParam.conditions = conditionParams
        addPolicyParam.resources = addPolicyResourceParams
        addPolicyParam.actions = posAction
        return addPolicyParam
    }

    // daySchedule update
    fun refreshScheduleIsAlways(scheduleAlways: Boolean) {
        // Flips update so that even an unchanged value gives a new state.
        setState { refreshScheduleIsAlwaysState(scheduleAlways) }
        refreshIsPolicyChanged()
    }

    fun holidayExceptionsChanged(checked: Boolean) {
        setState { holidayExceptionsChangedState(checked) }
        refreshIsPolicyChanged()
    }

    /**
     * When no custom schedule is loaded, the state is left as it is, but the policy is still
     * marked as changed.
     */
    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) = withState {
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState { removeScheduleState(
                customScheduleDetailParam,
                daySchedule,
                dayScheduleType
            ) }
        }
        refreshIsPolicyChanged()
    }

    /**
     * scheduleEditCase appends the new slot. As with removal, a missing custom schedule only marks
     * the policy as changed.
     */
    fun addSchedule(dayScheduleType: DayScheduleType) = withState {
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState { addScheduleState(
                customScheduleDetailParam,
                dayScheduleType,
                )
            }
        }
        refreshIsPolicyChanged()
    }

    /**
     * The reducer stores the chosen holiday group, and the policy is marked as changed.
     */
    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) {
        setState { updateHolidayGroupDetailState(holidayGroupDetail) }
        refreshIsPolicyChanged()
    }

    /**
     * Replaces the given day slot inside the loaded custom schedule. Without a loaded schedule,
     * only the changed flag is set.
     */
    fun updateDaySchedule(
        daySchedule: DaySchedule,
        dayScheduleType: DayScheduleType
    ) = withState {
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState { updateDayScheduleState(customScheduleDetailParam, daySchedule, dayScheduleType) }
        }
        refreshIsPolicyChanged()
    }

    // delete
    fun removePolicy() = withState {
        // The Loading guard prevents a second delete request. removePolicyOnNext acts on the
        // success response, and removePolicyOnError turns every Async stage into state.
        if (it.deleteRequest is Loading) {
            return@withState
        }
        execute(policyRepository.deletePolicy(it.id).errorCheck()
            .doOnNext(removePolicyOnNext).scheduler(),
            removePolicyOnError
        )
    }

    /**
     * The callback only edits local state. The change is sent to the server on the next save.
     */
    fun changeActiveStatePolicy(active: Boolean) = withState(changeActiveStatePolicyCallback(active, this))

    /**
     * The flag is set unconditionally and never compared with the loaded policy, so undoing an
     * edit still leaves the policy marked as changed.
     */
    internal fun refreshIsPolicyChanged() {
        setState(refreshIsPolicyChangedState)
    }

    /**
     * Read on every call, so load and save follow the repository's current setting.
     */
    internal fun isUseAccessPolicyApiV30() = policyRepository.isUseAccessPolicyApiV30()

    /**
     * Does nothing unless the predefined flag actually changes. See onPreScheduleCheckedCallback.
     */
    fun onPreScheduleChecked(isChecked: Boolean) =
        withState(onPreScheduleCheckedCallback(isChecked, this))

    /**
     * The reducer also receives the current state captured by withState, together with this view
     * model.
     */
    fun updatePreSchedule(scheduleDetail: ScheduleDetail) = withState {
        setState { updatePreScheduleState(this@PolicyDetailsViewModel, scheduleDetail, it) }
        refreshIsPolicyChanged()
    }

    /**
     * Turning on save-as makes getScheduleObCallback use scheduleSaveAsName for the new schedule.
     */
    fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
        setState { onSaveAsPreScheduleCheckedState(isChecked) }
        refreshIsPolicyChanged()
    }

    /**
     * Stores the name only, without flipping update, and then marks the policy as changed.
     */
    fun onSaveAsPreScheduleNameChanged(name: String) {
        setState { onSaveAsPreScheduleNameChangedState(name) }
        refreshIsPolicyChanged()
    }

    /**
     * Goes straight to the location picker.
     */
    override fun jumpSelectLocations(): Unit = jumpEventChange(JumpEvent.SelectLocations)
    /**
     * Example: no all-location support and an empty location choice open SelectLocations. Any
     * other case opens Locations.
     */
    fun jumpLocations() = withState {
        if (!it.isSupportAllLocationResources && it.isLocationResourceEmpty) {
            jumpEventChange(JumpEvent.SelectLocations)
        } else {
            jumpEventChange(JumpEvent.Locations)
        }
    }

    /**
     * The same rule applies to users: no all-user support and no chosen users or groups open
     * SelectUsers.
     */
    fun jumpUsers() = withState {
        if (!it.isSupportAllUser && it.scheduleUserInfos.isEmpty()) {
            jumpEventChange(JumpEvent.SelectUsers)
        } else {
            jumpEventChange(JumpEvent.Users)
        }
    }

    /**
     * Goes straight to the user picker.
     */
    fun jumpSelectUsers() = jumpEventChange(JumpEvent.SelectUsers)

    /**
     * The effect goes through launchUiEffect, and jumpEventChangeCallback turns each Async stage
     * into state.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent, jumpEventChangeCallback)
    }

    /**
     * Sent as a UI effect, and its Async stages are stored in backPressedRequest.
     */
    fun backPressed() = launchUiEffect(Unit, backPressedCallback)

    /**
     * Switching between choosing all users and choosing specific ones changes which objects the
     * V3.0 body sends.
     */
    fun changeChooseModel(model: UserChooseMode) {
        setState { changeChooseModelState(model) }
        refreshIsPolicyChanged()
    }

    /**
     * Keeps every entry whose object_value differs, so all entries sharing the removed value go at
     * once.
     */
    fun removeUserGroup(group: PolicyObject) = withState {
        val newUserList = it.scheduleUserInfos.filter { policyObject ->
            policyObject.object_value != group.object_value
        }
        setState { removeUserGroupState(newUserList) }
        refreshIsPolicyChanged()
    }

    /**
     * The same filter as for groups, applied to a single user, and written through
     * RemoveUserStateReducer.
     */
    fun removeUser(user: PolicyObject) = withState {
        val newUserList = it.scheduleUserInfos.filter { policyObject ->
            policyObject.object_value != user.object_value
        }
        setState { removeUserState(newUserList) }
        refreshIsPolicyChanged()
    }

    /**
     * Turns the picker result into PolicyObjects. Groups are typed "users_in_group" and keyed by
     * uniqueId, while users are typed "user" and carry their avatar. Each list is sorted with its
     * own comparator before the two are stored separately.
     */
    fun updateUserInfoList(args: ChooseUserArgsV2) {
        val newUserGroupList = args.userGroupInfos.map {
            PolicyObject(
                object_name = it.name,
                object_type = "users_in_group",
                object_value = it.uniqueId
            )
        }.sortedWith(usersInGroupSortOrder)
        val newUserList = args.userInfos.map {
            PolicyObject(
                object_name = it.showName,
                object_type = "user",
                object_value = it.uniqueId,
                object_extra = PolicyObjectExtra(it.getUserAvatar()),
            )
        }.sortedWith(usersSortOrder)
        setState { updateUserInfoListState(newUserGroupList, newUserList)}
        refreshIsPolicyChanged()
    }

    /**
     * The factory builds this view model through its constructor, with dependencies supplied by
     * Dagger.
     */
    // The steps and state changes the functions above hand on by name.

    /**
     * Joins the default schedule parameters with the policy's detail: the policy, its users and
     * default schedule go into the state, then its schedule and (before the V3.0 API) its door groups
     * are loaded and laid out by [PolicyDetailsViewModelLoadPolicyDetailSchedule].
     */
    private fun loadPolicyDetailZipFunction(viewModel: PolicyDetailsViewModel) =
        BiFunction<ScheduleEditDefaultRequestParam, JsonResult<Policy>, Boolean> { param, result ->
            val policy = result.data ?: return@BiFunction false
            // Runs on the io thread and fills the location lists first. The null-data case above
            // returns false without loading anything.
            viewModel.initPolicy(policy)
            // Choosing all users needs both scopes at once.
            val isSupportAllUser = uniFiScopesValidator.isUlpGoSupportAllUser() && uniFiScopesValidator.isAccessSupportAllUser()
            viewModel.updateState(
                PolicyDetailsViewModelLoadPolicyDetailMode(
                    policy.objects.orEmpty(),
                    param.defaultHolidayGroupId.orEmpty(),
                    param.defaultScheduleId.orEmpty(),
                    param.preSchedules.orEmpty(),
                    isSupportAllUser
                )
            )
            // The schedule id is looked up in order: the V3.0 rules, then the older conditions,
            // then the default. Example: with no schedule rule but a condition of type schedule_id
            // with options "s1", "s1" is used.
            val scheduleId = policy.rules?.firstOrNull { it.rule_type == "schedule_id" }?.rule_value
                ?: policy.conditions?.firstOrNull { it.condition_type == "schedule_id" }?.condition_options
                ?: param.defaultScheduleId.orEmpty()
            // This mutable list is shared by the filter and fetch steps below for the whole load.
            val resourcesIds = mutableListOf<String>()
            // V3.0 needs no door group lookup, because initPolicy has already built the lists from
            // the resources.
            val doorGroups: Observable<List<DoorGroupDetail>> = if (viewModel.isUseAccessPolicyApiV30()) {
                Observable.just(emptyList())
            } else {
                // Each id is resource_value, or else a non-empty resource_id, and resources with
                // neither are skipped. concatMap fetches the groups one at a time and keeps their
                // order.
                Observable.fromIterable(policy.resources.orEmpty().mapNotNull { it.resource_value ?: it.resource_id.ifEmpty { null } })
                    .filter { PolicyDetailsViewModelLoadPolicyDetailResourceFilter(resourcesIds)(it) }
                    .concatMap { PolicyDetailsViewModelLoadPolicyDetailResourceFetch(resourcesIds, viewModel)(it) }
                    .map { PolicyDetailsViewModelLoadPolicyDetailResourceData(it) }
                    .toList().toObservable()
            }
            // blockingFirst holds this io thread until the schedule and door groups are both
            // ready, so the outer zip emits only after the layout step has finished. A schedule
            // without data throws, which fails the load and lets the outer retry run.
            Observable.zip(
                policyRepository.getScheduleDetail(scheduleId).errorCheck().map { it.data ?: throw NullPointerException("schedule $scheduleId") },
                doorGroups,
                BiFunction<ScheduleDetail, List<DoorGroupDetail>, Boolean> { detail, groups ->
                    PolicyDetailsViewModelLoadPolicyDetailSchedule(
                        viewModel,
                        param.defaultScheduleId.orEmpty(),
                        param.defaultPreScheduleDetail,
                        param.defaultHolidayGroupId.orEmpty()
                    )(detail, groups)
                }
            ).blockingFirst()
        }

    /**
     * Stores each Async stage of the detail load, including Loading, which the guard in
     * loadPolicyDetail checks.
     */
    private val loadPolicyDetailOnSuccess: PolicyDetailsState.(Async<Boolean>) -> PolicyDetailsState =
        { copy(detailRequest = it) }

    /**
     * Binds the step with its defaults, and execute hands it the Async of the custom schedule
     * param.
     */
    private fun loadCustomScheduleDetailOnSuccess(
        viewModel: PolicyDetailsViewModel,
        defaultPreScheduleDetail: ScheduleDetail?,
        defaultHolidayGroupId: String?
    ) = PolicyDetailsViewModelLoadCustomScheduleDetailStep2(viewModel, defaultPreScheduleDetail, defaultHolidayGroupId)

    /**
     * For the split-out steps, which set the state from outside.
     */
    internal fun updateState(reducer: PolicyDetailsState.() -> PolicyDetailsState) = setState(reducer)

    /**
     * Delegates to UpdateNameStateReducer with the name and the validate flag.
     */
    private fun PolicyDetailsState.updateNameState(name: String, validate: Boolean) =
        UpdateNameStateReducer(name, validate)(this)

    /**
     * Records the building ids of the all-location entries during the initial fill.
     */
    private fun PolicyDetailsState.updateResourcesCurAccessGroupState(buildingIds: List<String>) =
        UpdateAccessGroupBuildingStateReducer(buildingIds)(this)

    /**
     * Writes the three lists together with the location tip in one state change.
     */
    private fun PolicyDetailsState.updateResourcesState(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
        locationTip: String
    ) = UpdateResourcesStateReducer(accessGroupTypeResources, elevatorListTypeResources, resourceListTypeResources, locationTip)(this)

    /**
     * Records whether all locations are supported and whether they are chosen.
     */
    private fun PolicyDetailsState.updateResourcesOtherwiseState(supportPolicyAllLocation: Boolean, hasAllLocationResources: Boolean) =
        UpdateResourcesLocationStateReducer(supportPolicyAllLocation, hasAllLocationResources)(this)

    /**
     * Writes through updateState from the request's doOnSuccess, separately from the Async that
     * execute stores.
     */
    private fun fetchBuildingResourceIdsOnSuccess(viewModel: PolicyDetailsViewModel): (List<String>) -> Unit =
        { viewModel.updateState(UpdateAccessGroupBuildingStateReducer(it)) }

    /**
     * execute calls this reducer for every Async stage, not only for failures.
     */
    private val fetchBuildingResourceIdsOnError: PolicyDetailsState.(Async<List<String>>) -> PolicyDetailsState =
        { copy(buildingResourcesRequest = it) }

    /**
     * Flips update so that selecting the same value still gives a new state.
     */
    private fun PolicyDetailsState.refreshLocationTypeState(isAll: Boolean) =
        copy(hasAllLocationResources = isAll, update = !update)

    /**
     * The captured state stays fixed across the whole save chain, even if the user edits during
     * it.
     */
    private fun onSaveClickedFirst(viewModel: PolicyDetailsViewModel, state: PolicyDetailsState): (String) -> Observable<String> =
        { viewModel.getScheduleOb(state, it) }

    /**
     * The schedule id from the previous step is passed to getPolicyOb.
     */
    private fun onSaveClickedSecond(viewModel: PolicyDetailsViewModel, state: PolicyDetailsState): (String) -> Observable<JsonResult<Policy>> =
        { viewModel.getPolicyOb(state, it) }

    /**
     * Posts the event after each successful update response and before the result is stored.
     */
    private val onSaveClickedThird: (JsonResult<Policy>) -> Unit = { EventBus.getDefault().post(PolicyUpdateEvent()) }

    /**
     * Only a successful save clears the changed flag. Loading and failure keep it, so the user can
     * save again.
     */
    private val onSaveClickedFourth: PolicyDetailsState.(Async<JsonResult<Policy>>) -> PolicyDetailsState = {
        copy(saveRequest = it, isPolicyChanged = if (it is Success) false else isPolicyChanged)
    }

    /**
     * The name of a schedule this save creates: the name typed for a predefined one, else a new one.
     */
    private fun getScheduleObCallback(state: PolicyDetailsState): (Boolean) -> String = {
        if (state.scheduleIsSaveAs) state.scheduleSaveAsName else "v-Schedule-${System.currentTimeMillis()}"
    }

    /**
     * Caches the fetched building ids so a later save can reuse them.
     */
    private fun PolicyDetailsState.getBuildingIdsState(buildingIds: List<String>) =
        UpdateAccessGroupBuildingStateReducer(buildingIds)(this)

    /**
     * Example: the ids ["b1", "b2"] give two doors_in_building resources.
     */
    private val buildingIdsToResourceParams: (List<String>) -> List<PolicyResourceParamV30> = { ids ->
        ids.map { PolicyResourceParamV30(resource_value = it, resource_type = "doors_in_building") }
    }

    /**
     * Builds the V3.0 body with one schedule_id rule. In the all-users mode, objects is a single
     * all_users entry with an empty value. Otherwise each chosen group and user is sent with its
     * type and value. configs comes from the loaded policy, so active and default edits travel
     * with the save.
     */
    private fun getPolicyParamV30Builder(state: PolicyDetailsState, scheduleId: String?): (List<PolicyResourceParamV30>) -> AddPolicyParamV30 =
        { resources ->
            AddPolicyParamV30().apply {
                name = state.name
                rules = listOf(PolicyRuleParam().apply {
                    rule_type = "schedule_id"
                    rule_value = scheduleId
                })
                this.resources = resources
                objects = if (state.userChooseMode == UserChooseMode.ALL_USER) {
                    listOf(PolicyObjectParam("all_users", ""))
                } else {
                    state.scheduleUserInfos.map { PolicyObjectParam(it.object_type, it.object_value) }
                }
                configs = state.policy?.configs
            }
        }

    /**
     * Flipping update forces a new state even when the value does not change.
     */
    private fun PolicyDetailsState.refreshScheduleIsAlwaysState(scheduleAlways: Boolean) =
        copy(scheduleIsAlways = scheduleAlways, update = !update)

    /**
     * Delegates to PolicyDetailsViewModelHolidayExceptionsChanged with the checked value.
     */
    private fun PolicyDetailsState.holidayExceptionsChangedState(checked: Boolean) =
        PolicyDetailsViewModelHolidayExceptionsChanged(checked)(this)

    /**
     * The reducer receives this view model so that it can reach its schedule helpers.
     */
    private fun PolicyDetailsState.removeScheduleState(
        param: CustomScheduleDetailParam, daySchedule: DaySchedule, dayScheduleType: DayScheduleType
    ) = RemoveScheduleStateReducer(this@PolicyDetailsViewModel, param, daySchedule, dayScheduleType)(this)

    /**
     * scheduleEditCase returns the new param with the added slot, and update is flipped to publish
     * it.
     */
    private fun PolicyDetailsState.addScheduleState(param: CustomScheduleDetailParam, dayScheduleType: DayScheduleType) =
        copy(customScheduleDetailParam = scheduleEditCase.addSchedule(param, dayScheduleType), update = !update)

    /**
     * Delegates to UpdateHolidayGroupDetailStateReducer with the chosen holiday group.
     */
    private fun PolicyDetailsState.updateHolidayGroupDetailState(holidayGroupDetail: HolidayGroupDetail) =
        UpdateHolidayGroupDetailStateReducer(holidayGroupDetail)(this)

    /**
     * Like removal, this reducer receives the view model, the loaded param and the day slot to
     * replace.
     */
    private fun PolicyDetailsState.updateDayScheduleState(
        param: CustomScheduleDetailParam, daySchedule: DaySchedule, dayScheduleType: DayScheduleType
    ) = UpdateDayScheduleStateReducer(this@PolicyDetailsViewModel, param, daySchedule, dayScheduleType)(this)

    /**
     * RemovePolicySuccessHandler runs for each delete response that passes errorCheck.
     */
    private val removePolicyOnNext: (JsonResult<String>) -> Unit = RemovePolicySuccessHandler

    /**
     * Called for every Async stage of the delete, despite its name.
     */
    private val removePolicyOnError: PolicyDetailsState.(Async<JsonResult<String>>) -> PolicyDetailsState =
        { RemovePolicyStateReducer(this, it) }

    /**
     * Turns the policy on or off; the change is sent with the next save.
     */
    private fun changeActiveStatePolicyCallback(active: Boolean, viewModel: PolicyDetailsViewModel): (PolicyDetailsState) -> Unit = { state ->
        state.policy?.let { policy ->
            viewModel.updateState {
                // When configs is null, a new PolicyConfig is created. The top-level active and
                // configs.is_active are both set, so either body reflects the change.
                copy(policy = policy.copy(active = active, configs = (policy.configs ?: PolicyConfig()).copy(is_active = active)))
            }
            viewModel.refreshIsPolicyChanged()
        }
    }

    /**
     * Makes this policy the default; the change is sent with the next save.
     */
    fun setAsDefaultPolicy() = withState { state ->
        state.policy?.let { policy ->
            setState { copy(policy = policy.copy(configs = (policy.configs ?: PolicyConfig()).copy(is_default = true))) }
            // Without a loaded policy, nothing is changed and the policy is not marked as changed.
            refreshIsPolicyChanged()
        }
    }

    /**
     * isPolicyChanged only ever becomes true here. update is flipped so that a repeated edit still
     * gives a new state.
     */
    private val refreshIsPolicyChangedState: PolicyDetailsState.() -> PolicyDetailsState =
        { copy(isPolicyChanged = true, update = !update) }

    /**
     * Swaps the shown schedule with the one kept for the other choice, as the predefined switch turns.
     */
    private fun onPreScheduleCheckedCallback(isChecked: Boolean, viewModel: PolicyDetailsViewModel): (PolicyDetailsState) -> Unit = { state ->
        if (state.scheduleIsPredefined != isChecked) {
            // The shown schedule and the kept one swap places. Example: with A shown and B kept,
            // checking the switch shows B and keeps A. If nothing was kept, A stays shown and is
            // also kept. The save-as choice is reset.
            viewModel.updateState {
                copy(
                    scheduleIsPredefined = isChecked,
                    customScheduleDetailParam = lastCheckPreCustomScheduleDetailParam ?: customScheduleDetailParam,
                    lastCheckPreCustomScheduleDetailParam = customScheduleDetailParam,
                    scheduleIsSaveAs = false,
                    update = !update
                )
            }
            // Runs only when the switch actually changed, because of the check above.
            viewModel.refreshIsPolicyChanged()
        }
    }

    /**
     * The reducer receives the view model and the state captured by withState, besides the
     * receiver state.
     */
    private fun PolicyDetailsState.updatePreScheduleState(
        viewModel: PolicyDetailsViewModel, scheduleDetail: ScheduleDetail, currentState: PolicyDetailsState
    ) = UpdatePreScheduleStateReducer(viewModel, scheduleDetail, currentState)(this)

    /**
     * Flips update so the save-as choice redraws even when the value repeats.
     */
    private fun PolicyDetailsState.onSaveAsPreScheduleCheckedState(isChecked: Boolean) =
        copy(scheduleIsSaveAs = isChecked, update = !update)

    /**
     * The name is stored without flipping update.
     */
    private fun PolicyDetailsState.onSaveAsPreScheduleNameChangedState(name: String) =
        copy(scheduleSaveAsName = name)

    /**
     * Each Async stage of the jump effect goes through PolicyDetailsViewModelJumpEventChange.
     */
    private val jumpEventChangeCallback: PolicyDetailsState.(Async<JumpEvent>) -> PolicyDetailsState =
        { PolicyDetailsViewModelJumpEventChange(this, it) }

    /**
     * Only records the Async stage of the back effect.
     */
    private val backPressedCallback: PolicyDetailsState.(Async<Unit>) -> PolicyDetailsState =
        { copy(backPressedRequest = it) }

    /**
     * Flips update so that the same mode chosen again still gives a new state.
     */
    private fun PolicyDetailsState.changeChooseModelState(model: UserChooseMode) =
        copy(userChooseMode = model, update = !update)

    /**
     * Stores the filtered list through RemoveUserGroupStateReducer.
     */
    private fun PolicyDetailsState.removeUserGroupState(list: List<PolicyObject>) = RemoveUserGroupStateReducer(list)(this)

    /**
     * Stores the filtered list through RemoveUserStateReducer.
     */
    private fun PolicyDetailsState.removeUserState(list: List<PolicyObject>) = RemoveUserStateReducer(list)(this)

    /**
     * Orders the group PolicyObjects made in updateUserInfoList.
     */
    private val usersInGroupSortOrder = GroupNameComparator<PolicyObject>()

    /**
     * Orders the user PolicyObjects made in updateUserInfoList.
     */
    private val usersSortOrder = UserNameComparator<PolicyObject>()

    /**
     * Groups and users are stored as separate lists.
     */
    private fun PolicyDetailsState.updateUserInfoListState(groups: List<PolicyObject>, users: List<PolicyObject>) =
        UpdateUserInfoListStateReducer(groups, users)(this)

    /**
     * A console adopted by UCS lets no one edit a policy that allows all locations or is read-only.
     */
    fun canEditWithUcs(state: PolicyDetailsState): Boolean = if (uniFiScopesValidator.adoptedByUcs) {
        // A policy that has not loaded yet counts as editable. Without UCS adoption, every policy
        // passes this check.
        val policy = state.policy
        policy == null || !(policy.isAllowAccessAllLocations() || policy.isReadOnly())
    } else true

    init {
        // loadPolicyDetail runs before hasEditPrivilege is assigned.
        logStateChanges()
        loadPolicyDetail()
        hasEditPrivilege = uniFiScopesValidator.canEditAccessPolicy()
    }

    /**
     * The factory takes the view model factories from the PolicyComponent that PolicyInjector
     * returns.
     */
    companion object :
        DaggerMvRxViewModelFactory<PolicyDetailsViewModel, PolicyDetailsState>(
            PolicyDetailsViewModel::class.java,
            { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
        )
}
