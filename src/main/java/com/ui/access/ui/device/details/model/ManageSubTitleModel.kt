/*
 * Epoxy header row whose three labels come from string resource ids, where 0 means no text. The
 * first two labels are set only for non-zero ids, and the third is also hidden when its id is 0.
 */
package com.ui.access.ui.device.details.model

import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailManageSubTitleItemBinding
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class ManageSubTitleModel : ViewBindingEpoxyModelWithHolder<AccessDeviceDetailManageSubTitleItemBinding>() {
    @EpoxyAttribute
    var title1Res: Int = 0

    @EpoxyAttribute
    var title2Res: Int = 0

    @EpoxyAttribute
    var title3Res: Int = 0

    override fun AccessDeviceDetailManageSubTitleItemBinding.bind() {
        // setText with a resource id of 0 would fail lookup, so a 0 id leaves the label as the
        // layout or a previous bind left it.
        if (title1Res != 0) {
            tvTitle1.setText(title1Res)
        }

        if (title2Res != 0) {
            tvTitle2.setText(title2Res)
        }

        if (title3Res != 0) {
            tvTitle3.visibility = View.VISIBLE
            tvTitle3.setText(title3Res)
        } else {
            tvTitle3.visibility = View.GONE
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.access_device_detail_manage_sub_title_item
    }
}
