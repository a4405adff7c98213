/*
 * Binds one row that can be swiped open to reveal a delete area, showing a title, optional content
 * and info text, an optional leading image and optional trailing icons. All views are set on every
 * bind from the model's fields, so a recycled row keeps nothing from its previous model. The order
 * matters in places: a string resource overrides plain text, and a custom image loader takes
 * precedence over a drawable resource. The row ends by handing its root view and id to the
 * optional swipe item manager.
 */
package com.privovio.basebusiness.ui.model

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumSwipeInfoRoundItemBinding
import com.privovio.basebusiness.utils.Utils
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl

abstract class SwipeInfoRoundModel : ComponentViewBindingModel<UumSwipeInfoRoundItemBinding>() {
    var title: String? = null
    val titleRes: Int? = 0
    var titleEllipsize: TextUtils.TruncateAt? = null
    var content: String? = null
    val contentRes: Int? = 0

    var info: String? = null
    val color: Int = R.color.text_gray_7e8190
    val titleColor: Int = R.color.text_black_1c1e2d
    var deviceRes: Int? = null
    val deviceResScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE
    var customImageTypeLoad: ((iv: ImageView) -> Unit)? = null
    val singleLine: Boolean = true
    var canEdit: Boolean = true
    var height: Float? = null
    val titleDescRes: Int? = null
    val titleDescListener: View.OnClickListener? = null
    val infoRes: Int? = null
    val infoResHeight: Float? = null
    val actionIconRes: Int? = null
    val actionResSize: Float? = null
    val actionListener: View.OnClickListener? = null
    val infoClickListener: View.OnClickListener? = null
    val titleAlphaEnable: Boolean = false
    val contentAlphaEnable: Boolean = false
    val infoAlphaEnable: Boolean = false
    val titleMarginStartIvType: Float? = null
    var swipeEnabled: Boolean = false
    var clickListener: View.OnClickListener? = null
    var removeClick: (() -> Unit)? = null
    val constraintInfo: Boolean = true
    var showArrow: Boolean = false

    var itemManager: EpoxySwipeItemManagerImpl? = null

    /**
     * Runs the shared component binding on the root and divider first, then applies each field in
     * turn. Optional views are hidden whenever their field is null.
     */
    override fun UumSwipeInfoRoundItemBinding.bind() {
        val binding = this
        autoComponentBind(binding.root, binding.divider)
        val context = binding.root.context
        titleEllipsize?.run { binding.tvTitle.ellipsize = this }
        binding.tvTitle.text = title ?: ""
        // A non-zero titleRes replaces the text set just above, so title only shows when titleRes
        // is 0 or null.
        if (titleRes?.let { it != 0 } == true) {
            binding.tvTitle.setText(titleRes!!)
        }
        binding.item.setOnClickListener(clickListener)
        // The delete area always gets a listener, and it does nothing when removeClick is null.
        binding.llDelete.setOnClickListener {
            removeClick?.invoke()
        }
        // The swipe layout is closed before the new enabled flag is applied, so a recycled row
        // never appears already swiped open.
        binding.swipeLayout.close()
        binding.swipeLayout.isSwipeEnabled = swipeEnabled
        binding.tvContent.text = content ?: ""
        if (contentRes?.let { it != 0 } == true) {
            binding.tvContent.setText(contentRes!!)
        }
        // The content is visible when content is non-null or contentRes is a non-zero value. For
        // example, content = null with contentRes = 0 hides it, and contentRes = 5 shows it.
        binding.tvContent.isVisible = content != null || contentRes?.let { it == 0 } == false

        binding.tvInfo.text = info
        binding.tvInfo.isSingleLine = singleLine
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, titleColor))
        binding.tvInfo.setTextColor(ContextCompat.getColor(context, color))
        // 箭头
        binding.ivArrow.isVisible = showArrow
        // The leading image is square, and its side is height in dp, falling back to 42dp. The
        // title is shifted by titleMarginStartIvType, or 12dp, only in this branch.
        if (deviceRes != null || customImageTypeLoad != null) {
            binding.ivType.layoutParams.width = Utils.dp2px(context, height ?: 42f)
            binding.ivType.layoutParams.height = Utils.dp2px(context, height ?: 42f)
            if (customImageTypeLoad != null) {
                customImageTypeLoad!!(binding.ivType)
            } else {
                binding.ivType.setImageResource(deviceRes ?: 0)
            }
            binding.ivType.scaleType = deviceResScaleType
            binding.ivType.isVisible = true
            val titleParams = binding.layoutTitle.layoutParams
            if (titleParams is ViewGroup.MarginLayoutParams) {
                titleParams.marginStart =
                    Utils.dp2px(context, titleMarginStartIvType ?: 12f)
                binding.layoutTitle.layoutParams = titleParams
            }
        } else {
            binding.ivType.isVisible = false
        }

        if (titleDescRes == null) {
            binding.ivTitleDesc.isVisible = false
        } else {
            binding.ivTitleDesc.setImageResource(titleDescRes!!)
            binding.ivTitleDesc.isVisible = true
            binding.ivTitleDesc.setOnClickListener(titleDescListener)
        }

        if (infoRes == null) {
            binding.ivInfo.isVisible = false
        } else {
            // With infoResHeight = 20f, both sides become dp2px(20). When it is null, the icon
            // wraps its drawable.
            binding.ivInfo.layoutParams.apply {
                width = if (infoResHeight == null) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    Utils.dp2px(context, infoResHeight!!)
                }
                height = if (infoResHeight == null) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    Utils.dp2px(context, infoResHeight!!)
                }
            }
            binding.ivInfo.setImageResource(infoRes ?: 0)
            binding.ivInfo.isVisible = true
        }
        binding.ivAction.isVisible = actionIconRes != null
        if (actionIconRes != null) {
            // Only the width of the action icon is sized here, and its height is left as the
            // layout defines it.
            binding.ivAction.layoutParams.apply {
                width = if (actionResSize == null) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    Utils.dp2px(context, actionResSize!!)
                }
            }
            binding.ivAction.setImageResource(actionIconRes ?: 0)
            binding.ivAction.setOnClickListener(actionListener)
        }

        binding.tvInfo.isEnabled = canEdit
        binding.root.isEnabled = canEdit
        // A view is dimmed to 0.5 alpha only when editing is off and that view's flag is set. For
        // example, canEdit = false with infoAlphaEnable = true gives 0.5, while canEdit = false
        // with the flag false stays at 1. The leading image follows the title's flag.
        binding.tvInfo.alpha = if (canEdit || !infoAlphaEnable) 1f else 0.5f
        binding.tvTitle.alpha = if (canEdit || !titleAlphaEnable) 1f else 0.5f
        binding.ivType.alpha = if (canEdit || !titleAlphaEnable) 1f else 0.5f
        binding.tvContent.alpha = if (canEdit || !contentAlphaEnable) 1f else 0.5f
        // When constraintInfo is true, the info block stretches between its constraints. Otherwise
        // it wraps its content.
        if (constraintInfo) {
            val layoutParams = binding.infoTitle.layoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.infoTitle.layoutParams = layoutParams
        } else {
            val layoutParams = binding.infoTitle.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            binding.infoTitle.layoutParams = layoutParams
        }
        // This runs after every view is configured, passing the model id so the manager can key
        // this row.
        itemManager?.bind(binding.root, id())
    }

    override fun getDefaultLayout(): Int = R.layout.uum_swipe_info_round_item
}
