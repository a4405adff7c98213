/*
 * Catch-style action: it logs the throwable as a warning, then emits null so downstream sees a
 * missing device instead of an error.
 */
package com.ui.access.api

import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class DeviceInfoErrorHandler : suspend FlowCollector<Device?>.(Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Device?>, e: Throwable) {
        Timber.w(e, "getDeviceInfoFromDb error: ${e.message}")
        collector.emit(null as Device?)
    }
}
