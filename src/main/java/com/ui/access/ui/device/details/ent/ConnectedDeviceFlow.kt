/*
 * Wraps an upstream flow of devices. For each device it resolves a display name, writes the name,
 * firmware and device into the view model state, and then emits the result downstream.
 */
package com.ui.access.ui.device.details.ent

import com.ui.access.ui.device.details.viewmodel.DetailsViewModel
import com.ui.access.ui.device.details.viewmodel.DetailsViewState
import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import timber.log.Timber

class ConnectedDeviceFlow(
    private val upstream: Flow<Any?>,
    private val model: EntDetailsViewModel,
    private val detailsViewState: DetailsViewState
) : Flow<Unit?> {

    override suspend fun collect(collector: FlowCollector<Unit?>) {
        upstream.collect { value: Any? ->
            Timber.d(value.toString())
            // Upstream values must be a Device or null, or the cast throws. A null value skips the
            // state update and emits null.
            val newState = (value as Device?)?.let { device: Device ->
                val name = with(model) {
                    // When isBelongToUelOrEnt holds there is no fallback name; otherwise the door
                    // name is the default, and an empty alias falls back to device.name().
                    val defaultPortName = if (DetailsViewModel.isBelongToUelOrEnt(detailsViewState)) null else detailsViewState.doorName
                    DeviceHelper.getDeviceAliasName(context, device, defaultName = defaultPortName)
                        .ifEmpty { device.name() }
                }
                model.setState {
                    copy(
                        name = name,
                        firmware = device.firmware,
                        device = device
                    )
                }
            }

            collector.emit(newState)
        }
    }
}
