/*
 * Drives the policy list screen: it loads the "access.open_door" policies from the repository,
 * sorts them, and keeps both the full list and a search-filtered list in PolicyListViewState. A
 * load starts at construction, on retry, on refresh and on any PolicyUpdateEvent from the default
 * EventBus, which init registers with and onCleared leaves. Searches filter the cached list on an
 * IO thread, and deletes remove the row from both lists. loadPolicies and deletePolicy ignore new
 * calls while their own request is Loading.
 */
package com.ui.policy.ui.policy.list

import com.airbnb.mvrx.Loading
import com.ui.policy.api.PolicyRepository
import com.ui.policy.event.PolicyUpdateEvent
import com.ui.policy.inject.PolicyComponent
import com.ui.policy.inject.PolicyInjector
import com.privovio.base.utils.BusinessUtilsK
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.ChartUtils
import com.privovio.data.models.policy.Policy
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Single
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PolicyListViewModel(
    state: PolicyListViewState,
    private val policyRepository: PolicyRepository,
) : MvRxViewModel<PolicyListViewState>(state) {

    init {
        logStateChanges()
        // Registration comes after the first load is queued, so an event can only trigger a
        // refresh once that load is already underway.
        loadPolicies(true)
        EventBus.getDefault().register(this)
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    fun onRetry() {
        loadPolicies(true)
    }

    fun onRefresh(){
        loadPolicies(false)
    }

    fun loadPolicies(showLoading: Boolean) = withState {
        // An overlapping load is dropped, not queued, so a refresh arriving mid-load does nothing.
        if (it.policyRequest is Loading) return@withState
        setState { copy(showLoading = showLoading) }
        policyRepository.getPolicies("access.open_door", true)
            .errorCheck()
            .map { result ->
                val policies = result.data
                if (policies != null) {
                    val sortPolicies = ChartUtils.sortPolicies(policies)
                    // Uses the searchKey from the state snapshot taken when the load began,
                    // matching case-insensitively, so an active search stays applied after a
                    // reload.
                    val toShowPolicy = sortPolicies.filter { p -> p.showName.contains(it.searchKey, true) }
                    // Toggling update forces a re-render even when the lists compare equal
                    setState {
                        copy(policies = sortPolicies, toShowPolicy = toShowPolicy, update = !update)
                    }
                }
                // The result is passed through unchanged so execute can store it in policyRequest.
                result
            }
            .execute { copy(policyRequest = it) }
    }

    fun refreshIsShowSearchLayout(isShowSearchLayout: Boolean) {
        setState { copy(showSearchLayout = isShowSearchLayout) }
    }

    fun query(key: String) = withState {
        // A query typed while a search is still running replaces it; the earlier result is
        // discarded once the search key has moved on.
        setState { copy(searchKey = key, isSearchMode = key.isNotBlank()) }
        // A blank key such as "  " restores the full list at once, without starting a search or
        // touching searchRequest.
        if (key.isBlank()) {
            setState { copy(toShowPolicy = it.policies) }
            return@withState
        }
        // The filter runs over the policies list from the snapshot taken when query was called,
        // not over any list loaded afterwards.
        BusinessUtilsK.doOnIO(
            Single.create<List<Policy>> { emitter ->
                val result = it.policies.filter { p -> p.showName.contains(key, true) }
                emitter.onSuccess(result)
            }
                .doOnSuccess { list ->
                    setState { if (searchKey != key) this else copy(toShowPolicy = list, update = !update) }
                }
        )
            .execute {
                copy(searchRequest = it)
            }
    }

    fun deletePolicy(policy: Policy) = withState {
        // A second delete is ignored while one is in flight, even for a different policy.
        if (it.deleteRequest is Loading) return@withState
        policyRepository.deletePolicy(policy.unique_id)
            .errorCheck()
            .doOnNext {
                setState {
                    // minus drops the first element equal to policy, so this relies on Policy
                    // equality matching the instance held in state.
                    copy(policies = this.policies.minus(policy), toShowPolicy = toShowPolicy.minus(policy))
                }
            }
            .scheduler()
            .execute { copy(deleteRequest = it) }
    }

    @Subscribe
    fun onPolicyUpdateEvent(event: PolicyUpdateEvent) {
        // This refreshes without the loading flag, and does nothing if a load is already running.
        onRefresh()
    }

    companion object : DaggerMvRxViewModelFactory<PolicyListViewModel, PolicyListViewState>(
        PolicyListViewModel::class.java, { (PolicyInjector.getComponent(it) as PolicyComponent).viewModelFactories() })
}
