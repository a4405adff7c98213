/*
 * Epoxy model that shows the pair-devices loading skeleton layout, optionally with a custom
 * background.
 */
package com.ui.access.ui.device.details.skeleton

import com.ui.access.R
import com.ui.access.databinding.AccessPairDeviceLoadingBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class PairDevicesSkeletonModel :
    ViewBindingEpoxyModelWithHolder<AccessPairDeviceLoadingBinding>() {

    /**
     * -1 means unset, so bind keeps the layout's own background; any other value is applied as a
     * background resource.
     */
    var layoutBg: Int = -1

    override fun AccessPairDeviceLoadingBinding.bind() {
        if (layoutBg != -1) {
            root.setBackgroundResource(layoutBg)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_pair_device_loading
    }
}
