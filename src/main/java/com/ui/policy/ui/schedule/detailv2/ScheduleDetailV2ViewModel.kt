/*
 * Drives an MvRx screen for viewing and editing one schedule, with all data kept in a single
 * ScheduleDetailV2ViewState. On creation it fetches the default holiday group and schedule ids,
 * then the schedule with the state's id, and stores both the server copy and an editable custom
 * parameter built by ScheduleEditCase. The edit methods replace that parameter with a new copy and
 * mark the schedule as changed. Saving first resolves a holiday group id and feeds it into the
 * schedule save request, while deleting sends the single id to the repository.
 */
package com.ui.policy.ui.schedule.detailv2

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

class ScheduleDetailV2ViewModel(
    state: ScheduleDetailV2ViewState,
    private val policyRepository: PolicyRepository,
    private val context: Context,
    private val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase
) : MvRxViewModel<ScheduleDetailV2ViewState>(state) {

    /**
     * Logging is set up before loading starts, so the state changes made by the first request are
     * logged as well.
     */
    init {
        logStateChanges()
        loadDefaultParam()
    }

    /**
     * Builds instances by casting the component from PolicyInjector to PolicyComponent and using
     * its view model factories, which supply the repository, context and use cases.
     */
    companion object : DaggerMvRxViewModelFactory<ScheduleDetailV2ViewModel, ScheduleDetailV2ViewState>(
        ScheduleDetailV2ViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )

    // Loads the default ids first, then the schedule detail built on top of them.
    private fun loadDefaultParam() {
        // Returns early while a detail request is still Loading, so repeated calls do not start
        // overlapping loads.
        withState { state ->
            if (state.detailRequest is Loading) return@withState

            BusinessUtilsK.doOnIO(
                policyRepository
                    .getScheduleEditDefaultRequestParam(true)
                    .map {
                        // Sets the state inside the Rx chain, so the default ids are stored before
                        // the detail request starts.
                        setState {
                            copy(
                                defaultHolidayGroupId = it.defaultHolidayGroupId,
                                defaultScheduleId = it.defaultScheduleId,
                                customScheduleDetailParam = scheduleEditCase.getDefaultCustomScheduleDetailParam()
                            )
                        }
                    }.flatMap {
                        // Uses the id from the snapshot taken when loading began, not a later
                        // state.
                        policyRepository
                            .getScheduleDetail(state.id)
                            .errorCheck()
                    }.map {
                        // The name falls back to an empty string when the response has no data or
                        // no name. The custom parameter is built with the default holiday group id
                        // read from the reducer's state, which the earlier reducer has set because
                        // MvRx applies reducers in order. Since this step returns Unit,
                        // detailRequest records only loading, success or failure.
                        setState {
                            copy(
                                originScheduleDetail = it.data,
                                name = it.data?.name ?: "",
                                customScheduleDetailParam = scheduleEditCase.getCustomScheduleDetailParam(
                                    it.data,
                                    this.defaultHolidayGroupId
                                )
                            )
                        }
                    }
            ).execute { copy(detailRequest = it) }
        }
    }

    fun updateName(name: String) {
        // Flipping update makes the new state differ from the old one even when the other fields
        // compare equal.
        setState { copy(name = name, update = !update) }
        refreshIsChanged()
    }

    fun onSaveClicked() {
        withState { state ->
            if (state.saveRequest is Loading) return@withState
            // Two steps run in order: the holiday group observable emits an id, and flatMap passes
            // it on to build the schedule save. A failure in the first step stops the second.
            BusinessUtilsK.doOnIO(
                getHolidayGroupOb(state)
                    .flatMap { getScheduleOb(state, it) }
            ).executeWithToast(context) { copy(saveRequest = it) }
        }
    }

    private fun getHolidayGroupOb(state: ScheduleDetailV2ViewState): Observable<String> {
        return scheduleSaveCase.getHolidayGroupOb(
            customScheduleDetailParam = state.customScheduleDetailParam,
            defaultHolidayGroupId = state.defaultHolidayGroupId,
            originCustomScheduleDetail = state.originScheduleDetail
        )
    }

    private fun getScheduleOb(state: ScheduleDetailV2ViewState, holidayGroupId: String): Observable<String> {
        // The name is passed as a lambda that reads the name from the snapshot taken at click
        // time. When there is no loaded detail, the schedule is treated as not private.
        return scheduleSaveCase.getScheduleOb(
            customScheduleDetailParam = state.customScheduleDetailParam,
            holidayGroupId = holidayGroupId,
            scheduleIsPrivate = state.originScheduleDetail?.isPrivate ?: false,
            getScheduleName = { state.name },
            originCustomScheduleDetail = state.originScheduleDetail,
            defaultScheduleId = state.defaultScheduleId,
        )
    }

    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        // When customScheduleDetailParam is null, the state is left as it is, but the schedule is
        // still marked as changed below.
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.removeSchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            daySchedule = daySchedule,
                            dayScheduleType = dayScheduleType
                        ),
                        update = !update
                    )
                }
            }
            // Runs after the reducer is queued, so isScheduleChanged is set even if the param was
            // null.
            refreshIsChanged()
        }
    }

    fun addSchedule(dayScheduleType: DayScheduleType) {
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.addSchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            dayScheduleType = dayScheduleType
                        ),
                        update = !update
                    )
                }
            }
            refreshIsChanged()
        }
    }

    fun updateDaySchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        withState { state ->
            state.customScheduleDetailParam?.let { customScheduleDetailParam ->
                setState {
                    copy(
                        customScheduleDetailParam = scheduleEditCase.updateDaySchedule(
                            scheduleDetailParam = customScheduleDetailParam,
                            daySchedule = daySchedule,
                            dayScheduleType = dayScheduleType
                        ),
                        update = !update
                    )
                }
            }
            refreshIsChanged()
        }
    }

    fun holidayExceptionsChanged(checked: Boolean) {
        // Copies the param with only the holiday exception flag changed. A null param stays null.
        setState {
            copy(
                customScheduleDetailParam = customScheduleDetailParam?.copy(
                    hasHolidayExceptions = checked
                )
            )
        }
        refreshIsChanged()
    }

    fun updateHolidayGroupDetail(holidayGroupDetail: HolidayGroupDetail) {
        setState {
            copy(
                customScheduleDetailParam = customScheduleDetailParam?.copy(
                    holidayGroupDetail = holidayGroupDetail
                ),
                update = !update
            )
        }
        refreshIsChanged()
    }

    private fun refreshIsChanged() {
        // Only ever sets the flag to true. No method in this class sets it back to false, so after
        // one edit the schedule counts as changed.
        setState {
            copy(isScheduleChanged = true)
        }
    }

    fun deleteSchedule() {
        withState { state ->
            if (state.deleteRequest is Loading) return@withState
            // Skips the call while a delete is Loading. Otherwise it deletes by a one-element list
            // holding the state's id and stores the progress in deleteRequest.
            BusinessUtilsK.doOnIO(
                policyRepository
                    .deleteScheduleV3(listOf(state.id))
            ).execute { copy(deleteRequest = it) }
        }
    }

}
