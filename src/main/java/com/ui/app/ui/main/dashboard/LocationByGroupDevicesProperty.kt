/*
 * Property reference to the view state's locationByGroupDevices, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val locationByGroupDevicesProperty =
    AccessDashboardViewState::locationByGroupDevices
