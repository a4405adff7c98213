/*
 * Drives the screen that creates a custom schedule by rebuilding an MvRx state with copy on each
 * user action. On start it loads a default holiday group id and seeds an editable schedule detail
 * from ScheduleEditCase. Day and holiday edits replace that detail, and they do nothing until it
 * exists. Create chains two ScheduleSaveCase observables, where the first yields the holiday group
 * id the second needs.
 */
package com.ui.policy.ui.schedule.create

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.ui.policy.ui.domain.ScheduleEditCase
import com.ui.policy.ui.domain.ScheduleSaveCase
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.permission.DaySchedule
import com.privovio.data.models.permission.DayScheduleType
import com.privovio.data.models.permission.HolidayGroupDetail
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable

class ScheduleCreateViewModel(
    state: ScheduleCreateViewState,
    private val policyRepository: PolicyRepository,
    private val context: Context,
    private val scheduleEditCase: ScheduleEditCase,
    private val scheduleSaveCase: ScheduleSaveCase
) : MvRxViewModel<ScheduleCreateViewState>(state) {
    init {
        logStateChanges()
        loadDefaultParam()
    }

    /**
     * On success, stores the default holiday group id and a fresh default schedule detail
     * together. execute tracks the whole request in defaultParamRequest as an Async value.
     */
    private fun loadDefaultParam() {
        withState {
            // A load already in flight is not started twice.
            if (it.defaultParamRequest is Loading) return@withState
            policyRepository.getScheduleEditDefaultRequestParam(false)
                .scheduler()
                .map { r ->
                    setState {
                        copy(
                            defaultHolidayGroupId = r.defaultHolidayGroupId,
                            customScheduleDetailParam = scheduleEditCase.getDefaultCustomScheduleDetailParam()
                        )
                    }
                }
                .execute { copy(defaultParamRequest = it) }
        }
    }

    fun updateName(name: String) {
        withState {
            val names = it.schedules.map { it.name }
            // Valid only when non-empty and not an exact match of an existing name. With a
            // schedule named Weekdays, "Weekdays" and "" are invalid, while "weekdays" is valid.
            val validate = !names.contains(name) && name.isNotEmpty()
            setState { copy(name = name, isValidate = validate) }
        }
    }

    fun onCreateClicked() {
        // performValidate is set before the guards, so pressing create marks the form for
        // validation even when the name is invalid or a create is running. The guards read the
        // snapshot taken before that set.
        withState { state ->
            setState { copy(performValidate = true) }
            if (state.createRequest is Loading) return@withState
            if (!state.isValidate) {
                return@withState
            }
            // flatMap feeds the holiday group id into the schedule save, so the save starts only
            // after that step emits. The chain's status lands in createRequest.
            getHolidayGroupOb(state)
                .flatMap { getScheduleOb(state, it) }
                .scheduler()
                .executeWithToast(context) {
                    copy(createRequest = it)
                }
        }
    }

    private fun getHolidayGroupOb(state: ScheduleCreateViewState): Observable<String> {
        return scheduleSaveCase.getHolidayGroupOb(
            state.customScheduleDetailParam,
            state.defaultHolidayGroupId
        )
    }

    private fun getScheduleOb(
        state: ScheduleCreateViewState,
        holidayGroupId: String
    ): Observable<String> {
        // The name is passed as a lambda over this state snapshot.
        return scheduleSaveCase.getScheduleOb(
            state.customScheduleDetailParam,
            holidayGroupId,
            false,
            { state.name },
            createType = state.type
        )
    }

    fun removeSchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        withState {
            // The detail stays null until the default load succeeds, and until then the edit is
            // dropped.
            val customScheduleDetailParam = it.customScheduleDetailParam ?: return@withState
            setState {
                // Flipping update makes every edit yield a state unequal to the previous one, even
                // if the returned detail compares equal.
                copy(
                    customScheduleDetailParam = scheduleEditCase.removeSchedule(
                        customScheduleDetailParam, daySchedule, dayScheduleType
                    ),
                    update = !update
                )
            }
        }
    }

    fun addSchedule(dayScheduleType: DayScheduleType) {
        withState {
            val customScheduleDetailParam = it.customScheduleDetailParam ?: return@withState
            setState {
                copy(
                    customScheduleDetailParam = scheduleEditCase.addSchedule(
                        customScheduleDetailParam, dayScheduleType
                    ),
                    update = !update
                )
            }
        }
    }

    fun updateDaySchedule(daySchedule: DaySchedule, dayScheduleType: DayScheduleType) {
        withState {
            val customScheduleDetailParam = it.customScheduleDetailParam ?: return@withState
            setState {
                copy(
                    customScheduleDetailParam = scheduleEditCase.updateDaySchedule(
                        customScheduleDetailParam, daySchedule, dayScheduleType
                    ),
                    update = !update
                )
            }
        }
    }

    fun holidayExceptionsChanged(checked: Boolean) {
        // Unlike the other edits, this one leaves update unchanged, and a null detail stays null.
        setState {
            copy(
                customScheduleDetailParam = customScheduleDetailParam?.copy(
                    hasHolidayExceptions = checked
                )
            )
        }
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
    }

    /**
     * Builds the view model through the view model factories of the PolicyComponent that
     * PolicyInjector returns for the lambda's argument.
     */
    companion object :
        DaggerMvRxViewModelFactory<ScheduleCreateViewModel, ScheduleCreateViewState>(
            ScheduleCreateViewModel::class.java,
            { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() })
}
