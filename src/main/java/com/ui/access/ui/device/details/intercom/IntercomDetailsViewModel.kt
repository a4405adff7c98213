/*
 * Holds the intercom device and the async request for its paired viewers, and loads those viewers
 * from the repository. initData copies the device on every call but starts a load only on the
 * first call that carries a device. Later reloads come from refresh calls or from paired-device
 * events delivered through the default EventBus. The view model registers with the bus at
 * construction and unregisters in onCleared. The companion object supplies the Dagger-based
 * factory used by fragmentViewModel.
 */
package com.ui.access.ui.device.details.intercom

import android.content.Context
import com.airbnb.mvrx.Loading
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.ServerHolder
import com.privovio.basebusiness.events.PairedDeviceUpdateEvent
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.data.models.device.Device
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class IntercomDetailsViewModel(
    initialState: IntercomDetailsViewState,
    private val context: Context,
    private val accessRepository: AccessRepository,
    private val serverHolder: ServerHolder
) : MvRxViewModel<IntercomDetailsViewState>(initialState) {

    /**
     * Only becomes true once a non-null device has been seen, so calls made before that still
     * trigger the first load.
     */
    private var firstDataInit = false

    init {
        logStateChanges()
        EventBus.getDefault().register(this)
    }

    fun initData(detailsViewState: DetailsViewState) {
        detailsViewState.device?.let { device ->
            setState {
                copy(device = device)
            }

            if (!firstDataInit) {
                loadOverview(device)
            }
            firstDataInit = true
        }
    }

    fun refreshOverview() {
        withState {
            val device = it.device ?: return@withState
            loadOverview(device)
        }
    }

    private fun loadOverview(device: Device) {
        loadIntViewers(device)
    }

    fun refreshIntViewers() {
        withState {
            val device = it.device ?: return@withState
            loadIntViewers(device)
        }
    }

    private fun loadIntViewers(device: Device) {
        withState { state ->
            if (state.intViewersRequest is Loading) return@withState
            setState {
                // Wrapping the previous value in Loading keeps the last viewers list readable
                // during the reload.
                copy(intViewersRequest = Loading(intViewersRequest()))
            }
            val viewers = accessRepository.fetchIntViewersOfIntercom(device.uniqueId)
                    .map { it.data?.viewers ?: emptyList() }
                    .scheduler()
            // execute stores the result as Success or Fail in intViewersRequest, which the
            // fragment's subscription observes.
            execute(viewers) {
                copy(intViewersRequest = it)
            }
        }
    }

    @Subscribe
    fun onPairedDeviceEvent(event: PairedDeviceUpdateEvent) {
        // Does nothing until initData has stored a device.
        refreshIntViewers()
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        super.onCleared()
    }

    /**
     * Lets MvRx build this view model through the access component's view model factories.
     */
    companion object : DaggerMvRxViewModelFactory<IntercomDetailsViewModel, IntercomDetailsViewState>(
        IntercomDetailsViewModel::class.java,
        { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
    )
}
