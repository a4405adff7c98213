/*
 * Handles a wiring-state response by converting its beans into device configs for the current
 * device and pushing them into the view model through EntWiringStateUpdate.
 */
package com.ui.access.ui.device.details.ent

import com.privovio.basebusiness.extensions.toDeviceConfigWiring
import com.privovio.data.models.JsonResult
import com.privovio.data.models.device.DeviceWiringstateBean
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class EntWiringStateResult(
    private val state: EntDetailsViewState,
    private val model: EntDetailsViewModel,
    private val isUahEnt: Boolean
) : Function1<JsonResult<List<DeviceWiringstateBean>>, Unit> {

    override fun invoke(result: JsonResult<List<DeviceWiringstateBean>>) {
        // A null data payload leaves state untouched; the device id comes from the state snapshot
        // given at construction, not from the latest state.
        result.data?.let { wirings ->
            model.setState(
                EntWiringStateUpdate(
                    wirings.toDeviceConfigWiring(state.device.uniqueId),
                    isUahEnt,
                    wirings
                )
            )
        }
    }

}
