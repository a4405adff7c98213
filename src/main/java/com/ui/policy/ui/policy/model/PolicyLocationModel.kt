/*
 * Epoxy model that fills one location row from its attributes: the name and icon, a tip line that
 * is hidden when empty, and a delete button inside a swipe layout. Swiping is allowed only when
 * deleteAble is true. On each bind the swipe layout is closed and the row is passed to the shared
 * swipe manager.
 */
package com.ui.policy.ui.policy.model

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.ui.policy.R
import com.ui.policy.databinding.PolicyLocationItemBinding
import com.privovio.basebusiness.ui.model.ComponentViewBindingModel
import com.privovio.data.models.device.Device
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl

abstract class PolicyLocationModel : ComponentViewBindingModel<PolicyLocationItemBinding>() {


    @EpoxyAttribute
    var deleteAble: Boolean? = false

    @EpoxyAttribute
    var info: String? = null

    @EpoxyAttribute
    var infoRes: Int? = null

    @EpoxyAttribute
    var locationTip: String? = null

    @EpoxyAttribute
    var deleteListener: View.OnClickListener? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var itemManager: EpoxySwipeItemManagerImpl? = null

    val device: Device? = null

    override fun PolicyLocationItemBinding.bind() {
        root.let {
            autoComponentBind(it, divider)

            tvName.text = info
            tvTip.text = locationTip
            // A null, empty or whitespace-only tip hides the line, so the row has no blank gap.
            tvTip.visibility = if (locationTip.isNullOrBlank()) View.GONE else View.VISIBLE
            // With no infoRes this passes resource id 0 instead of a real drawable.
            ivType.setImageResource(infoRes ?: 0)
            llDelete.setOnClickListener(deleteListener)
            // A recycled view can still be open from its previous item, so it is closed before
            // swiping is set up again.
            swipeLayout.close()
            swipeLayout.isSwipeEnabled = deleteAble ?: false
            // The manager is marked DoNotHash, so it is left out of Epoxy's equality diff; here it
            // gets the row view and this model's id.
            itemManager?.bind(root, id())
        }
    }

    override fun getDefaultLayout(): Int = R.layout.policy_location_item

}
