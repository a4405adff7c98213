/*
 * Property reference to the view state's emerRequest, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val emerRequestProperty =
    AccessDashboardViewState::emerRequest
