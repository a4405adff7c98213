/*
 * Builds a bottom-sheet chooser with an optional title, a list of tappable rows and a cancel
 * button. The Builder collects SelectItem rows, and addItem resolves each row's text color from an
 * optional STATE at that moment. build() hands the whole Builder to the private constructor, and
 * show() chains build().show(). When the dialog inflates, initView rebuilds the row container from
 * the builder's list, so items added after the dialog is built only appear if initView runs again.
 */
package com.privovio.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.privovio.basebusiness.R
import com.privovio.basebusiness.base.BottomDialogWithBinding
import com.privovio.basebusiness.databinding.DialogBottomChooseBinding
import com.privovio.basebusiness.databinding.DialogBottomChooseItemBinding
import com.privovio.basebusiness.extensions.setNoTextBold
import com.privovio.basebusiness.extensions.setTextBold

class SelectDialog2 private constructor(
    private val builder: Builder
) : BottomDialogWithBinding<DialogBottomChooseBinding>(builder.context, R.style.TranBottomSheet) {

    override fun createBinding(inflater: LayoutInflater): DialogBottomChooseBinding {
        return DialogBottomChooseBinding.inflate(inflater)
    }

    override fun initView() {
        // Clearing the container first means a repeated initView call replaces the rows instead of
        // appending duplicates.
        binding.llValue.removeAllViews()
        val title = builder.title
        binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
        // The title divider mirrors the title, so it is hidden whenever the title is null.
        binding.dividerTitle.visibility = if (binding.title.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (title != null) {
            binding.title.text = title.text
            title.setupTextColor(binding.title)
        }
        builder.list.forEachIndexed { index, item ->
            val itemBinding = DialogBottomChooseItemBinding.inflate(
                LayoutInflater.from(context),
                binding.llValue,
                false
            )
            // Only the last row hides its divider; with three items, indices 0 and 1 show one and
            // index 2 does not.
            itemBinding.divider.visibility = if (index != builder.list.lastIndex) View.VISIBLE else View.GONE
            itemBinding.tvValue.text = item.text
            if (item.bold) {
                itemBinding.tvValue.setTextBold()
            } else {
                itemBinding.tvValue.setNoTextBold()
            }
            item.setupTextColor(itemBinding.tvValue)
            // isSelect is nullable, so both null and false hide the selection mark.
            itemBinding.selectStatus.visibility = if (item.isSelect == true) View.VISIBLE else View.GONE
            // The item's listener runs before dismiss(); a row with a null listener still closes
            // the dialog when tapped.
            itemBinding.root.setOnClickListener {
                item.clickListener?.onClick(it)
                dismiss()
            }
            binding.llValue.addView(itemBinding.root)
        }
        if (builder.cancelBold) binding.tvCancel.setTextBold() else binding.tvCancel.setNoTextBold()
        binding.tvCancel.visibility = if (builder.hideCancel) View.GONE else View.VISIBLE
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    class Builder(val context: Context) {
        var title: SelectItem? = null
            private set
        var cancelBold: Boolean = false
            private set
        var hideCancel: Boolean = false
            private set

        internal val list: MutableList<SelectItem> = ArrayList()

        /**
         * The state-based color overwrites any textColor already set on the item, and it changes
         * that same item instance because textColor is a var; a null state leaves it untouched.
         */
        fun addItem(item: SelectItem, state: STATE?): Builder {
            list.add(item)
            item.setColorByState(context, state)
            return this
        }

        fun build(): SelectDialog2 {
            return SelectDialog2(this)
        }

        fun show() {
            build().show()
        }

        enum class STATE {
            ACTIVE,
            DELETE,
            DISABLE
        }
    }

    data class SelectItem(
        val text: String,
        val clickListener: View.OnClickListener? = null,
        val isSelect: Boolean? = null,
        var textColor: Int? = null,
        val bold: Boolean = false
    ) {
        /**
         * A null or zero textColor leaves the TextView's existing color in place.
         */
        fun setupTextColor(textView: TextView) {
            textColor?.takeIf { it != 0 }?.let {
                textView.setTextColor(it)
            }
        }

        /**
         * Each state maps to one color resource, resolved against the builder's context when the
         * item is added.
         */
        fun setColorByState(context: Context, state: Builder.STATE?) {
            if (state == null) return
            textColor = when (state) {
                Builder.STATE.ACTIVE -> ContextCompat.getColor(context, R.color.uum_action_action)
                Builder.STATE.DELETE -> ContextCompat.getColor(context, R.color.uum_action_delete)
                Builder.STATE.DISABLE -> ContextCompat.getColor(context, R.color.uum2_text_second)
            }
        }
    }

}
