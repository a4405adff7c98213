/*
 * A state reducer that replaces only locationPinWithDevices with the given pins; copy keeps every
 * other field of the incoming state.
 */
package com.ui.app.ui.main.dashboard

import com.privovio.data.models.building.LocationPinWithDevice

internal class LocationPinsStateUpdate(private val pins: List<LocationPinWithDevice>) : (AccessDashboardViewState) -> AccessDashboardViewState {
    override fun invoke(state: AccessDashboardViewState) =
            state.copy(locationPinWithDevices = pins)
}
