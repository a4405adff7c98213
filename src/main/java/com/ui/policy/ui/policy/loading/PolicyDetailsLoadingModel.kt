/*
 * Epoxy model for a placeholder row shown while policy details load. It inflates the
 * policy_detail_loading layout and binds no data to it.
 */
package com.ui.policy.ui.policy.loading

import android.annotation.SuppressLint
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.policy.R
import com.ui.policy.databinding.PolicyDetailLoadingBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@SuppressLint("NonConstantResourceId")
@EpoxyModelClass
internal abstract class PolicyDetailsLoadingModel :
    ViewBindingEpoxyModelWithHolder<PolicyDetailLoadingBinding>() {

    override fun getDefaultLayout(): Int {
        return R.layout.policy_detail_loading
    }

    /**
     * There is nothing to bind, so the layout appears exactly as inflated.
     */
    override fun PolicyDetailLoadingBinding.bind() = Unit

}
