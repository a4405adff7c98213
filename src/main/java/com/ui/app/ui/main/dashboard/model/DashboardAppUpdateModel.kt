/*
 * Epoxy model for an app update prompt row. Epoxy generates the DashboardAppUpdateModel_ subclass
 * whose setters fill the attributes, and bind copies the tip text and the update button listener
 * onto the inflated binding.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.app.R
import com.ui.app.databinding.UlpAppUpdateItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class DashboardAppUpdateModel : ViewBindingEpoxyModelWithHolder<UlpAppUpdateItemBinding>(){

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    /**
     * Defaults to empty, so the tip view shows no text until a value is set.
     */
    @EpoxyAttribute
    var updateTip: String = ""

    override fun UlpAppUpdateItemBinding.bind() {
        tvTip.setText(updateTip)
        tvUpdate.setOnClickListener(clickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_app_update_item
    }

}
