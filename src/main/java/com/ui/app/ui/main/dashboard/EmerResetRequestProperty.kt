/*
 * Property reference to the view state's emerResetRequest, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val emerResetRequestProperty =
    AccessDashboardViewState::emerResetRequest
