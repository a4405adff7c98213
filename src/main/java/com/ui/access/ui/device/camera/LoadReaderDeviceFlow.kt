/*
 * Watches a reader's database record, stores each emission as the bound reader, loads its access
 * method count when it is non-null, and silently drops errors.
 */
package com.ui.access.ui.device.camera

import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

internal suspend fun CameraDetailsViewModel.loadReaderDeviceFlow(uniqueId: String) {
    accessRepository.getDeviceInfoFromDb(uniqueId).map { device: Device? ->
        setState { copy(bindReaderDevice = device) }
        device?.let { loadAccessMethodCount(it) }
    }.catch { }.collect()
}
