/*
 * Flow builder block that feeds the database device flow through a DeviceInfoCollector, which may
 * fetch from the server on the first null.
 */
package com.ui.access.api

import com.privovio.data.dao.DeviceDao
import com.privovio.data.models.device.Device
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeviceInfoTransform(
    private val flow: Flow<Device?>,
    private val isFirst: Ref.BooleanRef,
    private val deviceId: String,
    private val repository: AccessRepository,
    private val deviceDao: DeviceDao
) : suspend FlowCollector<Device?>.() -> Unit {
    override suspend fun invoke(p1: FlowCollector<Device?>) {
        flow.collect(DeviceInfoCollector(p1, isFirst, deviceId, repository, deviceDao))
    }
}
