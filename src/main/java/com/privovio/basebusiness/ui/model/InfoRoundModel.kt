/*
 * An Epoxy list-row model that copies its annotated attributes onto the views of
 * UumInfoRoundItemBinding: a title, an optional subtitle, trailing info text, up to six small info
 * icons, a leading icon or avatar, an optional action icon and an arrow. Epoxy fills the
 * attributes and then calls bind. For most child views, bind sets text, visibility, size, listener
 * and alpha on each call, based only on the current attribute values. initInfo applies the same
 * sizing and tap routing to each of the six info icon slots. getDefaultLayout names the layout
 * Epoxy inflates for this model.
 */
package com.privovio.basebusiness.ui.model

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumInfoRoundItemBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.setClickWithFocusable
import com.privovio.basebusiness.utils.Utils

@EpoxyModelClass
abstract class InfoRoundModel : ComponentViewBindingModel<UumInfoRoundItemBinding>() {

    @EpoxyAttribute
    var title: String? = null

    /**
     * Defaults to 0, and bind treats 0 the same as null, meaning no resource; a nonzero id
     * replaces title because setText(resId) runs after the string is set.
     */
    @EpoxyAttribute
    var titleRes: Int? = 0

    @EpoxyAttribute
    var content: String? = null

    /**
     * Only a nonzero id counts toward showing the content line.
     */
    @EpoxyAttribute
    var contentRes: Int? = 0

    @EpoxyAttribute
    var showArrow: Boolean = false

    @EpoxyAttribute
    var hideDivider: Boolean = false

    /**
     * A color resource id resolved with ContextCompat.getColor, not an ARGB value; it colors the
     * info text.
     */
    @EpoxyAttribute
    var color: Int = R.color.neutral8

    @EpoxyAttribute
    var titleColor: Int = R.color.text_black_1c1e2d

    @EpoxyAttribute
    var deviceRes: Int? = null

    @EpoxyAttribute
    var deviceResScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_INSIDE

    @EpoxyAttribute
    var titleDescRes: Int? = null

    /**
     * Given in dp and used for both width and height of the title description icon.
     */
    @EpoxyAttribute
    var ivTitleDescHeight: Int? = null

    /**
     * Assigned to marginStart as given, with no dp conversion, while the fallback is 4.dp.
     */
    @EpoxyAttribute
    var ivTitleDescMarginStart: Int? = null

    @EpoxyAttribute
    var infoRes0: Int? = null

    @EpoxyAttribute
    var infoRes: Int? = null

    @EpoxyAttribute
    var infoRes2: Int? = null

    @EpoxyAttribute
    var infoRes3: Int? = null

    @EpoxyAttribute
    var infoRes4: Int? = null

    @EpoxyAttribute
    var infoRes5: Int? = null

    /**
     * Side length in dp of the square leading icon; it falls back to 42.
     */
    @EpoxyAttribute
    var height: Float? = null

    @EpoxyAttribute
    var titleMarginStartIvType: Float? = null

    @EpoxyAttribute
    var infoResHeight: Float? = null

    @EpoxyAttribute
    var actionIconRes: Int? = null

    /**
     * Applied directly as tvTitle.maxWidth, so it is in pixels.
     */
    @EpoxyAttribute
    var maxWidth: Int? = null

    @EpoxyAttribute
    var actionResSize: Float? = null

    @EpoxyAttribute
    var info: String? = null

    @EpoxyAttribute
    var singleLine: Boolean = true

    @EpoxyAttribute
    var canEdit: Boolean = true

    @EpoxyAttribute
    var globalAlphaEnable: Boolean = false

    @EpoxyAttribute
    var infoAlphaEnable: Boolean = false

    @EpoxyAttribute
    var titleAlphaEnable: Boolean = false

    @EpoxyAttribute
    var contentAlphaEnable: Boolean = false

    @EpoxyAttribute
    var clickListener: View.OnClickListener? = null

    @EpoxyAttribute
    var actionListener: View.OnClickListener? = null

    @EpoxyAttribute
    var titleDescListener: View.OnClickListener? = null

    @EpoxyAttribute
    var infoClickListener: View.OnClickListener? = null

    /**
     * Gets the tapped icon and its drawable id, so one callback can serve all six info slots.
     */
    @EpoxyAttribute
    var infoResCallback: ((View, infoRes: Int) -> Unit)? = null

    @EpoxyAttribute
    var avatarImageTypeLoad: ((ImageView) -> Unit)? = null

    @EpoxyAttribute
    var customImageTypeLoad: ((ImageView) -> Unit)? = null

    /**
     * True makes the info label match its constraints; false lets it wrap its text.
     */
    @EpoxyAttribute
    var constraintInfo: Boolean = true

    @EpoxyAttribute
    var infoTypeface: Typeface? = null

    @EpoxyAttribute
    var shouldRootMargin: Boolean = false

    @EpoxyAttribute
    var enable: Boolean = true

    @EpoxyAttribute
    var infoGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL

    override fun UumInfoRoundItemBinding.bind() {
        autoComponentBind(root, null)
        val ctx = root.context

        // The text is cleared to an empty string before any resource is applied, so a recycled
        // view never keeps an old title.
        tvTitle.text = title ?: ""
        titleRes?.takeIf { it != 0 }?.let { tvTitle.setText(it) }

        tvContent.text = content ?: ""
        contentRes?.takeIf { it != 0 }?.let { tvContent.setText(it) }

        // 显示最大值
        maxWidth?.let { tvTitle.maxWidth = it }

        // A non-null but empty content still shows the line; content = null with contentRes = 0
        // hides it. Title padding is 5dp with content and 12dp without.
        val showTvContent = content != null || (contentRes != null && contentRes != 0)
        tvContent.isVisible = showTvContent
        titleFlow.setPaddingTop(if(showTvContent) 5.dp else 12.dp)
        titleFlow.setPaddingBottom(if(showTvContent) 5.dp else 12.dp)

        // Null and "" both hide the info text.
        tvInfo.isVisible = !info.isNullOrEmpty()
        tvInfo.text = info

        tvInfo.isSingleLine = singleLine
        tvInfo.gravity = infoGravity

        tvTitle.setTextColor(ContextCompat.getColor(ctx, titleColor))
        tvInfo.setTextColor(ContextCompat.getColor(ctx, color))
        tvInfo.setTypeface(infoTypeface)

        ivArrow.isVisible = showArrow
        divider.isVisible = !hideDivider
        // The avatar is shown only when a loader is supplied; the loader fills the image itself.
        avatarImageTypeLoad?.let {
            ivAvatar.isVisible = true
            it.invoke(ivAvatar)
        } ?: kotlin.run {
            ivAvatar.isVisible = false
        }

        // When customImageTypeLoad is set it wins over deviceRes, which is then ignored.
        if (deviceRes != null || customImageTypeLoad != null) {
            val deviceParams = ivType.layoutParams
            deviceParams.width = Utils.dp2px(ctx, height ?: 42f)
            deviceParams.height = Utils.dp2px(ctx, height ?: 42f)

            customImageTypeLoad?.let {
                it.invoke(ivType)
            } ?: kotlin.run {
                ivType.setImageResource(deviceRes ?: 0)
            }
            ivType.scaleType = deviceResScaleType
            ivType.isVisible = true

            val layoutParams = titleFlow.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams ) {
                // Shifts the title block right of the icon, by 12dp unless titleMarginStartIvType
                // is given.
                layoutParams.marginStart = Utils.dp2px(ctx, titleMarginStartIvType ?: 12f)
                titleFlow.layoutParams = layoutParams
            }

        } else {
            ivType.isVisible = false
        }

        // title desc
        if (titleDescRes == null) {
            ivTitleDesc.isVisible = false
        } else {
            with(ivTitleDesc.layoutParams) {
                // Without a size the icon wraps its drawable in both directions.
                width = ivTitleDescHeight?.dp ?: ViewGroup.LayoutParams.WRAP_CONTENT
                height = ivTitleDescHeight?.dp ?: ViewGroup.LayoutParams.WRAP_CONTENT
                if (this is ViewGroup.MarginLayoutParams) {
                    marginStart = ivTitleDescMarginStart ?: 4.dp
                    ivTitleDesc.layoutParams = this
                }
            }
            ivTitleDesc.setImageResource(titleDescRes ?: 0)
            ivTitleDesc.isVisible = true
            ivTitleDesc.isEnabled = canEdit
            ivTitleDesc.setOnClickListener(titleDescListener)
        }

        // Each slot is handled alone; a null id hides just that slot.
        initInfo(ctx, ivInfo0, infoRes0)
        initInfo(ctx, ivInfo, infoRes)
        initInfo(ctx, ivInfo2, infoRes2)
        initInfo(ctx, ivInfo3, infoRes3)
        initInfo(ctx, ivInfo4, infoRes4)
        initInfo(ctx, ivInfo5, infoRes5)
        ivAction.isVisible = actionIconRes != null
        if (actionIconRes != null) {
            with(ivAction.layoutParams) {
                // Only the width is set here; the height keeps the layout's value.
                width = actionResSize?.let { Utils.dp2px(ctx, it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                ivAction.setImageResource(actionIconRes ?: 0)
            }
            ivAction.setOnClickListener(actionListener)
        }

        // Dims each direct child to half when disabled. The alpha assignments below run afterwards
        // and replace this value on any of those five views.
        for (index in 0 until root.childCount) {
            root.getChildAt(index).alpha = if (enable) {
                1.0f
            } else {
                .5f
            }
        }
        tvInfo.isEnabled = canEdit
        tvInfo.setClickWithFocusable(infoClickListener)

        // For example, canEdit = false with infoAlphaEnable = true gives 0.5; globalAlphaEnable
        // forces 0.5 regardless of canEdit.
        tvInfo.alpha = if ((!canEdit && infoAlphaEnable) || globalAlphaEnable) .5f else 1.0f
        tvTitle.alpha = if ((!canEdit && titleAlphaEnable) || globalAlphaEnable) .5f else 1.0f
        // The leading icon follows the title's flag, not a flag of its own.
        ivType.alpha = if ((!canEdit && titleAlphaEnable) || globalAlphaEnable) .5f else 1.0f
        tvContent.alpha = if ((!canEdit && contentAlphaEnable) || globalAlphaEnable) .5f else 1.0f
        // Written as the negation of the tvContent condition, so the arrow dims exactly when the
        // content line does.
        ivArrow.alpha = if ((canEdit || !contentAlphaEnable) && !globalAlphaEnable) 1.0f else 0.5f

        // 调整 label 宽度：受约束时为 0，否则自适应
        (infoTitle.layoutParams as ConstraintLayout.LayoutParams).also {
            if (constraintInfo) {
                // A width of 0 means match constraints in ConstraintLayout.
                it.width = 0
            } else {
                it.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            }

            // 调整 info 与 arrow 的间距
            if (showArrow && actionIconRes == null) {
                // goneEndMargin applies only while the view this label is end-constrained to is
                // gone, so it sets the gap left beside the arrow.
                it.goneEndMargin = 5.dp
            } else {
                it.goneEndMargin = 16.dp
            }
            infoTitle.layoutParams = it
        }

        if (shouldRootMargin) {
            // The cast requires the root's parent to be a RecyclerView, as it is when Epoxy hosts
            // the row.
            val margin = root.context.resources.getDimension(R.dimen.page_horizontal_space).toInt()

            (root.layoutParams as RecyclerView.LayoutParams).also {
                it.marginStart = margin
                it.marginEnd = margin
            }
        }

        // With canEdit false the row ignores taps and clickListener is not attached.
        root.isClickable = canEdit
        if (canEdit) {
            root.setClickWithFocusable(clickListener)
        }
    }

    /**
     * Null hides the slot and returns early, so no size or listener is set for it.
     */
    private fun initInfo(ctx: Context, ivInfo: ImageView, infoRes: Int?) {
        if (infoRes == null) {
            ivInfo.isVisible = false
            return
        }
        with(ivInfo.layoutParams) {
            // infoResHeight is in dp and sizes the icon as a square.
            width = infoResHeight?.let { Utils.dp2px(ctx, it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            height = infoResHeight?.let { Utils.dp2px(ctx, it) } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            ivInfo.setImageResource(infoRes)
        }

        // The callback is looked up at tap time, so a null callback makes the tap do nothing.
        ivInfo.setOnClickListener { infoResCallback?.invoke(ivInfo, infoRes) }
        ivInfo.isVisible = true
    }

    /**
     * Epoxy inflates this layout for the model unless a layout is set on the model.
     */
    override fun getDefaultLayout(): Int = R.layout.uum_info_round_item
}
