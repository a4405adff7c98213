/*
 * Shows a gate-closing tip whose text, links included, arrives prebuilt as a SpannableString.
 */
package com.ui.access.ui.device.details.model

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.R
import com.ui.access.databinding.AccessGateClosingActionTipItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class GateClosingActionLearnMoreModel : ViewBindingEpoxyModelWithHolder<AccessGateClosingActionTipItemBinding>() {

    @EpoxyAttribute
    var spannableString: SpannableString? = null


    override fun AccessGateClosingActionTipItemBinding.bind() {
        tvDescription.text = spannableString
        // Without LinkMovementMethod, clickable spans in the text would be drawn but would not
        // respond to taps.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_gate_closing_action_tip_item
    }

}
