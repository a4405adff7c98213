/*
 * Epoxy model for a key/value list row. Each bind fills the key and value texts, sets the
 * background, arrow, avatar and spacer margin, and chooses one of two interaction modes. In edit
 * mode a delete frame is shown and swiping is off. Otherwise the row may swipe to reveal a delete
 * button and may take a row click. All settings are read from the fields on every bind, so a
 * reused view is rebuilt from this model's state.
 */
package com.privovio.basebusiness.ui.model

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.daimajia.swipe.SwipeLayout
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumItemBinding
import com.privovio.basebusiness.extensions.getDp
import com.privovio.library.epoxy.EpoxySwipeItemManagerImpl
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder
import com.privovio.library.ui.base.EpoxyViewClickListener

abstract class ItemModel : ViewBindingEpoxyModelWithHolder<UumItemBinding>() {

    /**
     * A non-empty keyValue wins over keyRes, and 0 in keyRes means no resource.
     */
    var keyValue: String? = null
    var keyRes = 0
        private set
    var value: String? = null
    var valueRes = 0
        private set
    var valueColor = 0
        private set
    var editMode = false
        private set
    var needSelector = true
        private set
    var listener: EpoxyViewClickListener<ItemModel>? = null
    var delListener: EpoxyViewClickListener<ItemModel>? = null
        private set
    var hideArrow = false
    var swipeEnable = false
    var itemManager: EpoxySwipeItemManagerImpl? = null
        private set
    var marginRight = false
        private set
    /**
     * 0 leaves the value's line settings and padding as the layout gives them; any other number
     * turns on multi-line text with that cap.
     */
    var valueMaxLine = 0
        private set
    /**
     * -1 hides the avatar; any other value is used as a drawable resource id.
     */
    var drawableId = -1

    override fun UumItemBinding.bind() {
        val binding = this
        val resources = binding.root.resources
        // Value text comes from value, then valueRes, then nothing. For example, a null value with
        // valueRes set shows the resource text. With neither set, the text is cleared so a reused
        // view shows no old value.
        if (!TextUtils.isEmpty(value)) {
            binding.tvValue.text = value
        } else if (valueRes != 0) {
            binding.tvValue.setText(valueRes)
        } else {
            binding.tvValue.text = ""
        }
        if (valueColor != 0) {
            binding.tvValue.setTextColor(resources.getColor(valueColor))
        }
        val context = binding.root.context
        if (needSelector) {
            binding.root.background = context.resources.getDrawable(R.drawable.uum_list_selector, null)
        } else {
            binding.root.setBackgroundColor(context.resources.getColor(R.color.default_mode_bg))
        }
        if (!TextUtils.isEmpty(keyValue)) {
            binding.tvKey.text = keyValue
        } else if (keyRes != 0) {
            binding.tvKey.setText(keyRes)
        } else {
            binding.tvKey.text = ""
        }
        // In edit mode the delete frame takes the clicks, so swiping and the row click are turned
        // off.
        if (editMode) {
            binding.swipeLayout.isSwipeEnabled = false
            binding.frDel.visibility = View.VISIBLE
            binding.rlRoot.isClickable = false
            delListener?.let {
                // The model is set on the listener before it is attached, so a click reports this
                // model.
                it.setModel(this@ItemModel)
                binding.frDel.setOnClickListener(delListener)
            }
        } else {
            binding.frDel.visibility = View.GONE
            binding.swipeLayout.isSwipeEnabled = swipeEnable
            binding.swipeLayout.isClickToClose = true
            // The delete button behind the swipe gets the listener only when swiping is allowed.
            if (swipeEnable) {
                binding.swipeLayout.showMode = SwipeLayout.ShowMode.LayDown
                delListener?.let {
                    it.setModel(this@ItemModel)
                    binding.tvDelete.setOnClickListener(delListener)
                }
            }
            if (listener != null) {
                binding.rlRoot.isClickable = true
                listener?.setModel(this@ItemModel)
                binding.rlRoot.setOnClickListener(listener)
            } else {
                binding.rlRoot.isClickable = false
            }
        }
        binding.ivArrow.visibility = if (hideArrow) View.GONE else View.VISIBLE
        if (drawableId != -1) {
            binding.ivAvatar.visibility = View.VISIBLE
            binding.ivAvatar.setImageResource(drawableId)
        } else {
            binding.ivAvatar.visibility = View.GONE
        }
        if (valueMaxLine != 0) {
            binding.tvValue.maxLines = valueMaxLine
            binding.tvValue.setSingleLine(false)
            binding.tvValue.setPadding(
                binding.tvValue.paddingLeft,
                20,
                binding.tvValue.paddingRight,
                20
            )
        }
        (binding.spacer.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
            if (marginRight) 0 else getDp(15)
        // Registers the root with the swipe item manager under this model's id; skipped when no
        // manager is set.
        itemManager?.bind(binding.root, id())
    }

    override fun getDefaultLayout() = R.layout.uum_item
}
