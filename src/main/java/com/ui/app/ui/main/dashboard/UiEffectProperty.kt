/*
 * Property reference to the view state's uiEffect, for selecting that field.
 */
package com.ui.app.ui.main.dashboard

internal val uiEffectProperty =
    AccessDashboardViewState::uiEffect
