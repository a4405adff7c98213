/*
 * Supplies the door guard dashboard's empty state by overriding the base controller's
 * buildEmptyView hook. It adds one empty-state row wired to the retry listener inherited from
 * BaseAccessDashboardController.
 */
package com.ui.app.ui.main.dashboard.doorguard

import android.content.Context
import com.ui.app.ui.main.dashboard.BaseAccessDashboardController
import com.ui.app.ui.main.dashboard.model.DashboardDoorGuardEmptyModel_
import com.privovio.basebusiness.preference.AppPreference
import com.privovio.basebusiness.utils.UniFiScopesValidator

/**
 * AccessDoorGuardDashboardController
 */
class AccessDoorGuardDashboardController(
    private val context: Context,
    private val uniFiScopesValidator: UniFiScopesValidator,
    private val appPreference: AppPreference
) : BaseAccessDashboardController(context, uniFiScopesValidator, appPreference) {

    override fun buildEmptyView() {
        // The fixed id 2 keeps this row stable across rebuilds. The span override returns the
        // inherited totalSpanSize, so the row fills every grid column.
        add(
            DashboardDoorGuardEmptyModel_().id(2)
                .clickListener(retryClickListener)
                .spanSizeOverride { _, _, _ -> totalSpanSize }
        )
    }
}
