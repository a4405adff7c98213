/*
 * Refers to the same emerRequest field as emerRequestProperty, for selecting it.
 */
package com.ui.app.ui.main.dashboard

internal val emerRequestStateProperty =
    AccessDashboardViewState::emerRequest
