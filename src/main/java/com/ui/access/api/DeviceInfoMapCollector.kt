/*
 * Saves each parsed server device into the database before signalling downstream.
 */
package com.ui.access.api

import com.privovio.data.dao.DeviceDao
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoMapCollector(
    private val collector: FlowCollector<Unit?>,
    private val deviceDao: DeviceDao
) : FlowCollector<JsonResult<Device>> {
    override suspend fun emit(value: JsonResult<Device>) {
        val data = value.data
        data?.run { deviceDao.insert(this) }
        // Unit means data was present and inserted; null data skips the insert and emits null.
        collector.emit(data?.let { Unit })
    }
}
