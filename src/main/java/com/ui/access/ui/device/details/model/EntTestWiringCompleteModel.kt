/*
 * Epoxy model for the wiring-test completion row; binding only hands resetClickListener to
 * tvReset, so the model holds no other state.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import com.ui.access.R
import com.ui.access.databinding.AccessEntTestWiringCompleteLayoutBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class EntTestWiringCompleteModel :
    ViewBindingEpoxyModelWithHolder<AccessEntTestWiringCompleteLayoutBinding>() {
    /**
     * Set it before binding; a null value removes any listener that a recycled view kept from an
     * earlier bind.
     */
    var resetClickListener: View.OnClickListener? = null

    override fun AccessEntTestWiringCompleteLayoutBinding.bind() {
        tvReset.setOnClickListener(resetClickListener)
    }

    override fun getDefaultLayout(): Int = R.layout.access_ent_test_wiring_complete_layout
}
