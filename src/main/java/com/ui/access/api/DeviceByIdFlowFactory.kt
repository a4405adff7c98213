/*
 * Turns any value, including null, into a cold flow of one device's database rows.
 */
package com.ui.access.api

import com.privovio.data.dao.DeviceDao
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class DeviceByIdFlowFactory(
    private val deviceDao: DeviceDao,
    private val deviceId: String
) : suspend (Unit?) -> Flow<Device> {
    /**
     * Ignores its argument, so each call opens a new query.
     */
    override suspend fun invoke(p1: Unit?): Flow<Device> {
        return flow(DeviceByIdTransform(deviceDao.queryByIdFlow(deviceId)))
    }
}
