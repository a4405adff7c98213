/*
 * Binds one Policy to a swipeable list row. The attributes set the name, the location tip, the
 * active or inactive dot, the default label, the divider and the background. The click and delete
 * listeners go on the content and delete views. Swiping is enabled only when deleteAble is true,
 * and the optional itemManager is given each bound row with its model id.
 */
package com.ui.policy.ui.policy.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ui.policy.R
import com.ui.policy.databinding.PolicyItemBinding
import com.privovio.basebusiness.utils.PolicyUtils
import com.privovio.data.models.policy.Policy
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class PolicyModel : ViewBindingEpoxyModelWithHolder<PolicyItemBinding>() {


    @EpoxyAttribute
    var policy: Policy? = null

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var deleteListener: View.OnClickListener? = null

    /**
     * Nullable, and a null value is treated as false when binding.
     */
    @EpoxyAttribute
    var deleteAble: Boolean? = false

    @EpoxyAttribute
    var showDivider: Boolean = true

    @EpoxyAttribute
    var supportPolicyAllLocation: Boolean = false

    @EpoxyAttribute
    var itemManager: EpoxySwipeItemManagerImpl? = null

    /**
     * When null, bind falls back to the shared white item background.
     */
    @EpoxyAttribute
    var layoutBg: Int? = null

    override fun PolicyItemBinding.bind() {
        val context = root.context
        tvName.text = policy?.showName
        content.setOnClickListener(clickListener)
        llDelete.setOnClickListener(deleteListener)
        val text = PolicyUtils.fetchPolicyLocationsTip(context, policy, supportPolicyAllLocation)
        tvLocation.text = text
        // The location line is hidden when the tip text is blank.
        tvLocation.isVisible = text.isNotBlank()
        divider.isVisible = showDivider
        // Only isActive() returning true gives the green dot; a null policy or an inactive one
        // gets grey.
        val drawableRes = if (policy?.isActive() == true) {
            com.ui.policy.R.drawable.shape_green_point
        } else {
            com.ui.policy.R.drawable.shape_grey_point
        }
        tvDefaultLabel.isVisible = policy?.isDefaultPolicy() == true
        viewPoint.background =
            ContextCompat.getDrawable(context, drawableRes)
        // The layout is closed first so a recycled row that was left swiped open comes back
        // closed.
        swipeLayout.close()
        swipeLayout.isSwipeEnabled = (deleteAble ?: false)
        root.setBackgroundResource(layoutBg ?: com.privovio.basebusiness.R.drawable.bg_rectangle_white_item)
        itemManager?.bind(root, id())
    }

    override fun getDefaultLayout(): Int = R.layout.policy_item
}
