/*
 * Property reference to the view state's locationClickRequest, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val locationClickRequestProperty =
    AccessDashboardViewState::locationClickRequest
