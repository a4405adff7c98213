/*
 * An Epoxy row that shows one tip string and forwards taps on the whole row to listener. tip must
 * be set before binding.
 */
package com.ui.app.ui.main.dashboard.model

import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpConsoleHealthTipItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardHealthTipModel : ViewBindingEpoxyModelWithHolder<UlpConsoleHealthTipItemBinding>() {

    @EpoxyAttribute
    lateinit var tip: String

    @EpoxyAttribute
    var listener: (() -> Unit)? = null

    override fun UlpConsoleHealthTipItemBinding.bind() {
        tvTip.setText(tip)
        // With a null listener, a tap does nothing.
        root.setOnClickListener { listener?.invoke() }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_console_health_tip_item
    }
}
