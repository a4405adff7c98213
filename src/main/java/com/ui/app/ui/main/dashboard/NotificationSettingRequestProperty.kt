/*
 * Property reference to the view state's notificationSettingRequest, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val notificationSettingRequestProperty =
    AccessDashboardViewState::notificationSettingRequest
