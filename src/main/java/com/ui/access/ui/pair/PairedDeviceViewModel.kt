/*
 * Loads the readers linked to the device in entDevice, along with Protect cameras and chimes, and
 * tracks which of them the user has selected. On creation it loads readers only if the state
 * already holds entDevice, and the retry methods reload either list. Reader loading chains four
 * requests: extensions, readers for each extension, readers at the device's location, then the
 * device's ports. These feed one shared list, and ports are then matched to readers by MAC. Each
 * load returns early while its request field is Loading, so a repeat call made during a load does
 * nothing.
 */
package com.ui.access.ui.pair

import android.content.Context
import android.util.ArrayMap
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.ui.access.api.AccessRepository
import com.ui.access.inject.AccessComponent
import com.ui.access.inject.AccessInjector
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.basebusiness.mvrx.MvRxViewModel
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import com.privovio.library.inject.mvrx.DaggerMvRxViewModelFactory
import io.reactivex.Observable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PairedDeviceViewModel(
    state: PairedDeviceViewState,
    private val appPreference: AppPreference,
    val accessRepository: AccessRepository,
    val context: Context
) : MvRxViewModel<PairedDeviceViewState>(state) {
    init {
        logStateChanges()
        initDate(true)

    }

    fun onEntDeviceTypeRetry() {
        loadEntReaders(true)
    }

    fun onProtectDeviceTypeRetry() {
        loadProtectDevices(true)

    }

    /**
     * Does nothing when entDevice is null, so the initial state must already hold the device for
     * the load in init to run.
     */
    fun initDate(showLoading: Boolean) {
        withState { previous ->
            if (previous.entDevice != null) {
                loadEntReaders(showLoading)
            }
        }
    }

    /**
     * Only the retry callback reaches this. No call in the view model starts it on creation.
     */
    private fun loadProtectDevices(showLoading: Boolean) {
        withState {
            if (it.protectDeviceRequest is Loading) {
                return@withState
            }
            // isInitLoading is set before the request is marked Loading. Only the request field is
            // checked by the guard above.
            setState {
                copy(isInitLoading = showLoading)
            }
            setState {
                copy(protectDeviceRequest = Loading(""))
            }

            viewModelScope.launch {
                // Null data stores empty lists, which replace any lists loaded before.
                accessRepository.fetchProtectDevices().map {
                    val cameras = it.data?.cameras ?: emptyList()
                    val chimes = it.data?.chimes ?: emptyList()
                    setState {
                        copy(cameras = cameras, chimes = chimes)
                    }
                }.catch { throwable ->
                    setState {
                        copy(protectDeviceRequest = Fail(throwable))
                    }
                }.collect {
                    // Runs after map has stored the lists for the same emission.
                    setState {
                        copy(protectDeviceRequest = Success(""))
                    }
                }
            }


        }
    }

    private fun loadEntReaders(showLoading: Boolean) {
        withState { state ->
            val device = state.entDevice ?: return@withState
            if (state.entReadersRequest is Loading) {
                return@withState
            }
            setState {
                copy(
                    isInitLoading = showLoading
                )
            }
            // The buffer size below is read inside the lambda after this is reassigned. With 3
            // extensions the three reader lists arrive as one emission. With 0 extensions
            // buffer(1) emits nothing, and defaultIfEmpty sends one empty list so the later stages
            // still run.
            var extensionsCount = 1
            // Filled by the doOnNext stages and read by the ports stage, so the stages must keep
            // this order.
            val allReaders = ArrayList<Device>()
            execute(scheduler(accessRepository.featDeviceExtensions(device.uniqueId).flatMap { extensions ->
                extensionsCount = extensions.size
                // Gather the readers of every extension into a single emission
                Observable.fromIterable(extensions)
                    .flatMap { extension ->
                        accessRepository.featDoorReaders(extension.targetValue ?: "").doOnNext {
                            // Keeps readers that are not pending and whose connectedUahId equals
                            // this device's uniqueId.
                            val connectedReaders = it.filter {
                                !it.isPending
                            }.filter {
                                it.connectedUahId == device.uniqueId
                            }

                            // Read from the state captured when the load started. Confirmations
                            // made after that are not reflected until the next load.
                            val confirmedReaderIds = state.confirmedReaderIds
                            connectedReaders.forEach {
                                // Mutates the fetched Device objects in place instead of copying
                                // them.
                                it.confirmedByTestWiring = confirmedReaderIds.contains(it.uniqueId)

                                it.showName = DeviceHelper.getDeviceAliasName(
                                    context, it,
                                    null, it.location?.name ?: "", null
                                )

                            }
                            allReaders.addAll(connectedReaders)
                        }
                    }.buffer(maxOf(extensionsCount, 1))
                    .defaultIfEmpty(ArrayList())

            }.flatMap {
                // Runs once per upstream emission and adds the readers found at the device's
                // location to the same list.
                accessRepository.featDoorReaders(device.locationId).doOnNext {
                    val connectedReaders = it.filter {
                        !it.isPending
                    }.filter {
                        it.connectedUahId == device.uniqueId
                    }
                    val confirmedReaderIds = state.confirmedReaderIds
                    connectedReaders.forEach {
                        it.confirmedByTestWiring = confirmedReaderIds.contains(it.uniqueId)

                        it.showName = DeviceHelper.getDeviceAliasName(
                            context, it,
                            null, it.location?.name ?: "", null
                        )
                    }
                    allReaders.addAll(connectedReaders)
                }
            }.flatMap {
                accessRepository.featDevicePorts(device.uniqueId).doOnNext {
                    // Keys look like "Port 3". When several readers share a MAC, find takes the
                    // first one in allReaders.
                    val readerPorts = ArrayMap<String, Device>()
                    val macPorts = it.filter { !it.mac.isNullOrEmpty() }

                    // Match each port to the reader with the same MAC address
                    macPorts.forEach { port ->
                        val reader = allReaders.find {
                            it.mac.equals(port.mac, ignoreCase = true)
                        }
                        reader?.let { reader ->
                            readerPorts["Port ${port.port}"] = reader
                        }
                    }
                    // Set during the stream, before execute reports Success for the whole chain.
                    setState {
                        copy(readerPorts = readerPorts)
                    }

                }
            }))
            {
                // execute writes Loading, Success or Fail here, which is the field the guard at
                // the top of this method checks.
                copy(
                    entReadersRequest = it
                )
            }

        }
    }

    /**
     * Marks doorCreatedLoading as Success directly, without making any request.
     */
    fun onConfirmClicked() {
        withState {

            setState {
                copy(
                    doorCreatedLoading = Success(""),
                )
            }

        }
    }


    /**
     * Adding an id that is already present leaves the set unchanged. Flipping update still makes
     * the new state differ from the old one.
     */
    fun onCheckedChanged(uniqueId: String, checked: Boolean) {
        setState {
            val selectedReaderIds = if (checked) {
                selectedReaderIds + uniqueId
            } else {
                selectedReaderIds - uniqueId
            }
            copy(
                selectedReaderIds = selectedReaderIds,
                update = !this.update
            )
        }
    }

    fun onProtectCheckedChanged(type: Int, uniqueId: String, checked: Boolean) {
        // Type 2 updates cameras. Every other value updates chimes.
        if (type == 2) {
            setState {
                val selectedCameraIds = if (checked) {
                    selectedCameraIds + uniqueId
                } else {
                    selectedCameraIds - uniqueId
                }
                copy(
                    selectedCameraIds = selectedCameraIds,
                    update = !this.update
                )
            }
        } else {
            setState {
                val selectedChimeIds = if (checked) {
                    selectedChimeIds + uniqueId
                } else {
                    selectedChimeIds - uniqueId
                }
                copy(
                    selectedChimeIds = selectedChimeIds,
                    update = !this.update
                )
            }
        }


    }


    fun onLocateDevice(reader: Device) {
        // The request's result is discarded, because copy() leaves the state as it is.
        execute(scheduler(accessRepository.locateDevice(reader.uniqueId))) {
            copy()
        }
    }


    /**
     * Builds instances through the view model factories exposed by AccessComponent.
     */
    companion object :
        DaggerMvRxViewModelFactory<PairedDeviceViewModel, PairedDeviceViewState>(
            PairedDeviceViewModel::class.java,
            { (AccessInjector.getComponent(it) as AccessComponent).viewModelFactories() }
        )
}
