package com.ui.access.ui.device.details.viewmodel

import com.privovio.basebusiness.utils.DeviceHelper
import com.privovio.data.models.device.Device
import kotlinx.coroutines.flow.collect

class DetailsViewModelLoadDeviceTypeTip(
    private val model: DetailsViewModel,
    private val device: Device
) {
    // Loads the device type flow, maps it onto the view model and collects it to completion.
    suspend fun invokeSuspend() {
        // The empty collect only drives the flow to completion; any emitted values are discarded.
        DeviceHelper.loadType2Device(model.context, device)
            .deviceTypeTipFlow(model)
            .collect()
    }
}
