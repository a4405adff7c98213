/*
 * Reconciles the readers wired to the door under test with the reader ids of the chosen paired
 * device, then resets the test selection and reloads the extensions. It runs against the current
 * view state and builds two location-update streams. The first moves readers found on the door but
 * missing from readerIds to the device's own location. The second moves every id in readerIds to
 * the door's target value. Both streams are zipped and executed through the view model. The
 * resulting Async is written into selectPairedDeviceChangedAsync, and a successful completion
 * triggers the reset.
 */
package com.ui.access.ui.device.details.ent

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import com.privovio.basebusiness.extensions.scheduler
import com.privovio.baseservice.access.PairedDeviceData
import com.privovio.data.models.building.UpdateLocationDeviceParam
import io.reactivex.Observable
import kotlin.jvm.functions.Function1

internal class SelectPairedDeviceChanged(
    private val pairedDeviceData: PairedDeviceData,
    private val viewModel: EntDetailsViewModel
) : Function1<EntDetailsViewState, Unit> {
    override fun invoke(state: EntDetailsViewState) {
        // A paired-devices request still loading means the door's reader list may be stale, so no
        // updates are sent.
        if (state.doorPairedDevicesRequest is Loading) return

        val oldPairedDeviceIds = pairedDeviceData.readerIds
        val newPairedDeviceIds = state.curTestWiringDoorExtensions?.portReaders?.map { it.uniqueId }.orEmpty()

        // Readers on the door that are not among the selected reader ids
        val needUnbindDeviceIds =
            newPairedDeviceIds.fold(mutableListOf<String>()) { rememberList, deviceId ->
                if (!oldPairedDeviceIds.contains(deviceId)) {
                    rememberList.add(deviceId)
                }
                rememberList
            }

        // An empty side still emits one Unit so that the zip below can produce its single item.
        val unbindOb = if (needUnbindDeviceIds.isEmpty()) {
            Observable.just(Unit)
        } else {
            // buffer(size) gathers all responses into one list, so each side emits once; with 3
            // ids, flatMap yields 3 results and buffer(3) emits one list of 3.
            val originNumber = needUnbindDeviceIds.size
            // A null device falls back to an empty location id.
            val param = UpdateLocationDeviceParam(state.device?.locationId ?: "")
            Observable.fromIterable(needUnbindDeviceIds)
                .flatMap { viewModel.accessRepository.updateDeviceLocation(it, param) }
                .buffer(originNumber)
        }

        val pairOb = if (oldPairedDeviceIds.isEmpty()) {
            Observable.just(Unit)
        } else {
            val originNumber = oldPairedDeviceIds.size
            // A missing current door extension gives an empty target id.
            val targetId = state.curTestWiringDoorExtensions?.targetValue ?: ""
            val param = UpdateLocationDeviceParam(targetId)
            Observable.fromIterable(oldPairedDeviceIds)
                .flatMap { viewModel.accessRepository.updateDeviceLocation(it, param) }.buffer(originNumber)
        }

        with(viewModel) {
            scheduler(
                unbindOb.zipWith(pairOb) { _, _ -> "" }
                    .doOnComplete {
                        viewModel.setState(::SelectPairedDeviceChangedReset)
                        viewModel.loadEntExtensions(true)
                    }).execute(::SelectPairedDeviceChangedAsync)
        }

    }
}

/**
 * Clears the door being tested and returns the async status to Uninitialized once the change has
 * gone through.
 */
private fun SelectPairedDeviceChangedReset(state: EntDetailsViewState) = state.copy(
    curTestWiringDoorExtensions = null,
    selectPairedDeviceChangedAsync = Uninitialized
)

/**
 * Reducer handed to execute, mirroring each Async stage into the view state.
 */
private fun SelectPairedDeviceChangedAsync(state: EntDetailsViewState, async: Async<String>) =
    state.copy(selectPairedDeviceChangedAsync = async)
