/*
 * Specialises BaseAccessDashboardController with an empty body, passing its context, scope
 * validator and preference store unchanged to the base constructor.
 */
package com.ui.app.ui.main.dashboard.simple

import android.content.Context
import com.ui.app.ui.main.dashboard.BaseAccessDashboardController
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.UniFiScopesValidator

class AccessDashboardController(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val appPreference: AppPreference
) : BaseAccessDashboardController(context, uniFiScopesValidator, appPreference)
