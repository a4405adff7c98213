/*
 * Acts as a flow builder block: it collects the given device flow and re-emits each item into the
 * builder's collector.
 */
package com.ui.access.api

import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceByIdTransform(
    private val flow: Flow<Device>
) : suspend FlowCollector<Device>.() -> Unit {
    override suspend fun invoke(p1: FlowCollector<Device>) {
        flow.collect(DeviceByIdCollector(p1))
    }
}
