/*
 * Epoxy model for one dashboard location row. It leaves all drawing to the doorLayout view and
 * hands that view the row's item data and callback.
 */
package com.ui.app.ui.main.dashboard.model

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardLocationsItemModelBinding
import com.ui.app.ui.main.dashboard.DashboardItemCallback
import com.privovio.data.models.dashboard.DashboardItemData
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

/**
 * DashboardLocationItemModel
 */
@EpoxyModelClass
abstract class DashboardLocationItemModel : ViewBindingEpoxyModelWithHolder<UlpDashboardLocationsItemModelBinding>() {

    @EpoxyAttribute
    var itemData: DashboardItemData? = null

    @EpoxyAttribute
    var dashboardItemCallback: DashboardItemCallback? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun UlpDashboardLocationsItemModelBinding.bind() {
        // Both values pass straight through, null included, and are set again on every bind. A
        // recycled view therefore gets the callback and data of the model now bound to it.
        doorLayout.setCallback(dashboardItemCallback)
        doorLayout.setData(itemData)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_locations_item_model
    }
}
