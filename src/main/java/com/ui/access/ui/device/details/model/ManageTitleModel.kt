/*
 * Binds a section title row with an optional manage action. The manage text shows only when online
 * is true and hideManageButton is false. It is dimmed when canManage is false. It gets
 * manageClickListener only when both canManage and online hold. Otherwise its listener is cleared.
 */
package com.ui.access.ui.device.details.model

import android.view.View
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.access.R
import com.ui.access.databinding.AccessDeviceDetailManageTitleItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel

@EpoxyModelClass(layout = R.layout.access_device_detail_manage_title_item)
abstract class ManageTitleModel() : ComponentViewBindingModel<AccessDeviceDetailManageTitleItemBinding>() {

    override fun getDefaultLayout(): Int = R.layout.access_device_detail_manage_title_item
    @EpoxyAttribute
    var online: Boolean = true

    @EpoxyAttribute
    var clickable: Boolean = true

    @EpoxyAttribute
    @StringRes
    var titleRes: Int = 0

    @EpoxyAttribute
    @StringRes
    var manageRes: Int = 0

    @EpoxyAttribute
    var canManage: Boolean = false

    @EpoxyAttribute
    var hideManageButton: Boolean = false

    @EpoxyAttribute
    var manageClickListener: View.OnClickListener? = null

    override fun AccessDeviceDetailManageTitleItemBinding.bind() {
        autoComponentBind(root, null)
        root.isClickable = clickable
        // A zero resource id skips setText, so the view keeps whatever text it already shows.
        titleRes.takeIf { it != 0 }?.let {
            tvTitle.setText(it)
        }
        manageRes.takeIf { it != 0 }?.let {
            tvManage.setText(it)
        }
        // Visibility and clickability follow different rules. An online row without canManage
        // shows the text at half opacity but with no listener, so taps do nothing.
        tvManage.visibility = if (online && !hideManageButton) View.VISIBLE else View.GONE
        tvManage.alpha = if (canManage) 1f else 0.5f
        if (canManage && online) {
            tvManage.setOnClickListener(manageClickListener)
        } else {
            tvManage.setOnClickListener(null)
        }
    }
}
