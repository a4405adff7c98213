/*
 * Reducer that applies converted wiring configs and, when isUahEnt is true, also rebuilds
 * entPortMap from the raw wiring beans.
 */
package com.ui.access.ui.device.details.ent

import com.ui.access.cmpts.utils.AccessUtils
import com.privovio.data.models.device.DeviceConfig
import com.privovio.data.models.device.DeviceWiringstateBean
import kotlin.jvm.functions.Function1

internal class EntWiringStateUpdate(
    private val wiringConfigs: List<DeviceConfig>,
    private val isUahEnt: Boolean,
    private val wirings: List<DeviceWiringstateBean>
) : Function1<EntDetailsViewState, EntDetailsViewState> {

    /**
     * When isUahEnt is false the existing entPortMap is kept, so the raw wirings are read only in
     * the true case.
     */
    override fun invoke(state: EntDetailsViewState): EntDetailsViewState = state.copy(
        wiringConfigs = wiringConfigs,
        entPortMap = if (isUahEnt) AccessUtils.initEntDevicePoePortState(wirings) else state.entPortMap
    )

}
