/*
 * Turns a protect devices JSON result into one list of cameras followed by chimes and passes it to
 * view state through ProtectDevicesState.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.ProtectDevicesBean

class ProtectDevicesResultHandler(private val viewModel: EntDetailsViewModel) : Function1<JsonResult<ProtectDevicesBean>, Unit> {
    override fun invoke(it: JsonResult<ProtectDevicesBean>) {
        val result = it.data
        // A missing data object or a missing list becomes an empty list, so an empty payload
        // stores no devices.
        val cameras = result?.cameras ?: listOf()
        val result2 = it.data
        val chimes = result2?.chimes ?: listOf()
        val protectDevices = cameras.plus(chimes)
        viewModel.setState(ProtectDevicesState(protectDevices))
    }
}
