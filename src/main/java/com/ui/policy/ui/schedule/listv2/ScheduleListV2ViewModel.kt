/*
 * Loads predefined schedules with their holiday groups, keeps a search-filtered copy, and deletes
 * schedules, writing every result into ScheduleListV2ViewState. A load zips the schedule and
 * holiday-group requests and drops default, non-predefined and private-named schedules. It pairs
 * each remaining schedule with its group and stores both the full list and the list matching the
 * current key. query filters that stored full list, so it finds nothing until a load has filled
 * it. Each request's Async field also blocks a second load or delete while one is running.
 */
package com.ui.policy.ui.schedule.listv2

import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.UniFiScopesValidator
import com.privovio.data.models.permission.HolidayGroup
import com.privovio.data.models.permission.Schedule
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import io.reactivex.Single

class ScheduleListV2ViewModel(
    state: ScheduleListV2ViewState,
    private val policyRepository: PolicyRepository,
    private val uniFiScopesValidator: UniFiScopesValidator
) : MvRxViewModel<ScheduleListV2ViewState>(state) {

    companion object : DaggerMvRxViewModelFactory<ScheduleListV2ViewModel, ScheduleListV2ViewState>(
        ScheduleListV2ViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )

    /**
     * Checked once in init; canEditSchedule returns this value unchanged afterwards.
     */
    private val hasEditPrivilege: Boolean

    init {
        logStateChanges()
        loadPreSchedules(true)
        hasEditPrivilege = uniFiScopesValidator.canEditAccessSchedule()
    }

    fun onRetry() {
        loadPreSchedules(true)
    }

    /**
     * Unlike onRetry and the initial load, this leaves showLoading false.
     */
    fun onRefresh() {
        loadPreSchedules(false)
    }

    fun canEditSchedule(): Boolean {
        return hasEditPrivilege
    }

    private fun loadPreSchedules(showLoading: Boolean) {
        // A load already in flight makes this call return, so repeated retries or refreshes cannot
        // run two loads at once.
        withState { state ->
            if (state.preSchedulesRequest is Loading) {
                return@withState
            }
            setState {
                copy(showLoading = showLoading)
            }
            Observable.zip(
                    policyRepository.getSchedules().errorCheck(),
                    policyRepository.getHolidayGroups().errorCheck()
                ) { schedulesResult, holidayGroupsResult ->
                    val idHolidayGroupMap = LinkedHashMap<String?, HolidayGroup>()
                    // A null data list leaves the map empty, and a later group with the same id
                    // replaces an earlier one.
                    holidayGroupsResult.data?.forEach {
                        idHolidayGroupMap[it.id] = it
                    }
                    var preSchedules: List<Pair<Schedule, HolidayGroup?>>? = null
                    // Null schedule data keeps preSchedules null rather than empty.
                    val list = schedulesResult.data?.filter {
                        !it.isDefault && it.isPredefinedType() && !it.isPrivateScheduleName()
                    }
                    preSchedules = list?.map {
                        // A schedule whose group id is not found in the map also gets a null
                        // group.
                        if (it.holidayGroupId == null) {
                            Pair(it, null)
                        } else {
                            Pair(it, idHolidayGroupMap[it.holidayGroupId])
                        }
                    }
                    // Uses the key from the state read when this load began, so a key typed during
                    // the load is not applied here.
                    var toShowPreSchedules : List<Pair<Schedule, HolidayGroup?>>? = preSchedules?.filter {
                        it.first.name.contains(state.searchKey, ignoreCase = true)
                    }
                    setState {
                        copy(
                            preSchedules = preSchedules,
                            toShowPreSchedules = toShowPreSchedules
                        )
                    }
                    // This pair becomes the Success value of preSchedulesRequest; the lists were
                    // already stored above.
                    Pair(schedulesResult, holidayGroupsResult)
                }.execute {
                    copy(preSchedulesRequest = it)
                }
        }
    }

    fun query(key: String) {
        // Each key starts its own filter; a result for a key that is no longer current is discarded.
        withState { state ->
            setState {
                copy(searchKey = key, isSearchMode = !key.isNullOrBlank())
            }
            // A blank key restores the full list without a request and leaves searchRequest as it
            // was.
            if (key.isNullOrBlank()) {
                setState {
                    copy(
                        toShowPreSchedules = state.preSchedules
                    )
                }
                return@withState
            }
            // Matching is a case-insensitive substring test, so "gym" matches both "Gym Hours" and
            // "Morning gym".
            Single.create<List<Pair<Schedule, HolidayGroup?>>> {
                    val list = state.preSchedules?.filter {
                        it.first.name.contains(key, ignoreCase = true)
                    }
                    it.onSuccess(list ?: emptyList())
                }.doOnSuccess {
                    setState { if (searchKey == key) copy(toShowPreSchedules = it) else this }
                }.doOnIO().execute {
                    copy(searchRequest = it)
                }
        }

    }

    fun deleteSchedule(id: String) {
        // The stored lists are not changed here; only deleteRequest records the outcome.
        withState { state ->
            if(state.deleteRequest is Loading) return@withState
            policyRepository.deleteScheduleV3(listOf(id)).doOnIO().execute {
                    copy(deleteRequest = it)
                }
        }
    }
}
