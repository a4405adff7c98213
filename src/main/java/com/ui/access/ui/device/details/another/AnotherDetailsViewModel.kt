/*
 * Copies a device from the shared details state. For reader devices linked to a hub, it watches
 * that hub's database record to fill in the hub's name, firmware and device object. initDate is
 * the entry point, and dateInitFinish becomes true either right away or after the first database
 * emission. The companion factory resolves view model factories from the AccessComponent obtained
 * through AccessInjector.
 */
package com.ui.access.ui.device.details.another

import android.content.Context
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class AnotherDetailsViewModel(
    state: AnotherDetailsViewState,
    val context: Context,
    val accessRepository: AccessRepository
) : MvRxViewModel<AnotherDetailsViewState>(state) {

    companion object :
        DaggerMvRxViewModelFactory<AnotherDetailsViewModel, AnotherDetailsViewState>(
            AnotherDetailsViewModel::class.java,
            { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
        )

    private var connectedUahJob: Job? = null

    init {
        logStateChanges()
    }

    /**
     * Does nothing when the details state has no device, leaving dateInitFinish unchanged.
     */
    fun initDate(detailsViewState: DetailsViewState) {
        detailsViewState.device?.let { device ->
            setState { copy(device = device) }
            //如果获取到了连接的
            if (device.connectedUahId.isNotEmpty() && DeviceHelper.isReaderCategoryType(device)) {
                loadConnectedUahDevice(device, detailsViewState)
            } else {
                setState { copy(dateInitFinish = true) }
            }
        }

    }

    private fun loadConnectedUahDevice(device: Device, detailsViewState: DetailsViewState) {
        // Cancels any earlier collection, so repeated initDate calls keep only one running
        // watcher.
        connectedUahJob?.cancel()
        connectedUahJob = viewModelScope.launch(Dispatchers.IO) {
            // The collection runs on IO until viewModelScope ends or a newer load replaces it,
            // so every database emission updates state.
            accessRepository.getDeviceInfoFromDb(device.connectedUahId).collect {
                Timber.d(it.toString())
                if (it != null) {
                    // Falls back to the device name when the alias helper returns an empty string.
                    var deviceName = DeviceHelper.getDeviceAliasName(context, it)
                    if (deviceName.isEmpty()) {
                        deviceName = it.name()
                    }
                    setState {
                        copy(
                            accessHubVersion = it.firmware,
                            accessHubName = deviceName,
                            accessDevice = it
                        )
                    }

                }
                // Runs on every emission, including null, so the screen stops waiting even when
                // the hub is not in the database.
                setState {
                    copy(
                        dateInitFinish = true
                    )
                }
            }
        }


    }
}
