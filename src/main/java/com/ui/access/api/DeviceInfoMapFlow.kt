/*
 * Wraps a flow of server results so that collecting it saves each device and yields Unit, or null
 * when the result carried no data.
 */
package com.ui.access.api

import com.privovio.data.dao.DeviceDao
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoMapFlow(
    private val flow: Flow<JsonResult<Device>>,
    private val deviceDao: DeviceDao
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(DeviceInfoMapCollector(collector, deviceDao))
    }
}
