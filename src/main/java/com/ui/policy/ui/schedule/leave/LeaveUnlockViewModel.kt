/*
 * Backs a screen that edits the unlock schedule of a door, or of an elevator along with its
 * floors, and saves it through PolicyRepository. At start it reads up to 18 floor ports from the
 * device's stored configs. It derives the initial unlock state from originUnlockScheduleBean and
 * loads default schedule data, seeding the editable customScheduleDetailParam. Each edit replaces
 * that param or the first-person lists in state and flips the update flag, and schedule edits also
 * mark isScheduleChanged. onConfirmClicked picks one of several request paths from the current and
 * original state, writes the result to saveRequest and posts UpdateLeaveUnlockEvent on success.
 */
package com.ui.policy.ui.schedule.leave

import android.content.Context
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.ui.policy.R
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.ui.policy.ui.schedule.leave.compose.FloorsCallbacks
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.data.db.IAppConsoleDataSource
import com.privovio.basebusiness.events.UpdateLeaveUnlockEvent
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToastException
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.basebusiness.utils.LeaveUnlockState
import com.privovio.data.args.ChooseUserArgsV2
import com.privovio.data.models.building.Floor
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.data.models.permission.UnlockScheduleBody
import com.privovio.data.models.user.User
import com.privovio.data.models.user.UserGroup
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Also serves as the FloorsCallbacks target, so floor selection events from the UI land in
 * onSelectAllClicked and onCheckedChange below.
 */
class LeaveUnlockViewModel(
    state: LeaveUnlockViewState,
    private val context: Context,
    private val policyRepository: PolicyRepository,
    private val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase,
    val appConsoleDataSource: IAppConsoleDataSource,
) : MvRxViewModel<LeaveUnlockViewState>(state), FloorsCallbacks {

    /**
     * Order matters: initCustomSchedule reads leaveUnlockState, which initLeaveUnlockState sets,
     * so the state setup is queued first.
     */
    init {
        logStateChanges()
        // floor
        initFloors()
        // init state
        initLeaveUnlockState()
        // default schedule
        initCustomSchedule()
    }

    /**
     * MvRx creates this ViewModel through the companion; the factory comes from the
     * PolicyComponent that PolicyInjector returns for the value MvRx passes in.
     */
    companion object : DaggerMvRxViewModelFactory<LeaveUnlockViewModel, LeaveUnlockViewState>(
        LeaveUnlockViewModel::class.java,
        { ((PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories()) })

    /**
     * Maps a zero-based position to a one-based, two-digit config key, e.g. index 4 becomes 5,
     * padded to "05", giving "uel-port-05"; index 9 gives "uel-port-10".
     */
    private fun getFloorKey(index: Int): String {
        val intIndex = index + 1
        val formatIndex = intIndex.toString().padStart(2, '0')
        return "uel-port-$formatIndex"
    }

    /**
     * init floors
     */
    private fun initFloors() = withState {
        // Only elevator-type doors have floors; for other doors floorsState keeps the floor list
        // it started with.
        if (!it.isElevatorType) return@withState
        viewModelScope.launch(Dispatchers.IO) {
            val doorId = it.doorId
            // queryById may find no device; device?.configs is then null and every lookup below
            // gets a null config list.
            val device = appConsoleDataSource.deviceDao.queryById(doorId)
            val floors = mutableListOf<Floor>()
            // Positions 0 to 17 cover the 18 possible ports.
            for (position in 0..17) {
                val buildingDataKey = getFloorKey(position) // uel-port-01 ... uel-port-18
                val buildingDataValue =
                    DeviceHelper.getDeviceConfig(null, device?.configs, buildingDataKey)
                // Ports with a missing or empty value are skipped, so the list can be shorter than
                // 18 and its order follows port order, not a contiguous range.
                if (!buildingDataValue?.value.isNullOrEmpty()) {
                    // Only the config's name and value are filled in; every other Floor argument
                    // is an empty string.
                    floors.add(
                        Floor(
                            "",
                            "",
                            "",
                            buildingDataValue?.name ?: "",
                            "",
                            buildingDataValue?.value ?: "",
                            ""
                        )
                    )
                }
            }
            // The list is published once, after all ports are read, replacing any earlier floors.
            setState { copy(floorsState = floorsState.copy(floors = floors)) }
        }
    }

    /**
     * init state
     */
    private fun initLeaveUnlockState() = withState {
        // A missing bean and an unlockEnable of false or null both mean NEVER; only an explicit
        // true means CUSTOM_SCHEDULE.
        val state = if (it.originUnlockScheduleBean?.unlockEnable != true) {
            LeaveUnlockState.NEVER
        } else {
            LeaveUnlockState.CUSTOM_SCHEDULE
        }
        // orgLeaveUnlockState keeps the starting value so onConfirmClicked can tell whether unlock
        // was already enabled before the edit.
        setState { copy(leaveUnlockState = state, orgLeaveUnlockState = state) }
    }

    fun isSupportV2Api(): Boolean = policyRepository.isSupportV2Api()

    private fun initCustomSchedule() = withState {
        // The request status is kept in detailRequest, which the screen shows.
        policyRepository.getScheduleEditDefaultRequestParam(needPreSchedules = true)
            .doOnNext { r ->
                val preDetail = r.defaultPreScheduleDetail
                // The holiday group id from the defaults request is used to build every param
                // below, including the one for the original schedule.
                val holidayGroupId = r.defaultHolidayGroupId
                // These defaults are what onConfirmClicked and updatePreSchedule read later when
                // choosing schedule ids.
                setState {
                    copy(
                        defaultScheduleId = r.defaultScheduleId,
                        defaultHolidayGroupId = r.defaultHolidayGroupId,
                        preSchedules = r.preSchedules,
                    )
                }
                // `it` is the state captured when withState ran, not the state at the time the
                // response arrives.
                if (it.originUnlockScheduleBean != null && it.originUnlockScheduleBean.scheduleInfo != null) {
                    val originBean = it.originUnlockScheduleBean
                    // The !! follows the scheduleInfo null check on the line above.
                    val originScheduleDetail = originBean.scheduleInfo!!
                    // When unlock starts disabled, the editor opens on a default custom param
                    // instead of the stored schedule, so enabling it shows a fresh schedule.
                    val neverType = it.leaveUnlockState == LeaveUnlockState.NEVER
                    val customScheduleDetailParam =
                        if (neverType) scheduleEditCase.getDefaultCustomScheduleDetailParam()
                        else scheduleEditCase.getCustomScheduleDetailParam(
                            originScheduleDetail,
                            holidayGroupId
                        )
                    // first person
                    val firstPersonIn = originBean.firstPersonIn ?: false
                    // Missing user and group lists become empty, which onConfirmClicked treats as
                    // no first-person selection.
                    val firstPersonUserInfos = originBean.userInfos ?: emptyList()
                    val firstPersonGroupInfos = originBean.groupInfos ?: emptyList()
                    // floor ids
                    val floorInfos = originBean.floorInfos ?: emptyList()
                    // A predefined schedule that is also the default one is not counted as
                    // predefined.
                    val currentScheduleIsPredefined =
                        originScheduleDetail.isPredefinedType && !originScheduleDetail.isDefault
                    // special case, predefined schedule but not default leave
                    val lastCheckPreParam =
                        if (currentScheduleIsPredefined && !neverType) {
                            scheduleEditCase.getDefaultCustomScheduleDetailParam()
                        } else {
                            // originCustomScheduleDetail is recorded only on this branch; when it
                            // stays null, onConfirmClicked treats the save as replacing the
                            // default schedule.
                            setState { copy(originCustomScheduleDetail = originScheduleDetail) }
                            scheduleEditCase.getCustomScheduleDetailParam(
                                preDetail,
                                holidayGroupId
                            )
                        }
                    // update state
                    setState {
                        // Selected floors come from the stored floorInfos ids; ids with no
                        // matching port floor are left out at save time.
                        copy(
                            floorsState = floorsState.copy(selectIds = floorInfos.map { f -> f.uniqueId }),
                            scheduleFirstPersonIn = firstPersonIn,
                            scheduleUserInfos = firstPersonUserInfos,
                            scheduleGroupInfos = firstPersonGroupInfos,
                            customScheduleDetailParam = customScheduleDetailParam,
                            lastCheckPreCustomScheduleDetailParam = lastCheckPreParam,
                            scheduleIsPredefined = if (neverType) false else currentScheduleIsPredefined,
                            orgScheduleIsPredefined = currentScheduleIsPredefined
                        )
                    }
                } else {
                    // With no original schedule, both the editable param and its predefined
                    // alternate are built from defaults.
                    loadCustomScheduleDetail(preDetail, holidayGroupId)
                }
            }.execute { copy(detailRequest = it) }
    }

    /**
     * The default param is built on an IO thread; the predefined alternate is built inside the
     * reducer from preDetail.
     */
    private fun loadCustomScheduleDetail(
        preDetail: ScheduleDetail?,
        holidayGroupId: String?,
    ) = withState {
        // delivery custom schedule detail
        Single.create<CustomScheduleDetailParam> { e ->
            e.onSuccess(scheduleEditCase.getDefaultCustomScheduleDetailParam())
        }.subscribeOn(Schedulers.io())
            .execute {
                // execute calls this reducer for each async state; it() is null until success, so
                // customScheduleDetailParam is null while loading or after failure.
                copy(
                    customScheduleDetailParam = it(),
                    lastCheckPreCustomScheduleDetailParam =
                    scheduleEditCase.getCustomScheduleDetailParam(preDetail, holidayGroupId)
                )
            }
    }

    /**
     * Only ever set to true here; in the non-V2 save path it decides whether the existing schedule
     * can be reused unchanged.
     */
    private fun refreshIsScheduleChanged() {
        setState { copy(isScheduleChanged = true) }
    }

    /**
     * holiday exceptions changed
     */
    fun holidayExceptionsChanged(checked: Boolean) {
        // Flipping update makes the new state differ from the old one even if the param copy
        // compares equal.
        setState {
            copy(
                customScheduleDetailParam = customScheduleDetailParam?.copy(hasHolidayExceptions = checked),
                update = !update
            )
        }
        refreshIsScheduleChanged()
    }

    /**
     * add & remove schedule
     */
    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) = withState {
        // With no param loaded yet, nothing is removed, but the schedule is still marked changed
        // below.
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState {
                copy(
                    customScheduleDetailParam =
                    scheduleEditCase.removeSchedule(
                        customScheduleDetailParam,
                        daySchedule,
                        dayScheduleType
                    ),
                    update = !update
                )
            }
        }
        refreshIsScheduleChanged()
    }

    fun addSchedule(dayScheduleType: DayScheduleType) = withState {
        // Same pattern as removeSchedule: scheduleEditCase returns a new param and a null param is
        // left as is.
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState {
                copy(
                    customScheduleDetailParam = scheduleEditCase.addSchedule(
                        customScheduleDetailParam,
                        dayScheduleType
                    ),
                    update = !update
                )
            }
        }
        refreshIsScheduleChanged()
    }

    /**
     * choose holiday exceptions
     */
    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) {
        // A null param stays null, since the copy is made through a safe call.
        setState {
            copy(
                customScheduleDetailParam = customScheduleDetailParam?.copy(holidayGroupDetail = holidayGroupDetail),
                update = !update
            )
        }
        refreshIsScheduleChanged()
    }

    /**
     * new day schedule
     */
    fun updateDaySchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) = withState {
        // The edited day is replaced through scheduleEditCase in the named dayScheduleType list.
        it.customScheduleDetailParam?.let { customScheduleDetailParam ->
            setState {
                copy(
                    customScheduleDetailParam =
                    scheduleEditCase.updateDaySchedule(
                        customScheduleDetailParam,
                        daySchedule,
                        dayScheduleType
                    ),
                    update = !update
                )
            }
        }
        refreshIsScheduleChanged()
    }

    /**
     * 选择预定义日程
     */
    fun onPreScheduleChecked(isChecked: Boolean) = withState {
        // Swaps the current param with the saved alternate: with current A and alternate B,
        // current becomes B and alternate a copy of A, so toggling again restores A. If no
        // alternate exists, the current param is kept.
        val customScheduleDetailParam = it.customScheduleDetailParam
        setState {
            copy(
                customScheduleDetailParam = lastCheckPreCustomScheduleDetailParam
                    ?: customScheduleDetailParam, // go back
                lastCheckPreCustomScheduleDetailParam = customScheduleDetailParam?.copy(),
                scheduleIsPredefined = isChecked,
                update = !update
            )
        }
        refreshIsScheduleChanged()
    }

    /**
     * Picking a predefined schedule replaces the param outright; defaultHolidayGroupId comes from
     * the state captured by withState.
     */
    fun updatePreSchedule(scheduleDetail: ScheduleDetail) = withState {
        setState {
            copy(
                customScheduleDetailParam = scheduleEditCase.getCustomScheduleDetailParam(
                    scheduleDetail,
                    defaultHolidayGroupId = it.defaultHolidayGroupId
                ),
                update = !update
            )
        }
        refreshIsScheduleChanged()
    }

    /**
     * save
     */
    fun onConfirmClicked() = withState {
        // With first-person unlock on, at least one user or group must be chosen; otherwise
        // saveRequest fails with a toast message and nothing is sent.
        if (it.scheduleFirstPersonIn) {
            if (it.scheduleGroupInfos.isEmpty() && it.scheduleUserInfos.isEmpty()) {
                setState {
                    copy(
                        saveRequest = Fail(
                            AppToastException(R.string.uum_first_person_in_empty_select_tips)
                        )
                    )
                }
                return@withState
            }
        }
        // This check runs after the first-person validation, so an empty selection still reports
        // its error even during a save.
        if (it.saveRequest is Loading) return@withState // 防连点
        // start save
        setState { copy(saveRequest = Loading()) }
        val doorId = it.doorId
        // Four routes: disable only; V2 combined request; non-V2 reuse of an unedited schedule;
        // non-V2 chained creation.
        val ob = when {
            // Turning unlock off sends only unlock_enable = false; schedule, people and floors are
            // not sent.
            it.leaveUnlockState == LeaveUnlockState.NEVER -> {
                val updateUnlockScheduleBody = UnlockScheduleBody(unlock_enable = false)
                policyRepository.updateUnlockSchedule(doorId, updateUnlockScheduleBody, it.isElevatorType)
                    .errorCheck()
                    .doOnError { Timber.e("updateUnlockSchedule error $updateUnlockScheduleBody") }
            }
            else -> {
                // Only ids that are both selected and present among the port floors are sent;
                // selected ids with no matching floor are dropped.
                val floors =
                    it.floorsState.floors.filter { f -> it.floorsState.selectIds.contains(f.uniqueId) }
                        .map { f -> f.uniqueId }
                if (isSupportV2Api()) {
                    // True when no original custom schedule was recorded or it was the default
                    // schedule.
                    val interceptedDefaultSchedule = it.originCustomScheduleDetail?.uniqueId == null ||
                        it.originCustomScheduleDetail?.uniqueId == it.defaultScheduleId
                    // 全新新建 schedule
                    val addOrUpdateScheduleParam = if (it.scheduleIsPredefined) null else
                        scheduleSaveCase.getAddOrUpdateScheduleParam(
                            customScheduleDetailParam = it.customScheduleDetailParam, isUseDefaultScheduleBefore = interceptedDefaultSchedule, originCustomScheduleDetail = it.originCustomScheduleDetail,
                            getScheduleName = "unlock-${System.currentTimeMillis()}", holidayGroupId = null, scheduleIsPrivate = true, createType = "leave_unlocked", nameStart = "unlock-holiday-", orgHolidayExceptions = it.orgHasHolidayExceptions
                        )
                    // scheduleId
                    val scheduleID = when {
                        // 选择了预定义 schedule
                        it.scheduleIsPredefined -> {
                            // A predefined choice uses the chosen schedule's id, or an empty
                            // string if the param has none.
                            it.customScheduleDetailParam?.uniqueId ?: ""
                        }
                        // keep the existing custom schedule
                        !it.orgScheduleIsPredefined && (it.orgLeaveUnlockState != LeaveUnlockState.NEVER) -> {
                            // An original custom schedule with unlock enabled keeps its id so the
                            // schedule is updated in place.
                            it.originUnlockScheduleBean?.schedule_id
                        }
                        // 拦截默认 schedule or 初始化选择默认（本来默认）
                        else -> null
                    }

                    // For an enabled custom original, the schedule goes in update_schedule and
                    // unlock_enable is not sent. Otherwise, e.g. starting from NEVER or from a
                    // predefined schedule, unlock_enable is true and the schedule goes in
                    // create_schedule.
                    val updateUnlockScheduleBody =
                        if (it.orgLeaveUnlockState != LeaveUnlockState.NEVER && !it.orgScheduleIsPredefined) {
                            UnlockScheduleBody(
                                schedule_id = scheduleID,
                                first_person_in = it.scheduleFirstPersonIn,
                                user_ids = it.scheduleUserInfos.map { it.uniqueId },
                                user_group_ids = it.scheduleGroupInfos.map { it.uniqueId },
                                update_schedule = addOrUpdateScheduleParam,
                                floorIds = floors,
                            )
                        } else {
                            UnlockScheduleBody(
                                unlock_enable = true,
                                schedule_id = scheduleID,
                                first_person_in = it.scheduleFirstPersonIn,
                                user_ids = it.scheduleUserInfos.map { it.uniqueId },
                                user_group_ids = it.scheduleGroupInfos.map { it.uniqueId },
                                create_schedule = addOrUpdateScheduleParam,
                                floorIds = floors,
                            )
                        }
                    // start update
                    policyRepository.updateUnlockSchedule(doorId, updateUnlockScheduleBody, it.isElevatorType)
                        .errorCheck()
                        .doOnError { Timber.e("updateUnlockSchedule error $updateUnlockScheduleBody") }
                } else if (it.originCustomScheduleDetail != null && !it.isScheduleChanged) {
                    // Taken when an original custom schedule exists and is unedited.
                    // Only the current param's uniqueId is sent and no schedule is created.
                    val updateUnlockScheduleBody = UnlockScheduleBody(
                        unlock_enable = true,
                        schedule_id = it.customScheduleDetailParam?.uniqueId,
                        first_person_in = it.scheduleFirstPersonIn,
                        user_ids = it.scheduleUserInfos.map { it.uniqueId },
                        user_group_ids = it.scheduleGroupInfos.map { it.uniqueId },
                        floorIds = floors,
                    )
                    // The id sent is the current param's uniqueId, not the original bean's
                    // schedule_id.
                    policyRepository.updateUnlockSchedule(doorId, updateUnlockScheduleBody, it.isElevatorType)
                        .errorCheck()
                        .doOnError { Timber.e("updateUnlockSchedule error $updateUnlockScheduleBody") }
                } else {
                    // Only when there is no original or the schedule was edited. The holiday group, then the
                    // schedule, then the unlock body are requested in sequence, each waiting on
                    // the previous id.
                    getHolidayGroupOb(it)
                        .flatMap { holidayGroupId -> getScheduleOb(it, holidayGroupId) }
                        .flatMap { scheduleId ->
                            val updateUnlockScheduleBody = UnlockScheduleBody(
                                unlock_enable = true,
                                schedule_id = scheduleId,
                                first_person_in = it.scheduleFirstPersonIn,
                                user_ids = it.scheduleUserInfos.map { it.uniqueId },
                                user_group_ids = it.scheduleGroupInfos.map { it.uniqueId },
                                floorIds = floors,
                            )
                            // Runs only after the holiday group and schedule requests have
                            // returned their ids; any earlier failure skips this request.
                            policyRepository.updateUnlockSchedule(doorId, updateUnlockScheduleBody, it.isElevatorType)
                                .errorCheck()
                                .doOnError { Timber.e("updateUnlockSchedule error $updateUnlockScheduleBody") }
                        }
                }
            }
        }

        // The event is posted in doOnNext, before saveRequest is set to Success by execute.
        BusinessUtilsK.doOnIO(ob).doOnNext {
            EventBus.getDefault().post(UpdateLeaveUnlockEvent())
        }.execute { copy(saveRequest = it) }
    }

    /**
     * Passes the state snapshot from onConfirmClicked; scheduleIsAlways is fixed to false.
     */
    private fun getHolidayGroupOb(it: LeaveUnlockViewState) =
        scheduleSaveCase.getHolidayGroupOb(
            customScheduleDetailParam = it.customScheduleDetailParam, defaultHolidayGroupId = it.defaultHolidayGroupId,
            scheduleIsAlways = false, scheduleIsPredefined = it.scheduleIsPredefined,
            originCustomScheduleDetail = it.originCustomScheduleDetail, nameStart = "unlock-holiday-")

    /**
     * The name callback gives a new timestamped name when its flag is true, otherwise the original
     * schedule's name or an empty string.
     */
    private fun getScheduleOb(it: LeaveUnlockViewState, holidayGroupId: String) =
        scheduleSaveCase.getScheduleOb(customScheduleDetailParam = it.customScheduleDetailParam, holidayGroupId = holidayGroupId,
            scheduleIsPrivate = true, { b -> if (b) "unlock-${System.currentTimeMillis()}" else it.originCustomScheduleDetail?.name.orEmpty() }, scheduleIsPredefined = it.scheduleIsPredefined,
            originCustomScheduleDetail = it.originCustomScheduleDetail, defaultScheduleId = it.defaultScheduleId,
            createType = "leave_unlocked", nameStart = "unlock-holiday-")

    /**
     * leave unlock state
     */
    fun onStateChanged(leaveUnlockState: LeaveUnlockState) {
        // Switching the unlock state does not set isScheduleChanged.
        setState {
            copy(
                leaveUnlockState = leaveUnlockState,
                update = !update
            )
        }
    }

    /**
     * first person switch changed
     */
    fun onFirstPersonSwitchChanged(check: Boolean) {
        // Toggling first-person unlock does not set isScheduleChanged either; validation of the
        // selection waits until confirm.
        setState {
            copy(
                scheduleFirstPersonIn = check,
                update = !update
            )
        }
    }

    /**
     * 外部更新 person person
     */
    fun refreshFirstPerson(args: ChooseUserArgsV2) {
        // The selection from the chooser replaces both lists completely rather than merging.
        setState {
            copy(
                scheduleUserInfos = args.userInfos,
                scheduleGroupInfos = args.userGroupInfos,
                update = !update
            )
        }
    }

    /**
     * personUser delete
     */
    fun personUserDelete(user: User) {
        // 单个 user 不会重复
        setState {
            // minus removes the first element equal to user.
            copy(
                scheduleUserInfos = scheduleUserInfos.minus(user),
                update = !update
            )
        }
    }

    /**
     * personUserGroup delete
     */
    fun personUserGroupDelete(userGroup: UserGroup) {
        // 单个 group 不会重复
        setState {
            copy(
                scheduleGroupInfos = scheduleGroupInfos.minus(userGroup),
                update = !update
            )
        }
    }

    /**
     * jump to floors
     */
    fun jump2Floors() {
        // Navigation goes through the same effect path as backPressed, stored in jumpEventRequest.
        jumpEventChange(JumpEvent.ToFloors)
    }

    private fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) { copy(jumpEventRequest = it) }
    }

    fun backPressed() {
        // Unit is the payload; only the request in backPressedRequest matters to the screen.
        launchUiEffect(Unit) { copy(backPressedRequest = it) }
    }

    /**
     * Floor
     */
    override fun onSelectAllClicked() = withState {
        // Acts as a toggle: when everything is selected it clears the selection, otherwise it
        // selects every port floor.
        val selects = if (it.floorsState.isAllSelected) {
            // 全选，去选
            emptyList()
        } else {
            // 未全选，去全选
            it.floorsState.floors.map { floor -> floor.uniqueId }
        }
        setState {
            copy(
                floorsState = floorsState.copy(
                    selectIds = selects
                ), update = !update
            )
        }
    }

    /**
     * Builds a new list from the current selection so the list held in state is never changed in
     * place; remove drops only the first matching id.
     */
    override fun onCheckedChange(floorId: String, checked: Boolean) = withState {
        // 选择
        val selects = mutableListOf<String>().apply {
            addAll(it.floorsState.selectIds)
            if (checked) {
                add(floorId)
            } else {
                remove(floorId)
            }
        }
        setState {
            copy(
                floorsState = floorsState.copy(selectIds = selects),
                update = !update
            )
        }
    }
}
