/*
 * Property reference to the view state's pushNotificationEnable, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val pushNotificationEnableProperty =
    AccessDashboardViewState::pushNotificationEnable
