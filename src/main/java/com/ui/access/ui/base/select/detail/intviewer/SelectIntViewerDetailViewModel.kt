/*
 * Keeps the state for one device's detail screen. On creation, the view model subscribes to that
 * device's row in the local database. Each non-null row replaces the device in state and starts a
 * door-guard fetch. The door-guard and locate calls go through the repository, and their async
 * status is stored in doorGuardsRequest and locateRequest. The same fields also stop a second call
 * from starting while one is Loading.
 */
package com.ui.access.ui.base.select.detail.intviewer

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.user.DoorGuardUser
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class SelectIntViewerDetailViewModel @AssistedInject constructor(
        @Assisted initialState: SelectIntViewerViewState,
        private val context: Context,
        val accessRepository: AccessRepository)
    : MvRxViewModel<SelectIntViewerViewState>(initialState) {

    init {
        logStateChanges()
        observableDeviceFromDb()
    }

    private fun observableDeviceFromDb() {
        withState { state ->
            viewModelScope.launch(Dispatchers.IO) {
                // The id is read once from the state at subscription time, and the flow is
                // collected on IO for as long as viewModelScope lives.
                accessRepository.getDeviceInfoFromDb(state.device.uniqueId)
                    .filterNotNull()
                    .onEach {
                        setState { copy(device = it) }
                        // Each database update refreshes the door guards, but the call is dropped
                        // if a fetch is already Loading.
                        loadDoorGuards()
                    }
                    // Errors from the local database are ignored
                    .catch { }
                    .collect()
            }
        }

    }

    internal fun loadDoorGuards() {
        withState { state ->
            if (state.doorGuardsRequest is Loading) {
                return@withState
            }
            accessRepository.fetchDoorGuardsByIntViewsId(state.device.uniqueId)
                .errorCheck()
                .doOnNext {
                    setState {
                        // If the response data is null, the list becomes empty. Flipping update
                        // means each response yields a state unequal to the previous one, even
                        // when the list is the same.
                        copy(doorGuards = (it.data as DoorGuardUser?)?.users
                            ?: emptyList(), update = !update)
                    }
                }.scheduler()
                .execute { copy(doorGuardsRequest = it) }
        }
    }

    /**
     * Locates the device whose id the caller passes in, not necessarily the device held in state.
     */
    fun locateDevice(deviceId: String) {
        withState { state ->
            if (state.locateRequest is Loading) {
                return@withState
            }
            accessRepository.locateDevice(deviceId)
                .scheduler()
                .errorCheck()
                .execute {
                    copy(locateRequest = it)
                }
        }
    }


    /**
     * Builds instances through the assisted-inject factories taken from the access component for
     * the given activity.
     */
    companion object :
        DaggerMvRxViewModelFactory<SelectIntViewerDetailViewModel, SelectIntViewerViewState>(
            SelectIntViewerDetailViewModel::class.java,
            {
                (AccessInjector.getComponent(it) as AccessComponent)
                    .viewModelFactories()
            })
}
