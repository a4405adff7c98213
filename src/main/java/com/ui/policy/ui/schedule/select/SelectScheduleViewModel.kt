/*
 * Loads schedules page by page from PolicyRepository into SelectScheduleViewState, starting with
 * the first page as soon as the view model is created. Each response is filtered to hotel-type or
 * non-hotel-type schedules by the state's isHotelType flag. The private page counter resets on
 * refresh and moves forward after each delivered page.
 */
package com.ui.policy.ui.schedule.select

import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.permission.Schedule
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.schedulers.Schedulers

class SelectScheduleViewModel(
    state: SelectScheduleViewState,
    private val accessPolicyRepository: PolicyRepository
) : MvRxViewModel<SelectScheduleViewState>(state) {

    init {
        logStateChanges()
        loadSchedules(refresh = true, showLoading = true)
    }

    private var page: Int = 1

    /**
     * The error view's retry: loads the first page again.
     */
    fun onRetry() = loadSchedules(refresh = true, showLoading = true)

    private fun loadSchedules(refresh: Boolean, showLoading: Boolean) = withState { state ->
        if (state.scheduleRequest is Loading) return@withState

        setState { copy(showLoading = showLoading) }
        if (refresh) {
            page = 1
        }

        accessPolicyRepository.getSchedules(page)
            .errorCheck()
            .subscribeOn(Schedulers.io())
            .map {
                if (state.isHotelType) {
                    it.data.orEmpty().filter { schedule -> schedule.isHotelType() }
                } else {
                    it.data.orEmpty().filter { schedule -> !schedule.isHotelType() }
                }
            }
            .doOnNext {
                // page advances only when a page is delivered, so a failed load asks for the same
                // page again. The execute below replaces schedules on refresh and appends
                // otherwise; while loading or after a failure it() is null, so a refresh shows an
                // empty list until data arrives.
                page++
            }
            .execute { copy(scheduleRequest = it, schedules = if (refresh) it() ?: emptyList() else schedules + (it() ?: emptyList())) }
    }

    companion object : DaggerMvRxViewModelFactory<SelectScheduleViewModel, SelectScheduleViewState>(
        SelectScheduleViewModel::class.java,
        { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() }
    )
}
