package com.ui.access.api

import com.privovio.basebusiness.extensions.errorCheck
import com.privovio.basebusiness.unifi.Method
import com.privovio.data.dao.DeviceDao
import com.privovio.data.models.device.Device
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat

/**
 * Passes database values through; isFirst is shared, so the server fallback runs only for the
 * first value that reaches it.
 */
class DeviceInfoCollector(
    private val collector: FlowCollector<Device?>,
    private val isFirst: Ref.BooleanRef,
    private val deviceId: String,
    private val repository: AccessRepository,
    private val deviceDao: DeviceDao
) : FlowCollector<Device?> {
   override suspend fun emit(value: Device?) {
       // On the first empty result from the database, fetch the device from the server,
       // store it and continue with the database flow for that id.
       if (value == null && isFirst.element && deviceId.isNotEmpty()) {
           val deviceById = repository.requestCoroutines(
               "/api/v2/device/$deviceId",
               DeviceInfoTypeToken().type,
               Method.GET
           ).errorCheck()
           // The factory ignores its Unit? argument, so the database flow is followed even when
           // the response held no device.
           DeviceInfoMapFlow(deviceById, deviceDao).flatMapConcat(
               DeviceByIdFlowFactory(deviceDao, deviceId)
           ).let { collector.emitAll(it) }
       } else collector.emit(value)
       // Cleared after any value, null or not, so later nulls pass through untouched.
       isFirst.element = false
   }
}
