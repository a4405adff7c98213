/*
 * Loads door groups from the repository, keeps only the access-type ones and publishes the request
 * status along with one-shot UI events. The first load starts in init and is shown with a loading
 * view; refresh loads again from the remote source only. The filtered list is stored in doOnNext,
 * before execute records the emission in locationGroupsRequest. Because of that order, the
 * fragment sees the new list at the moment it sees Success.
 */
package com.ui.location.ui.group.list

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.location.api.DoorGroupRepository
import com.ui.location.inject.LocationComponent
import com.ui.location.inject.LocationInjector
import com.ui.rxcache.stategy.RxCacheStrategy
import com.privovio.base.utils.BusinessUtilsK.doOnIO
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.building.DoorGroupBean
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory

class LocationGroupListViewModel(
    state: LocationGroupListViewState,
    private val context: Context,
    private val doorGroupRepository: DoorGroupRepository
) : MvRxViewModel<LocationGroupListViewState>(state) {

    /**
     * Navigation requests raised by the fragment and published through jumpEventRequest.
     */
    sealed interface JumpEvent {

        data object CreateLocationGroup : JumpEvent

        data class GoLocationGroup(val info: DoorGroupBean) : JumpEvent

    }

    init {
        logStateChanges()
        fetchLocationGroups(true)
    }

    fun refresh() {
        fetchLocationGroups(false)
    }

    /**
     * The one flag selects both whether the loading view is shown and which cache strategy is
     * used.
     */
    private fun fetchLocationGroups(showLoading: Boolean) {
        // A fetch that starts while another is Loading is dropped, so repeated pulls do not start
        // parallel requests.
        withState { state ->
            if (state.locationGroupsRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }

            // The first load may also use cached data; a refresh always asks the remote source.
            val strategy: RxCacheStrategy = if (showLoading) {
                RxCacheStrategy.CacheAndRemoteDistinctStrategy
            } else {
                RxCacheStrategy.OnlyRemote
            }
            val jsonResultObservable = doorGroupRepository.getDoorGroups(strategy)
                .doOnNext {
                    // Only access-type door groups are listed
                    val list = it.data
                        ?.filter {
                            // A null data field becomes an empty list through orEmpty.
                            it.isAccessType
                        }.orEmpty()
                    setState { copy(locationGroups = list) }
                }.doOnIO()
            // execute turns the stream into Loading, Success or Fail states in
            // locationGroupsRequest.
            execute(jsonResultObservable) { copy(locationGroupsRequest = it) }
        }
    }

    fun backPressed() {
        // This emits a one-shot Unit effect that the fragment's owner can treat as a back
        // navigation.
        launchUiEffect(Unit) {
            copy(backPressedRequest = it)
        }
    }

    fun jumpEventChange(jumpEvent: JumpEvent) {
        launchUiEffect(jumpEvent) {
            copy(jumpEventRequest = it)
        }

    }

    /**
     * Creates view models through the factories held by LocationComponent.
     */
    companion object :
        DaggerMvRxViewModelFactory<LocationGroupListViewModel, LocationGroupListViewState>(
            LocationGroupListViewModel::class.java,
            { (LocationInjector.getComponent(it) as LocationComponent).viewModelFactories() }
        )
}
