/*
 * Runs the screen that builds a new access policy. It keeps a PolicyCreateV2State and changes it
 * only through setState reducers as the user edits the name, locations, users and schedule. On
 * start it loads the schedule defaults and sets up the location state. The edit methods store
 * their lists sorted and flip the update flag. Create runs three calls in a chain: holiday group,
 * then schedule, then policy, and each step gets the id from the one before. The policy call takes
 * one of two shapes, chosen by policyRepository.isUseAccessPolicyApiV30(). Jumps and back presses
 * are written through launchUiEffect rather than plain setState.
 */
package com.ui.policy.ui.policy.create

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.ui.policy.ui.policy.PolicyCommonViewModel
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.domain.LocationsResourceCase
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.Id
import com.privovio.data.models.JsonResult
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.policy.AddPolicyParam
import com.privovio.data.models.policy.AddPolicyParamV30
import com.privovio.data.models.policy.PolicyActionParam
import com.privovio.data.models.policy.PolicyConditionParam
import com.privovio.data.models.policy.PolicyConfig
import com.privovio.data.models.policy.PolicyObjectParam
import com.privovio.data.models.policy.PolicyResourceParam
import com.privovio.data.models.policy.PolicyResourceParamV30
import com.privovio.data.models.policy.PolicyRuleParam
import com.privovio.data.models.policy.PolicySubjectParam
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.router.Router
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Built by the Dagger-backed factory in the companion object. It overrides the location hooks of
 * PolicyCommonViewModel.
 */
class PolicyCreateV2ViewModel(
    state: PolicyCreateV2State,
    private val policyRepository: PolicyRepository,
    private val context: Context,
    private val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase,
    private val serverHolder: ServerHolder,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val locationsResourceCase: LocationsResourceCase,
) :
    PolicyCommonViewModel<PolicyCreateV2State>(state) {
    /**
     * Looked up from Router by interface and path when the ViewModel is built. It is used only on
     * the older create path, to make the door group that carries the floor and door list.
     */
    private val doorGroupService: IDoorGroupService =
        Router.getService(IDoorGroupService::class.java, "/singleton", context)

    /**
     * These are the destinations passed to jumpEventChange. jumpLocations and jumpUsers choose
     * between each plain destination and its Select variant.
     */
    sealed interface JumpEvent {
        data object Locations : JumpEvent
        data object SelectLocations : JumpEvent
        data object Users : JumpEvent
        data object SelectUsers : JumpEvent
    }

    /**
     * Runs once per ViewModel. isInit makes all locations the starting choice when the scopes
     * allow it.
     */
    init {
        logStateChanges()
        loadDefaultParam()
        updateResources(isInit = true)
    }

    /**
     * Skips a second load while one is running. The result is written to state inside map, so
     * execute only records the request status. The predefined default schedule goes into
     * lastCheckPreCustomScheduleDetailParam while customScheduleDetailParam starts from the blank
     * default, so the first switch in onPreScheduleChecked brings in the predefined one.
     */
    private fun loadDefaultParam() = withState { state ->
        if (state.defaultParamRequest is Loading) return@withState
        policyRepository.getScheduleEditDefaultRequestParam(true)
            .scheduler()
            .map {
                val defaultCustomScheduleDetail = scheduleEditCase.getCustomScheduleDetailParam(
                    it.defaultPreScheduleDetail,
                    it.defaultHolidayGroupId
                )
                // The all-user option needs both validators to return true.
                val allUserSupport = uniFiScopesValidator.isUlpGoSupportAllUser()
                        && uniFiScopesValidator.isAccessSupportAllUser()
                val supportEditUser = isPolicySupportEditUser()
                setState {
                    copy(
                        defaultHolidayGroupId = it.defaultHolidayGroupId,
                        defaultScheduleId = it.defaultScheduleId,
                        preSchedules = it.preSchedules,
                        customScheduleDetailParam = scheduleEditCase.getDefaultCustomScheduleDetailParam(),
                        lastCheckPreCustomScheduleDetailParam = defaultCustomScheduleDetail,
                        update = !update,
                        isSupportAllUser = allUserSupport,
                        hasEditUserPrivilege = supportEditUser,
                        userChooseMode = if (allUserSupport && supportEditUser) {
                            // ALL_USER is the starting mode only when all-user is supported and
                            // the user may edit users; otherwise the mode is CUSTOM_USER.
                            UserChooseMode.ALL_USER
                        } else {
                            UserChooseMode.CUSTOM_USER
                        }
                    )
                }
            }.execute { copy(defaultParamRequest = it) }
    }

    private fun isPolicySupportEditUser(): Boolean {
        return uniFiScopesValidator.isPolicySupportEditUser()
    }

    /**
     * The support flag is written before the Loading check, so it is refreshed even when a fetch
     * is already running. The ids are stored in doOnSuccess and execute keeps only the request
     * status. getBuildingIds later reuses the stored ids.
     */
    private fun fetchBuildingResourceIds() = withState { state ->
        val isSupportAllLocation = uniFiScopesValidator.isPolicySupportAllLocation()
        setState { copy(isSupportAllLocationResources = isSupportAllLocation) }
        if (state.buildingResourcesRequest is Loading) return@withState
        BusinessUtilsK.doOnIO(
            serverHolder.chooseResourceService.getBuildingResourcesId()
                .doOnSuccess {
                    setState { copy(buildingResourcesIds = it) }
                }
        ).execute {
            copy(buildingResourcesRequest = it)
        }
    }

    /**
     * A name is valid only if it is not empty and matches no showName in polices exactly; the
     * match is case-sensitive. For example, with ['Lobby'] loaded, 'Lobby' is invalid, 'lobby' is
     * valid and '' is invalid.
     */
    fun updateName(name: String) = withState { viewModelState ->
        val notDuplicate = viewModelState.polices
            .map { it.showName }
            .contains(name)
            .not()
        val validate = notDuplicate && name.isNotEmpty()
        setState { copy(name = name, nameValidate = validate, update = !update) }
    }

    /**
     * Replaces the three stored location lists with the ones passed in, so the default empty lists
     * clear them. The tip text comes from locationsResourceCase, and an empty tip marks the
     * selection as empty. On init, hasAllLocationResources is taken as true for the tip. The lists
     * are stored after sorting by ChartUtils.
     */
    fun updateResources(
        accessGroupTypeResources: List<DoorGroupDetail> = emptyList(),
        elevatorListTypeResources: List<DoorGroupResource> = emptyList(),
        resourceListTypeResources: List<DoorGroupResource> = emptyList(),
        isInit: Boolean = false,
    ) = withState { viewModelState ->
        val isSupportAllLocation = uniFiScopesValidator.isPolicySupportAllLocation()
        val hasResources = locationsResourceCase.fetchPolicyLocationsTip(
            context = context,
            accessGroupTypeResources = accessGroupTypeResources,
            elevatorListTypeResources = elevatorListTypeResources,
            resourceListTypeResources = resourceListTypeResources,
            supportPolicyAllLocation = isSupportAllLocation,
            hasAllLocationResources = if (isInit) {
                true
            } else {
                viewModelState.hasAllLocationResources
            }
        )
        // Only on the first load with all-location support: it preselects all locations and
        // prefetches the building ids so that getBuildingIds can reuse them at create time.
        if (isSupportAllLocation && isInit) {
            fetchBuildingResourceIds()
            setState {
                copy(
                    hasAllLocationResources = true,
                    isSupportAllLocationResources = true
                )
            }
        }
        // Flipping update makes every call produce a state that differs from the last one, even
        // when the lists are equal.
        setState {
            copy(
                resourceLocationTip = hasResources,
                isLocationResourceEmpty = hasResources.isEmpty(),
                update = !update,
                accessGroupTypeResources = ChartUtils.sortDoorGroupDetail(accessGroupTypeResources),
                elevatorListTypeResources = ChartUtils.sortDoorGroupResource(elevatorListTypeResources),
                resourceListTypeResources = ChartUtils.sortDoorGroupResource(resourceListTypeResources)
            )
        }
    }

    /**
     * Stores the all-or-custom choice, then reruns updateResources with the current lists so that
     * the tip and flags are rebuilt without changing the picks.
     */
    override fun refreshLocationType(isAll: Boolean) = withState { viewModelState ->
        setState {
            copy(
                hasAllLocationResources = isAll
            )
        }
        updateResources(
            viewModelState.accessGroupTypeResources,
            viewModelState.elevatorListTypeResources,
            viewModelState.resourceListTypeResources
        )
    }

    /**
     * List.minus drops only the first element equal to the given resource.
     */
    override fun onElevatorResourceTypeDelete(resource: DoorGroupResource) = withState { state ->
        updateResources(
            state.accessGroupTypeResources,
            state.elevatorListTypeResources.minus(resource),
            state.resourceListTypeResources,
        )
    }

    override fun onResourceListTypeDelete(
        floorResource: DoorGroupResource,
        doorResource: DoorGroupResource
    ) = withState { state ->
        // A floor whose last door is removed is dropped as well
        val resourceListType = state.resourceListTypeResources
            .mapNotNull {
                if (it.resource_id != floorResource.resource_id) {
                    it
                } else {
                    // Doors are matched by resource_id, so every door with that id on this floor
                    // goes. A floor with null resources also yields null and is dropped. For
                    // example, floor F with doors [A, B] minus A gives F with [B]; removing B next
                    // drops F.
                    val doors = it.resources?.filterNot { door ->
                        door.resource_id == doorResource.resource_id
                    }
                    if (doors.isNullOrEmpty()) null else it.copy(resources = doors)
                }
            }
        updateResources(
            state.accessGroupTypeResources,
            state.elevatorListTypeResources,
            resourceListType,
        )
    }

    /**
     * List.minus drops only the first equal access group, then the location state is rebuilt.
     */
    override fun onAccessGroupResourceTypeDelete(
        resource: DoorGroupDetail
    ) = withState { state ->
        updateResources(
            state.accessGroupTypeResources.minus(resource),
            state.elevatorListTypeResources,
            state.resourceListTypeResources
        )
    }

    /**
     * Ignores taps while a create is running or while the name is invalid. The holiday group id
     * feeds the schedule step and the schedule id feeds the policy step. An error at any step ends
     * the chain, and executeWithToast records the outcome in createRequest.
     */
    fun onCreateClicked() = withState { state ->
        if (state.createRequest is Loading) return@withState
        if (!state.nameValidate) {
            return@withState
        }
        getHolidayGroupOb(state)
            .flatMap {
                getScheduleOb(state, it)
            }.flatMap {
                getPolicyOb(state, it)
            }
            .scheduler()
            .executeWithToast(context) { copy(createRequest = it) }
    }

    /**
     * The V30 path builds one policy param with the resources inline and posts it. The older path
     * first creates a door group named after the millisecond clock to carry
     * resourceListTypeResources. It then posts a policy that points at that group through its
     * returned id. errorCheck runs after each call.
     */
    private fun getPolicyOb(
        state: PolicyCreateV2State,
        scheduleId: String
    ): Observable<JsonResult<Id>> {
        return if (policyRepository.isUseAccessPolicyApiV30()) {
            getPolicyParamV30(state, scheduleId)
                .flatMapObservable(policyRepository::addPermissionGroupV30)
                .errorCheck()
        } else {
            val doorGroupParam = AddOrUpdateDoorGroupParam(
                group_name = "policy_${System.currentTimeMillis()}",
                group_type = "policy",
                group_resources = state.resourceListTypeResources
            )
            doorGroupService.addDoorGroup(doorGroupParam)
                .errorCheck()
                .flatMap {
                    val id = it.data?.id
                    val param = getPolicyParam(state, id, scheduleId)
                    policyRepository.addPermissionGroup(param)
                        .errorCheck()
                }
        }
    }

    /**
     * Passes the schedule choice flags to scheduleSaveCase; the holiday group id it emits goes on
     * to getScheduleOb.
     */
    private fun getHolidayGroupOb(state: PolicyCreateV2State) = scheduleSaveCase.getHolidayGroupOb(
        customScheduleDetailParam = state.customScheduleDetailParam,
        defaultHolidayGroupId = state.defaultHolidayGroupId,
        scheduleIsAlways = state.scheduleIsAlways,
        scheduleIsPredefined = state.scheduleIsPredefined,
    )

    /**
     * With save-as, the user's name is used and the schedule is not private. Otherwise the name is
     * 'v-Schedule-' followed by the millisecond clock value, and the schedule is private. The name
     * is computed once here, so the lambda returns the same value on every call.
     */
    private fun getScheduleOb(
        state: PolicyCreateV2State,
        holidayGroupId: String
    ): Observable<String> {
        val scheduleName = if (state.scheduleIsSaveAs) {
            state.scheduleSaveAsName
        } else {
            "v-Schedule-${System.currentTimeMillis()}"
        }
        return scheduleSaveCase.getScheduleOb(
            customScheduleDetailParam = state.customScheduleDetailParam,
            holidayGroupId = holidayGroupId,
            scheduleIsPrivate = state.scheduleIsSaveAs.not(),
            scheduleIsPredefined = state.scheduleIsPredefined,
            getScheduleName = { scheduleName },
            scheduleIsAlways = state.scheduleIsAlways,
            defaultScheduleId = state.defaultScheduleId
        )
    }

    /**
     * Reuses the cached ids when there are any. An empty cache starts a fetch that also fills the
     * cache. If a fetch returns an empty list, the cache stays empty and the next call fetches
     * again.
     */
    private fun getBuildingIds(state: PolicyCreateV2State): Single<List<String>> {
        return if (state.buildingResourcesIds.isNotEmpty()) {
            Single.just(state.buildingResourcesIds)
        } else {
            serverHolder.chooseResourceService.getBuildingResourcesId()
                .doOnSuccess { setState { copy(buildingResourcesIds = it) } }
        }
    }

    /**
     * With all-location support and all locations chosen, each building id becomes a
     * doors_in_building entry; for example, ids [b1, b2] give two entries. Otherwise the picked
     * lists are flattened: access groups, then each elevator as a UEL entry with its floors as
     * children, then each floor with its doors as children.
     */
    private fun getPolicyResourceParamV30(state: PolicyCreateV2State): Single<List<PolicyResourceParamV30>> {
        return if (state.isSupportAllLocationResources && state.hasAllLocationResources) {
            getBuildingIds(state)
                .map { list ->
                    list.map {
                        PolicyResourceParamV30(it, "doors_in_building")
                    }
                }
        } else {
            // The list is built synchronously and emitted at once, so both branches return the
            // same Single type.
            Single.create { emitter ->
                val result = mutableListOf<PolicyResourceParamV30>()
                result.addAll(state.accessGroupTypeResources.map {
                    // Groups typed building or doors_in_building map to doors_in_building; every
                    // other type maps to access_group.
                    PolicyResourceParamV30(
                        it.id,
                        if (it.type == "building" || it.type == "doors_in_building") {
                            "doors_in_building"
                        } else {
                            "access_group"
                        }
                    )
                })
                state.elevatorListTypeResources.forEach {
                    result.add(
                        PolicyResourceParamV30(
                            it.resource_id,
                            "UEL",
                            it.resources?.map { elevatorResource ->
                                PolicyResourceParamV30(
                                    elevatorResource.resource_id,
                                    "floor"
                                )
                            }
                        )
                    )
                }
                state.resourceListTypeResources.forEach {
                    result.add(
                        PolicyResourceParamV30(
                            it.resource_id,
                            "floor",
                            it.resources?.map { resource ->
                                PolicyResourceParamV30(
                                    resource.resource_id,
                                    "door"
                                )
                            }
                        )
                    )
                }
                emitter.onSuccess(result)
            }
        }
    }


    /**
     * The resources are resolved first, because the all-locations case may need to fetch building
     * ids. The single schedule_id rule ties the policy to the schedule made just before.
     */
    private fun getPolicyParamV30(
        state: PolicyCreateV2State,
        scheduleId: String
    ): Single<AddPolicyParamV30> {
        return getPolicyResourceParamV30(state)
            .map { resources ->
                AddPolicyParamV30().apply {
                    name = state.name
                    rules = listOf(
                        PolicyRuleParam().apply {
                            rule_type = "schedule_id"
                            rule_value = scheduleId
                        }
                    )
                    this.resources = resources
                    this.objects = mutableListOf<PolicyObjectParam>().apply {
                        // ALL_USER sends one all_users object and leaves out the picked users and
                        // groups. Otherwise users come first, then groups. Empty picks give an
                        // empty object list.
                        if (state.userChooseMode == UserChooseMode.ALL_USER) {
                            add(PolicyObjectParam("all_users", ""))
                        } else {
                            addAll(
                                state.scheduleUserInfos.map {
                                    PolicyObjectParam("user", it.uniqueId)
                                }
                            )
                            addAll(
                                state.scheduleGroupInfos.map {
                                    PolicyObjectParam("users_in_group", it.uniqueId)
                                }
                            )
                        }
                    }
                    configs = PolicyConfig(ulpgo_camera_recording = true)
                }
            }

    }

    /**
     * In this older shape, the schedule is sent as a schedule_id condition next to an active
     * condition set to true. Subjects come from state.subjects, not from the picked users and
     * groups.
     */
    private fun getPolicyParam(
        state: PolicyCreateV2State,
        customDoorGroupId: String?,
        scheduleId: String
    ): AddPolicyParam {
        return AddPolicyParam().apply {
            name = state.name
            tag = "access.open_door"
            effect = "allow"
            actions = listOf(
                PolicyActionParam().apply {
                    action = "access.open_door"
                }
            )
            tag = "access.open_door"
            owner = "controller.access"
            conditions = listOf(
                PolicyConditionParam().apply {
                    condition_options = scheduleId
                    condition_type = "schedule_id"
                    context_key = "open_door_options"
                },
                PolicyConditionParam().apply {
                    condition_options = "true"
                    condition_type = "active"
                    context_key = "open_door_options"
                }
            )
            // On this path only the building type maps to doors_in_building; every other access
            // group type is sent as access_group.
            resources = mutableListOf<PolicyResourceParam>().apply {
                addAll(
                    state.accessGroupTypeResources.map {
                        PolicyResourceParam(
                            it.id,
                            if (it.type == "building") {
                                "doors_in_building"
                            } else {
                                "access_group"
                            }
                        )
                    }
                )
                // The door group made in getPolicyOb is added as one more access_group entry. A
                // null id is sent as an empty string.
                add(
                    PolicyResourceParam(
                        customDoorGroupId ?: "",
                        "access_group"
                    )
                )
            }
            subjects = state.subjects.map {
                PolicySubjectParam(
                    it.subject_type,
                    it.subject_id
                )
            }
        }
    }

    /**
     * Switching always on or off clears the save-as choice and its name, so an earlier save-as
     * does not carry over.
     */
    fun refreshScheduleIsAlways(scheduleAlways: Boolean) {
        setState {
            copy(
                scheduleIsAlways = scheduleAlways,
                scheduleIsSaveAs = false,
                scheduleSaveAsName = ""
            )
        }
    }

    /**
     * A null schedule param stays null; the flag is set only when a param exists.
     */
    fun holidayExceptionsChanged(checked: Boolean) {
        setState {
            copy(
                update = !update,
                customScheduleDetailParam = customScheduleDetailParam?.copy(
                    hasHolidayExceptions = checked
                )
            )
        }
    }

    /**
     * Acts only when a custom schedule param exists. scheduleEditCase does the edit and returns
     * the new param that is stored.
     */
    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) =
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        update = !update,
                        customScheduleDetailParam = scheduleEditCase.removeSchedule(
                            customScheduleDetailParam, daySchedule, dayScheduleType
                        )
                    )
                }
            }
        }

    /**
     * Does nothing while the schedule param is null; otherwise scheduleEditCase returns the param
     * with a new entry for this day type.
     */
    fun addSchedule(dayScheduleType: DayScheduleType) = withState { state ->
        state.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState {
                copy(
                    update = !update,
                    customScheduleDetailParam = scheduleEditCase.addSchedule(customScheduleDetailParam, dayScheduleType)
                )
            }
        }
    }

    /**
     * A null schedule param stays null, so the holiday group is dropped until a param exists.
     */
    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) {
        setState {
            copy(
                update = !update,
                customScheduleDetailParam = customScheduleDetailParam?.copy(
                    holidayGroupDetail = holidayGroupDetail
                )
            )
        }
    }

    /**
     * Like removeSchedule, this acts only when a custom schedule param exists.
     */
    fun updateDaySchedule(
        daySchedule: DaySchedule,
        dayScheduleType: DayScheduleType
    ) = withState { state ->
        state.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState {
                copy(
                    update = !update,
                    customScheduleDetailParam = scheduleEditCase.updateDaySchedule(
                        customScheduleDetailParam, daySchedule, dayScheduleType
                    )
                )
            }
        }
    }

    /**
     * Picking the value that is already set does nothing, so repeated calls cannot swap twice. For
     * example, with custom C shown and predefined P kept, checking shows P and keeps a copy of C;
     * unchecking brings C back. If nothing is kept, the current param stays. Save-as is reset, as
     * in refreshScheduleIsAlways.
     */
    fun onPreScheduleChecked(isChecked: Boolean) = withState { viewModelState ->
        if (viewModelState.scheduleIsPredefined != isChecked) {
            val scheduleParam = viewModelState.customScheduleDetailParam
            // Swap the current schedule with the one kept from the last switch
            setState {
                copy(
                    scheduleIsPredefined = isChecked,
                    scheduleIsSaveAs = false,
                    scheduleSaveAsName = "",
                    update = !update,
                    customScheduleDetailParam = lastCheckPreCustomScheduleDetailParam
                        ?: scheduleParam,
                    lastCheckPreCustomScheduleDetailParam = scheduleParam?.copy()
                )
            }
        }
    }

    /**
     * The chosen predefined schedule is rebuilt as an editable param using the default holiday
     * group id.
     */
    fun updatePreSchedule(scheduleDetail: ScheduleDetail) = withState { viewModelState ->
        setState {
            copy(
                update = !update,
                customScheduleDetailParam = scheduleEditCase.getCustomScheduleDetailParam(
                    scheduleDetail,
                    viewModelState.defaultHolidayGroupId
                )
            )
        }
    }

    /**
     * Only stored here; getScheduleOb reads the flag and the name at create time.
     */
    fun onSaveAsPreScheduleChecked(isChecked: Boolean) {
        setState { copy(scheduleIsSaveAs = isChecked) }
    }

    fun onSaveAsPreScheduleNameChanged(name: String) {
        setState { copy(scheduleSaveAsName = name) }
    }

    override fun jumpSelectLocations() {
        jumpEventChange(JumpEvent.SelectLocations)
    }

    /**
     * Opens the list when all-location is supported or when something is picked; otherwise it goes
     * straight to the chooser.
     */
    open fun jumpLocations() = withState { state ->
        if (state.isSupportAllLocationResources || state.isLocationResourceEmpty.not()) {
            jumpEventChange(JumpEvent.Locations)
        } else {
            jumpEventChange(JumpEvent.SelectLocations)
        }
    }

    /**
     * The same rule as jumpLocations, applied to all-user support and the picked users and groups.
     */
    open fun jumpUsers() = withState { state ->
        if (state.isSupportAllUser || state.scheduleUserInfos.isNotEmpty() || state.scheduleGroupInfos.isNotEmpty()) {
            jumpEventChange(JumpEvent.Users)
        } else {
            jumpEventChange(JumpEvent.SelectUsers)
        }
    }

    open fun jumpSelectUsers() {
        jumpEventChange(JumpEvent.SelectUsers)
    }

    /**
     * Removes by uniqueId, so every group with that id goes. The result stays sorted by uniqueId,
     * as in updateUserInfoList.
     */
    fun removeUserGroup(group: UserGroup) = withState { state ->
        setState {
            copy(
                scheduleGroupInfos = state.scheduleGroupInfos.filter {
                    it.uniqueId != group.uniqueId
                }.sortedBy {
                    it.uniqueId
                }
            )
        }
    }

    /**
     * Removes by uniqueId, so every user with that id goes, and the list stays sorted by uniqueId.
     */
    fun removeUser(user: User) = withState { state ->
        setState {
            copy(
                scheduleUserInfos = state.scheduleUserInfos.filter {
                    it.uniqueId != user.uniqueId
                }.sortedBy {
                    it.uniqueId
                }
            )
        }
    }

    /**
     * Replaces both picks with the chooser result. Both lists are sorted by uniqueId so their
     * order matches the remove methods.
     */
    fun updateUserInfoList(args: ChooseUserArgsV2) {
        val groups = args.userGroupInfos.sortedBy { it.uniqueId }
        val users = args.userInfos.sortedBy { it.uniqueId }
        setState {
            copy(
                scheduleUserInfos = users,
                scheduleGroupInfos = groups,
            )
        }
    }

    /**
     * Only the mode changes and the picked users and groups are kept; getPolicyParamV30 leaves
     * them out under ALL_USER.
     */
    fun changeChooseModel(model: UserChooseMode) {
        setState { copy(userChooseMode = model) }
    }

    /**
     * The event is stored through launchUiEffect in jumpEventRequest, where the view reads it.
     */
    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }

    /**
     * Stored the same way as jumps, through backPressedRequest.
     */
    fun backPressed() {
        launchUiEffect(Unit) { copy(backPressedRequest = it) }
    }

    /**
     * MvRx creates the ViewModel through this factory. It gets the view-model factories from the
     * PolicyComponent returned by PolicyInjector.
     */
    companion object : DaggerMvRxViewModelFactory<PolicyCreateV2ViewModel, PolicyCreateV2State>(
        PolicyCreateV2ViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )
}
