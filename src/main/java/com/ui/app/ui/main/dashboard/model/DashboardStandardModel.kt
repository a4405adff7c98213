/*
 * An Epoxy card for the identity standard tip. Its icon and texts depend on whether the identity
 * standard state is enabled in consoleUlpGoInfo. It also wires the dismiss and "more" actions to
 * listeners supplied by the caller.
 */
package com.ui.app.ui.main.dashboard.model

import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.access.app.R
import com.ui.app.databinding.UlpDashboardIdentityStandardTipBinding
import com.privovio.data.models.controller.ConsoleUlpGoInfo
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class DashboardStandardModel : ViewBindingEpoxyModelWithHolder<UlpDashboardIdentityStandardTipBinding>() {

    @EpoxyAttribute
    var consoleUlpGoInfo: ConsoleUlpGoInfo? = null

    @EpoxyAttribute
    var dismissClickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var moreClickListener: View.OnClickListener? = null

    override fun UlpDashboardIdentityStandardTipBinding.bind() {
        // When the info is null, bind returns before any view or listener is touched.
        val consoleUlpGoInfo = consoleUlpGoInfo ?: return
        val context = root.context
        // If the state is enabled, the card offers inviting users by email; otherwise it announces
        // that the feature is available and offers a learn-more link.
        if (consoleUlpGoInfo.isIdentityStandardStateEnabled()) {
            ivTip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_invite_email))
            tvTip.text = context.getString(R.string.uum_guide_standard_invite_users_tip)
            tvMore.text = context.getString(R.string.uum_invite_users)
        } else {
            ivTip.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_identity_standard_phone))
            tvTip.text = context.getString(R.string.uum_guide_standard_available)
            tvMore.text = context.getString(R.string.uum_learn_more)
        }
        // A null listener here replaces any click handler the view already had.
        tvDismiss.setOnClickListener(dismissClickListener)
        tvMore.setOnClickListener(moreClickListener)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.ulp_dashboard_identity_standard_tip
    }
}
