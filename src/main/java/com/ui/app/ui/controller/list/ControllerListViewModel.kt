/*
 * Backs a screen listing controllers. On creation it calls unsetConsole, starts a controller load
 * with the loading flag set, and fetches the user's account. Controllers come from a local network
 * scan when the user is logged in locally, or from the cloud repository otherwise. Each emitted
 * list replaces the controllers in state. Forgetting a controller asks the repository to forget
 * the device, then removes it from the list.
 */
package com.ui.app.ui.controller.list

import com.airbnb.mvrx.Loading
import com.privovio.basebusiness.AppController
import com.privovio.basebusiness.extensions.toV2Observable
import com.privovio.basebusiness.extensions.toV2Single
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.unifi.AuthHelper
import com.privovio.basebusiness.unifi.CloudControllerRepository
import com.privovio.basebusiness.unifi.controller.model.ControllerInfo
import com.privovio.basebusiness.unifi.controller.scanner.DeviceScanner
import com.privovio.data.models.unifi.UserData
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import com.ui.app.inject.UlpComponent
import com.ui.app.inject.UlpInjector
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class ControllerListViewModel(
    state: ControllerListState,
    private val deviceScanner: DeviceScanner,
    private val appController: AppController,
    private val cloudControllerRepository: CloudControllerRepository,
    private val authHelper: AuthHelper
) : MvRxViewModel<ControllerListState>(state) {

    init {
        logStateChanges()
        appController.unsetConsole()
        // The first load passes true so showLoading is set, while a refresh passes false.
        loadControllers(true)
        loadUserInfo()
    }

    fun onRefresh() {
        loadControllers(false)
    }

    fun onRetry() {
        loadControllers(true)
    }

    private fun loadControllers(showLoading: Boolean) {
        withState { state ->
            if (state.controllersRequest is Loading) return@withState
            setState { copy(showLoading = showLoading) }
            // The source is chosen on every call, so a change of login mode applies at the next
            // refresh or retry.
            val isLocalAccountDirect = authHelper.isLoggedInLocally()

            // Local-direct accounts discover controllers on the network instead of asking the server
            val getControllers =
                    if (isLocalAccountDirect) scanLocalControllers()
                    else cloudControllerRepository.getControllers()
            getControllers
                    .doOnNext { controllers ->
                        setState {
                            // Each emission carries the full list, so it replaces the controllers
                            // in state on both the scan path and the server path.
                            copy(controllerInfos = controllers)
                        }
                    }
                    .execute { copy(controllersRequest = it) }
        }
    }

    /**
     * Each scanned device is turned into a ControllerInfo, so both sources emit the same list
     * type.
     */
    private fun scanLocalControllers(): Observable<List<ControllerInfo>> {
        return deviceScanner.observeManagedControllers()
                .toV2Observable()
                .map { devices ->
                    devices.map { ControllerInfo.of(it) }
                }
    }

    private fun loadUserInfo() {
        // The map widens the emitted type to UserData; the empty error handler leaves account
        // unchanged if the fetch fails.
        authHelper.getUserData().map<UserData> { it }.toV2Single()
                .observeOn(Schedulers.io())
                .subscribe({
                    setState { copy(account = it) }
                }, {})
                .disposeOnClear()
    }

    fun forgotController(controller: ControllerInfo) {
        withState { state ->
            if (state.forgotRequest is Loading) return@withState
            cloudControllerRepository.forgetDevice(controller.deviceId)
                    .doOnComplete {
                        setState {
                            // The list changes only after the repository completes. The reducer
                            // reads the current state, so entries loaded in between are kept and
                            // only ones equal to controller are dropped.
                            copy(controllerInfos = this.controllerInfos - controller)
                        }
                    }
                    .execute {
                        copy(forgotRequest = it)
                    }
        }
    }

    companion object : DaggerMvRxViewModelFactory<ControllerListViewModel, ControllerListState>(
        ControllerListViewModel::class.java,
        { (UlpInjector.getComponent(it) as UlpComponent).viewModelFactories() }
    )
}
