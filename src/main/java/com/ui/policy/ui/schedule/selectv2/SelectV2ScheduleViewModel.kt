/*
 * Fetches one schedule's detail and tracks the request in the view state. requestScheduleDetail
 * reads the current state and fetches through the repository. execute then stores Loading, then
 * Success or Fail, in scheduleDetailRequest.
 */
package com.ui.policy.ui.schedule.selectv2

import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.permission.ScheduleDetail
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class SelectV2ScheduleViewModel(
    initialState: SelectV2ScheduleViewState,
    private val policyRepository: PolicyRepository
) : MvRxViewModel<SelectV2ScheduleViewState>(initialState) {

    /**
     * Instances come from the view model factories of the PolicyComponent that PolicyInjector
     * returns.
     */
    companion object : DaggerMvRxViewModelFactory<SelectV2ScheduleViewModel, SelectV2ScheduleViewState>(
        SelectV2ScheduleViewModel::class.java,
        {
            (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories()
        }
    )

    init {
        logStateChanges()
    }

    fun requestScheduleDetail(uniqueId: String) = withState {
        // A call made while a request is already Loading is dropped, so only one fetch runs at a
        // time.
        if (it.scheduleDetailRequest is Loading) return@withState
        val ob = policyRepository.getScheduleDetail(uniqueId).errorCheck().scheduler().map {
            // Null data throws, so the request ends as Fail rather than as a Success holding null.
            it.data as ScheduleDetail? ?: throw IllegalStateException("ScheduleDetail is null")
        }
        execute(ob) { copy(scheduleDetailRequest = it) }
    }

}
