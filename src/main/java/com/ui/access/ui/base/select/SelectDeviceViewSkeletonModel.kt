/*
 * Epoxy model that inflates the select-device shimmer layout. Its bind body is empty, so the view
 * is shown exactly as inflated.
 */
package com.ui.access.ui.base.select

import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessFragemntSelectDeviceShimmerBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class SelectDeviceViewSkeletonModel : ViewBindingEpoxyModelWithHolder<AccessFragemntSelectDeviceShimmerBinding>() {
    override fun getDefaultLayout(): Int = R.layout.access_fragemnt_select_device_shimmer

    override fun AccessFragemntSelectDeviceShimmerBinding.bind() {
    }
}
