/*
 * Backs the add-visitor form: it keeps one draft visitor in state, fills it with default times and
 * a weekday schedule, and loads locations and visitor settings when created. Each edit callback
 * writes one field into the draft and flips update. The draft is mutated in place and put back by
 * the same reference, so the flipped flag is what makes the new state differ from the old. On
 * submit, addVisitor checks times, names and email, creates a door group, and on the older path
 * also a schedule. It then builds the request in getVisitorParam and posts it, recording progress
 * in addVisitorRequest.
 */
package com.privovio.user.ui.visitor.add

import android.content.Context

import com.airbnb.mvrx.Loading
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.replace
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.AppToast
import com.privovio.basebusiness.utils.TimeZoneHelper
import com.privovio.baseservice.chooseresource.IChooseResourceService
import com.privovio.baseservice.doorgroup.IDoorGroupService
import com.privovio.baseservice.policy.IPolicyService
import com.privovio.data.models.building.AddOrUpdateDoorGroupParam
import com.privovio.data.models.building.DoorGroupDetail
import com.privovio.data.models.building.DoorGroupResource
import com.privovio.data.models.nfc.NfcTransferResultParam
import com.privovio.data.models.permission.AddOrUpdateHolidayTimeZone
import com.privovio.data.models.permission.AddOrUpdateScheduleParam
import com.privovio.data.models.permission.AddOrUpdateUserTimeZone
import com.privovio.data.models.permission.CustomScheduleDetailParam
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.user.User
import com.privovio.data.models.visitor.AddOrUpdateVisitorParam
import com.privovio.data.models.visitor.AddVisitor
import com.privovio.data.models.visitor.VisitorNfcCard
import com.privovio.data.models.visitor.VisitorReason
import com.privovio.data.models.visitor.VisitorUserInfo
import com.privovio.data.args.UserLicensePlateEditResult
import com.privovio.data.models.credential.CommonCredential
import com.privovio.data.models.visitor.VisitorResource
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.privovio.user.R
import com.privovio.user.api.VisitorRepository
import com.privovio.user.inject.UserInjector
import com.privovio.data.models.permission.VisitorScheduleArgs
import com.privovio.user.ui.visitor.utils.VisitorUtils
import com.ui.rxcache.stategy.RxCacheStrategy

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import java.util.Calendar
import java.util.Collections

/**
 * The service fields read from serverHolder lazily, so each is fetched on first use and then kept.
 */
class VisitorAddViewModel(
    state: VisitorAddViewState,
    val context: Context,
    val appToast: AppToast,
    val serverHolder: ServerHolder,
    val visitorRepository: VisitorRepository,
) :
    MvRxViewModel<VisitorAddViewState>(state) {

    private val chooseResourceService: IChooseResourceService by lazy { serverHolder.chooseResourceService }

    /**
     * Nullable; when it is null, addVisitor returns at once and no request or toast happens.
     */
    private val doorGroupService: IDoorGroupService? by lazy { serverHolder.doorGroupService }

    /**
     * Nullable; when it is null, getScheduleOb emits an empty id instead of creating a schedule.
     */
    private val policyRepository: IPolicyService? by lazy { serverHolder.policyService }


    /**
     * Runs once per view model: the location request, the draft defaults and the settings fetch
     * all start together, and none waits for another.
     */
    init {
        logStateChanges()
        getDefaultLocations()
        initVisitor()
        fetchVisitorSettings()
    }

    /**
     * False when the policy service is absent, which selects the older flow that creates the
     * schedule separately; with no policy service that flow creates none and sends an empty id.
     */
    private fun isSupportV2Api(): Boolean = serverHolder.policyService?.isSupportV2Api() == true

    /**
     * Times are epoch seconds in TimeZoneHelper.accessTimeZone. At 10:15:30 on day D they are:
     * period start 10:15:30 D, period end 23:59:59 D, schedule start 00:00:00 D, schedule end
     * 23:59:59 D+1. Milliseconds are never reset, and div(1000) truncates them away.
     */
    private fun initVisitor() = withState { state ->
        BusinessUtilsK.doOnIO(Single.create<AddVisitor> { emitter ->
            state.addVisitor.run {
                // One Calendar is reused; each block below resets it to the current time before
                // changing fields, so no block depends on the one before.
                val calendar = Calendar.getInstance(TimeZoneHelper.accessTimeZone).apply {
                    timeInMillis = System.currentTimeMillis()
                }
                timePeriodStartTime = calendar.timeInMillis.div(1000)
                calendar.apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                timePeriodEndTime = calendar.timeInMillis.div(1000)
                calendar.apply {
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                // Midnight at the start of today, so a recurring visit covers the whole first day.
                scheduleStartTime = calendar.timeInMillis.div(1000)
                // Recurring visits end at the end of the next day by default
                calendar.apply {
                    timeInMillis = System.currentTimeMillis()
                    add(Calendar.DATE, 1)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                    set(Calendar.SECOND, 59)
                }
                scheduleEndTime = calendar.timeInMillis.div(1000)
                // Weekdays get the default 9:00-17:00 schedule
                customScheduleDetailParam = CustomScheduleDetailParam(
                    monSchedules = Collections.singletonList(generateDefaultSchedule()),
                    tueSchedules = Collections.singletonList(generateDefaultSchedule()),
                    wedSchedules = Collections.singletonList(generateDefaultSchedule()),
                    thuSchedules = Collections.singletonList(generateDefaultSchedule()),
                    friSchedules = Collections.singletonList(generateDefaultSchedule())
                )
                // Interview is the preselected reason until onReasonClicked changes it.
                reason = VisitorReason.Interview
                // Emits the same draft object it changed; doOnSuccess then puts it back into
                // state.
                emitter.onSuccess(this)
            }
        }.doOnSuccess { setState { copy(addVisitor = it) } }).execute { this }
    }

    // The QR code row is offered when the console's visitor settings support QR codes.
    private fun fetchVisitorSettings() = BusinessUtilsK.doOnIO(
        visitorRepository.fetchVisitorSettings(RxCacheStrategy.CacheAndRemoteDistinctStrategy).doOnNext { settings ->
            setState { copy(addVisitor = addVisitor.apply { supportQrCode = settings.data?.supportQrCode ?: false }, update = !update) }
        }
    ).execute { this }

    /**
     * A new DaySchedule is made on every call, so each weekday list owns its own object and
     * editing one day leaves the others unchanged.
     */
    private fun generateDefaultSchedule(): DaySchedule {
        return DaySchedule().apply {
            setStartTime(9, 0)
            setEndTime(17, 0)
        }
    }

    /**
     * Returns early while a request is already Loading, so repeated calls don't start parallel
     * fetches; the result lands in locationsRequest.
     */
    private fun getDefaultLocations() = withState { state ->
        if (state.locationsRequest is Loading) return@withState
        chooseResourceService.getResources(true, true, true, true)
            .errorCheck()
            .scheduler()
            .map { result -> result }
            .execute { copy(locationsRequest = it) }
    }

    /**
     * Copies both the one-time fields and the recurring fields from args. isOneTimeVisit alone
     * later decides which pair addVisitor and getVisitorParam use.
     */
    fun setVisitorSchedule(args: VisitorScheduleArgs) = withState { state ->
        val addVisitor = state.addVisitor
        addVisitor.apply {
            this.isOneTimeVisit = args.isOneTimeVisit
            this.scheduleIsPredefined = args.scheduleIsPredefined
            this.timePeriodStartTime = args.timePeriodStartTime
            this.timePeriodEndTime = args.timePeriodEndTime
            this.customScheduleDetailParam = args.customScheduleDetailParam
            this.schedule = args.visitorScheduleDetail
            this.scheduleStartTime = args.scheduleStartTime
            this.scheduleEndTime = args.scheduleEndTime
        }
        setState { copy(addVisitor = addVisitor, update = !update) }
    }

    /**
     * This and the other field setters ignore the withState snapshot; the setState reducer reads
     * addVisitor from the current state and writes into it.
     */
    fun onFirstNameChange(firstName: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.firstName = firstName }, update = !update)
        }
    }

    fun onLastNameChange(lastName: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.lastName = lastName }, update = !update)
        }
    }

    fun onPhoneChange(phone: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.phone = phone }, update = !update)
        }
    }

    fun onRemarksChange(remarks: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.remarks = remarks }, update = !update)
        }
    }

    fun onEmailChange(email: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.email = email }, update = !update)
        }
    }

    /**
     * Only stored; addVisitor checks it just when the email is non-empty.
     */
    fun onEmailValidateChange(validate: Boolean) = withState { state ->
        setState {
            copy(isEmailValidate = validate)
        }
    }

    fun onCompanyChange(company: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.company = company }, update = !update)
        }
    }

    /**
     * A null reason leaves reason?.key null in the request.
     */
    fun onReasonClicked(reason: VisitorReason?) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { this.reason = reason }, update = !update)
        }
    }

    /**
     * The access-group list later becomes visitor resources in getVisitorParam. The elevator and
     * resource lists are only read by transformCustomResources to build the door group.
     */
    fun locationAddBack(
        accessGroupTypeResources: List<DoorGroupDetail>,
        elevatorListTypeResources: List<DoorGroupResource>,
        resourceListTypeResources: List<DoorGroupResource>,
    ) = withState { state ->
        setState {
            copy(
                addVisitor = addVisitor.apply {
                    this.accessGroupTypeResources = accessGroupTypeResources
                    this.elevatorListTypeResources = elevatorListTypeResources
                    this.resourceListTypeResources = resourceListTypeResources
                },
                update = !update
            )
        }
    }

    fun addInformUserBack(workers: List<User>) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply {
                // Only the user ids reach the request; a null id becomes "" there.
                users = workers.map { VisitorUserInfo(it.uniqueId, it.avatarRelativePath, it.firstName, it.lastName, it.fullName) }
            }, update = !update)
        }
    }

    /**
     * selectCardFromReader is false when omitted, so a call without it clears a previously set
     * true.
     */
    fun setVisitorNfcCards(visitorNfcInfos: List<VisitorNfcCard>, selectCardFromReader: Boolean = false) =
        withState { state ->
            setState {
                copy(
                    addVisitor = addVisitor.apply { this.visitorNfcInfos = visitorNfcInfos },
                    update = !update,
                    selectCardFromReader = selectCardFromReader
                )
            }
        }

    /**
     * Reads the current state synchronously; the setter writes into the draft and flips update
     * like the other setters.
     */
    var hasQrCode: Boolean
        get() = com.airbnb.mvrx.withState(this) { it.addVisitor.hasQrCode }
        set(value) = setState { copy(addVisitor = addVisitor.apply { hasQrCode = value }, update = !update) }

    fun onRequestCheckInChanged(checked: Boolean) = setState {
        copy(addVisitor = addVisitor.apply { requireCheckIn = checked }, update = !update)
    }

    fun updateLicensePlate(result: UserLicensePlateEditResult) = setState {
        copy(addVisitor = addVisitor.apply {
            // Replaces the whole credential list with the edit result rather than merging into it.
            credentials = result.credentials.map { CommonCredential(it.credential, it.credentialType, it.userId, it.userType) }
        }, update = !update)
    }

    fun updateVisitorFingerprint(fingerprintIds: List<String>) = setState {
        copy(addVisitor = addVisitor.apply { this.fingerprintIds = fingerprintIds }, update = !update)
    }

    fun updateVisitorPinCode(code: String) = withState { state ->
        setState {
            copy(addVisitor = addVisitor.apply { pinCode = code }, update = !update)
        }
    }

    fun addVisitor() = withState { state ->
        if (doorGroupService == null) return@withState
        // Blocks a second submission while one is in flight.
        if (state.addVisitorRequest is Loading) return@withState
        state.addVisitor.run {
            val startTime: Long
            val endTime: Long
            // Picks the time pair that matches the visit type; the pair not chosen is ignored.
            if (isOneTimeVisit) {
                startTime = timePeriodStartTime
                endTime = timePeriodEndTime
            } else {
                // When VisitorUtils.checkScheduleTime returns false for the custom schedule, the
                // start-before-end error shows and submission stops.
                val checkScheduleTime = VisitorUtils.checkScheduleTime(customScheduleDetailParam)
                if (!checkScheduleTime) {
                    appToast.showError(R.string.visitor_start_time_not_before_end_time_tip)
                    // return@run leaves only the run block, which ends the method without sending
                    // anything.
                    return@run
                }
                startTime = scheduleStartTime
                endTime = scheduleEndTime
            }
            // Compares against now in seconds; with endTime 1000 and now 1001 the visit has
            // already ended and is rejected.
            if (endTime < System.currentTimeMillis() / 1000) {
                appToast.showError(R.string.visitor_end_time_not_more_than_start_time_tip)
                return@run
            }
            if (endTime < startTime) {
                appToast.showError(R.string.visitor_start_time_not_before_end_time_tip)
                return@run
            }
            val isValidate = state.isFirstNameValidate && state.isLastNameValidate
            // Both name flags and isEnable() must hold; otherwise it returns without any toast.
            if ((isEnable() && isValidate).not()) return@run
            // Email is optional: an empty one skips the validation flag entirely.
            if (email.isNotEmpty() && state.isEmailValidate.not()) return@run
            val customResources = transformCustomResources(this)
            // The door group code comes from the current millisecond, so two submits in different
            // milliseconds get different codes.
            val code = "visitor_${System.currentTimeMillis()}"
            val addOrUpdateDoorGroupParam =
                AddOrUpdateDoorGroupParam(code, "visitor", null, customResources)
            // Built on every submit, but Observable.create is lazy, so on the V2 path nothing
            // subscribes and no schedule is created.
            val scheduleOb = getScheduleOb(state)
            // Non-null here, given the check at the top of the method; a missing id in the
            // response maps to "".
            val doorGroupOb = doorGroupService!!.addDoorGroup(addOrUpdateDoorGroupParam)
                .errorCheck()
                .map { it.data?.id.orEmpty() }
            // On V2 the schedule travels inside the visitor request. Otherwise the schedule and
            // door group are created first and their ids are combined. For a one-time visit, or
            // with no policy service, the schedule id is "" and no schedule call is made.
            val requestOb = if (isSupportV2Api()) {
                doorGroupOb.map { doorGroupId ->
                    getVisitorParam(doorGroupId, visitor = this, state = state)
                }
            } else {
                // zipWith pairs the first schedule id with the first door group id, so both calls
                // must succeed before the request is built.
                scheduleOb.zipWith(doorGroupOb,
                    BiFunction<String, String, AddOrUpdateVisitorParam> { scheduleId, doorGroupId ->
                        getVisitorParam(doorGroupId, scheduleId, this)
                    })
            }
            // The post starts only after the ids are known; the Async result is stored in
            // addVisitorRequest for the view.
            requestOb.flatMap { visitorRepository.addVisitor(it) }
                .scheduler()
                .execute { copy(addVisitorRequest = it) }
        }
    }

    /**
     * On the V2 path state is passed, so a recurring visit carries its schedule inline. On the
     * older path state is null, so the schedule field is null and only visitorScheduleId links it.
     */
    private fun getVisitorParam(
        doorGroupId: String,
        visitorScheduleId: String = "",
        visitor: AddVisitor,
        state: VisitorAddViewState? = null,
    ): AddOrUpdateVisitorParam = visitor.run {
        val startTime: Long
        val endTime: Long
        val scheduleId: String
        // A one-time visit always sends "" as the schedule id, whatever id was passed in.
        if (isOneTimeVisit) {
            startTime = timePeriodStartTime
            endTime = timePeriodEndTime
            scheduleId = ""
        } else {
            startTime = scheduleStartTime
            endTime = scheduleEndTime
            scheduleId = visitorScheduleId
        }
        val userIds = ArrayList<String>().apply {
            users.forEach { add(it.id ?: "") }
        }
        // The selected buildings and access groups plus the newly created door group
        val visitorResources = mutableListOf<VisitorResource>().apply {
            // Entries typed "building" keep that type, and every other type is sent as
            // "access_group".
            addAll(accessGroupTypeResources.map {
                if (it.type == "building") {
                    VisitorResource("building", it.id ?: "")
                } else {
                    VisitorResource("access_group", it.id ?: "")
                }
            })
            // The door group created in this submit is always appended last as an access group.
            add(VisitorResource("access_group", doorGroupId))
        }
        val nfcCards = mutableListOf<NfcTransferResultParam>().apply {
            addAll(visitorNfcInfos.map { NfcTransferResultParam(it.nfcToken, true) })
        }
        // Blank optional fields become null and others are trimmed: "   " becomes null and " 123 "
        // becomes "123".
        val visitorPhone = if (phone.isBlank()) null else phone.trim()
        val visitorEmail = if (email.isBlank()) null else email.trim()
        val visitorReason = reason?.key
        val visitorCompany = if (company.isBlank()) null else company.trim()
        // Decided from the state's draft, which is the same object the caller passes as visitor.
        val schedule = if (state != null && !state.addVisitor.isOneTimeVisit) {
            generateSchedule(state)
        } else {
            null
        }
        AddOrUpdateVisitorParam(
            firstName,
            lastName,
            visitorPhone,
            visitorEmail,
            visitorReason,
            visitorCompany,
            startTime,
            endTime,
            scheduleId,
            userIds,
            visitorResources,
            nfcCards,
            null,
            remarks,
            pinCode,
            schedule,
            has_qr_code = hasQrCode
        )
    }

    // Groups the selected elevator floors under their floor resource, each holding its elevators
    private fun transformCustomResources(visitor: AddVisitor): List<DoorGroupResource> {
        // Resource-list entries are copied first, with their children reduced to id and type. Each
        // elevator is then added as a child under every floor it lists.
        val elevatorListTypeResources = visitor.elevatorListTypeResources
        val resourceListTypeResources = visitor.resourceListTypeResources
        var rs = mutableListOf<DoorGroupResource>().apply {
            resourceListTypeResources.forEach { item ->
                add(
                    DoorGroupResource(
                        resource_id = item.resource_id,
                        resource_type = item.resource_type,
                        resources = item.resources?.map {
                            DoorGroupResource(resource_id = it.resource_id, resource_type = it.resource_type)
                        }
                    )
                )
            }
        }
        elevatorListTypeResources.forEach { element ->
            element.resources?.forEach {
                val resource = DoorGroupResource(
                    resource_id = element.resource_id,
                    resource_name = element.resource_name,
                    resource_type = element.resource_type
                )
                // Matches any top-level entry by id, including those copied from the resource
                // list. If elevators E1 and E2 both list floor F, the first creates F[E1] and the
                // second turns it into F[E1, E2].
                val existing = rs.firstOrNull { r -> r.resource_id == it.resource_id }
                if (existing == null) {
                    rs.add(
                        DoorGroupResource(
                            resource_id = it.resource_id,
                            resource_name = it.resource_name,
                            resource_type = it.resource_type,
                            resources = listOf(resource)
                        )
                    )
                } else {
                    // plus makes a new list, so the merged children go into a copy that replaces
                    // the matching entry.
                    existing.resources?.plus(resource)?.let { merged ->
                        val replaced = rs.replace(existing.copy(resources = merged)) { r ->
                            r.resource_id == it.resource_id
                        }
                        // rs keeps its previous list whenever replace returns something that is
                        // not a MutableList.
                        if (replaced is MutableList<DoorGroupResource>) {
                            rs = replaced
                        }
                    }
                }
            }
        }
        return rs
    }

    /**
     * Emits "" for a one-time visit or when there is no policy service; otherwise it creates a
     * schedule and emits its uniqueId, or "" if that is missing.
     */
    private fun getScheduleOb(state: VisitorAddViewState): Observable<String> =
        if (state.addVisitor.isOneTimeVisit || policyRepository == null) {
            Observable.just("")
        } else Observable.create<AddOrUpdateScheduleParam> { emitter ->
            emitter.onNext(generateSchedule(state))
            emitter.onComplete()
        }.flatMap { policyRepository!!.createSchedule(it) }
            .errorCheck()
            .map { it.data?.uniqueId.orEmpty() }

    /**
     * Day keys run from "0" for Sunday to "6" for Saturday. A null detail param or a null day list
     * sends an empty list for that day.
     */
    private fun generateSchedule(state: VisitorAddViewState) =
        state.addVisitor.customScheduleDetailParam.run {
            val daySchedules = hashMapOf<String, List<DaySchedule>>().apply {
                this["0"] = this@run?.sunSchedules ?: emptyList()
                this["1"] = this@run?.monSchedules ?: emptyList()
                this["2"] = this@run?.tueSchedules ?: emptyList()
                this["3"] = this@run?.wedSchedules ?: emptyList()
                this["4"] = this@run?.thuSchedules ?: emptyList()
                this["5"] = this@run?.friSchedules ?: emptyList()
                this["6"] = this@run?.satSchedules ?: emptyList()
            }
            val userTimeZone = AddOrUpdateUserTimeZone(daySchedules)
            val holidaySchedules = this@run?.holidaySchedules ?: emptyList()
            // The holiday id and the schedule name each read the clock separately, so their
            // numbers can differ by a millisecond.
            val holidayId = "holiday${System.currentTimeMillis()}"
            val holidayTimeZone = AddOrUpdateHolidayTimeZone(holidaySchedules, holidayId)
            val scheduleName = "visitor-${System.currentTimeMillis()}"
            AddOrUpdateScheduleParam(
                scheduleName,
                null,
                null,
                holidayTimeZone,
                userTimeZone
            )
        }

    /**
     * Instances come from the view model factories of the component that UserInjector provides.
     */
    companion object : DaggerMvRxViewModelFactory<VisitorAddViewModel, VisitorAddViewState>(
        VisitorAddViewModel::class.java,
        { UserInjector.getComponent(it).viewModelFactories() }
    )
}
