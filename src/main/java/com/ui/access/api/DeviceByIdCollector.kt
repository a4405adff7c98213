/*
 * Forwards every Device from the wrapped collector unchanged, used to re-emit database query
 * results.
 */
package com.ui.access.api

import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceByIdCollector(
    private val collector: FlowCollector<Device>
) : FlowCollector<Device> {
    override suspend fun emit(value: Device) {
        collector.emit(value)
    }
}
