/*
 * Presents a bottom sheet with a title, a caller-supplied content view and a single action button.
 * Most setters call checkCreate first, so the binding exists before its views are changed and the
 * dialog can be configured before show. initView makes the action button run the stored listener
 * with the root view, clear it, and dismiss the dialog. The class is open, so subclasses can reuse
 * these setters.
 */
package com.privovio.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.base.BottomDialogWithBinding
import com.privovio.basebusiness.databinding.DialogBottomCustomContentConfirmBinding

open class BottomCustomConfirmDialog(context: Context) :
    BottomDialogWithBinding<DialogBottomCustomContentConfirmBinding>(context) {

    /**
     * Run once when the action button is tapped, and then cleared.
     */
    private var mConfirmCallbacks: View.OnClickListener? = null

    fun setActionColor(
        @ColorRes bgColor: Int,
        @ColorRes textColor: Int = R.color.uum_white,
        @DrawableRes bgRes: Int? = null
    ) {
        checkCreate()
        // Without bgRes, the current background is tinted with bgColor. With bgRes, the drawable
        // replaces the background and bgColor is ignored.
        if (bgRes == null) {
            binding.tvAction.backgroundTintList =
                ContextCompat.getColorStateList(context, bgColor)
        } else {
            binding.tvAction.backgroundTintList = null
            binding.tvAction.background = ContextCompat.getDrawable(context, bgRes)
        }

        binding.tvAction.setTextColor(ContextCompat.getColor(context, textColor))
    }

    override fun createBinding(inflater: LayoutInflater): DialogBottomCustomContentConfirmBinding =
        DialogBottomCustomContentConfirmBinding.inflate(inflater)

    override fun initView() {
        // The listener is cleared after it runs, so a repeated tap cannot invoke it twice.
        binding.tvAction.setOnClickListener {
            mConfirmCallbacks?.onClick(binding.root)
            mConfirmCallbacks = null
            dismiss()
        }
    }

    override fun setTitle(@StringRes titleId: Int) {
        setTitleCompact(titleRes = titleId)
    }

    override fun setTitle(title: CharSequence?) {
        setTitleCompact(title = title)
    }

    fun setBackgroundColor(@ColorRes bgColor: Int?) {
        bgColor ?: return
        binding.root.setBackgroundColor(ContextCompat.getColor(context, bgColor))
    }

    fun setTitleCompact(
        title: CharSequence? = null, @StringRes titleRes: Int = 0
    ) {
        checkCreate()

        // A non-zero titleRes takes priority over title. A value of 0 means no resource.
        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes)
        } else {
            binding.tvTitle.setText(title)
        }
    }

    fun setContentLayout(contentView: View) {
        checkCreate()
        // Removing the old views first means the content area holds only the newest view. The view
        // passed in must not already have a parent, or addView throws.
        binding.layoutContent.removeAllViews()
        binding.layoutContent.addView(contentView)
    }

    fun setActionText(action: String? = null, @StringRes actionRes: Int = 0) {
        checkCreate()
        // A non-zero actionRes takes priority over the action string.
        if (actionRes != 0) {
            binding.tvAction.setText(actionRes)
        } else {
            binding.tvAction.text = action
        }
    }

    fun setTitleIsVisible(isVisible: Boolean) {
        checkCreate()
        binding.tvTitle.isVisible = isVisible
    }

    fun setActionIsVisible(isVisible: Boolean) {
        checkCreate()
        binding.tvAction.isVisible = isVisible
    }

    fun setCallback(callback: View.OnClickListener?) {
        this.mConfirmCallbacks = callback
    }

    /**
     * create() runs only while mBinding is still null, so repeated setter calls build the dialog
     * once.
     */
    private fun checkCreate() {
        if (mBinding == null) {
            create()
        }
    }

}
