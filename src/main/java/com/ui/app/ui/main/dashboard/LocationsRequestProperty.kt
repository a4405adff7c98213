/*
 * Property reference to the view state's locationsRequest, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val locationsRequestProperty =
    AccessDashboardViewState::locationsRequest
