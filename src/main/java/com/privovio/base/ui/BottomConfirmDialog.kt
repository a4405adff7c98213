/*
 * Presents a bottom sheet with a title, text content and an action button plus a cancel button.
 * Every setter except the two callback setters first calls checkCreate, which builds the dialog
 * when no binding exists yet, so it can be configured before it is shown. initView wires both
 * buttons. Each button runs its stored listener with the root view, clears it and dismisses the
 * dialog. The listeners are read only at click time, so they can be set in any order.
 */
package com.privovio.base.ui

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.base.BottomDialogWithBinding
import com.privovio.basebusiness.databinding.DialogBottomConfirmBinding

class BottomConfirmDialog(context: Context) :
    BottomDialogWithBinding<DialogBottomConfirmBinding>(context) {

    /**
     * Run when the cancel button is tapped, and then cleared.
     */
    private var mCancelCallbacks: View.OnClickListener? = null
    private var mConfirmCallbacks: View.OnClickListener? = null

    fun setActionColor(
        @ColorRes bgColor: Int,
        @ColorRes textColor: Int = R.color.uum_white,
        @DrawableRes bgRes: Int? = null
    ) {
        // Passing bgRes replaces the background outright. Otherwise the current background is only
        // tinted with bgColor. textColor is applied in both cases.
        checkCreate()
        if (bgRes == null) {
            binding.tvAction.backgroundTintList =
                ContextCompat.getColorStateList(context, bgColor)
        } else {
            // The tint is removed so the drawable keeps its own colours. bgColor is ignored on
            // this path.
            binding.tvAction.backgroundTintList = null
            binding.tvAction.background = ContextCompat.getDrawable(context, bgRes)
        }
        binding.tvAction.setTextColor(ContextCompat.getColor(context, textColor))
    }

    override fun createBinding(inflater: LayoutInflater): DialogBottomConfirmBinding =
        DialogBottomConfirmBinding.inflate(inflater)

    override fun initView() {
        binding.tvCancel.setOnClickListener {
            mCancelCallbacks?.onClick(binding.root)
            // Clearing the listener after use means a second tap cannot run it again.
            mCancelCallbacks = null
            dismiss()
        }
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

    fun setTitleCompact(
        title: CharSequence? = null, @StringRes titleRes: Int = 0
    ) {
        checkCreate()

        // A titleRes of 0 means no resource is given. A non-zero resource takes priority over
        // title, so setTitleCompact("Hi", R.string.x) shows R.string.x.
        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes)
        } else {
            binding.tvTitle.setText(title)
        }
    }

    fun setContent(
        content: String? = null,
        @StringRes contentRes: Int = 0
    ) {
        checkCreate()
        // When both arguments are missing, the existing content text is left unchanged.
        if (content == null && contentRes == 0) {
            return
        }
        // Newlines are turned into <br /> before the HTML is parsed, so "a\nb" still shows as two
        // lines.
        val spanned =
            content?.let { Html.fromHtml(it.replace("\n", "<br />")) }
        // A non-zero contentRes takes priority over the HTML-parsed string.
        if (contentRes != 0) {
            binding.tvContent.setText(contentRes)
        } else {
            binding.tvContent.text = spanned
        }
    }

    fun setContentColor(@ColorRes integer: Int?) {
        // A null colour returns without building the dialog or changing the text colour.
        integer?.let {
            checkCreate()
            binding.tvContent.setTextColor(ContextCompat.getColor(context, integer))
        }
    }

    fun setSpannableContent(spannableString: Spannable?) {
        checkCreate()
        // A null argument still builds the dialog but leaves the content unchanged.
        spannableString ?: return
        binding.tvContent.text = spannableString
        // Without LinkMovementMethod, clickable spans in the text would not respond to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    fun setActionText(action: String? = null, @StringRes actionRes: Int = 0) {
        checkCreate()
        if (actionRes != 0) {
            binding.tvAction.setText(actionRes)
        } else {
            binding.tvAction.text = action
        }
    }

    fun setCancelText(cancel: String? = null, @StringRes cancelRes: Int = 0) {
        checkCreate()
        if (cancelRes != 0) {
            binding.tvCancel.setText(cancelRes)
        } else {
            binding.tvCancel.text = cancel
        }
    }

    fun setActionIsVisible(confirmIsVisible: Boolean = true, cancelIsVisible: Boolean = true) {
        checkCreate()
        binding.tvAction.isVisible = confirmIsVisible
        binding.tvCancel.isVisible = cancelIsVisible
    }

    fun setTitleIsVisible(isVisible: Boolean) {
        checkCreate()
        binding.tvTitle.isVisible = isVisible
    }

    fun setCallback(callback: View.OnClickListener?) {
        this.mConfirmCallbacks = callback
    }

    fun setCancelCallback(callback: View.OnClickListener?) {
        this.mCancelCallbacks = callback
    }

    /**
     * The dialog is built only once. Later calls find mBinding set and do nothing.
     */
    private fun checkCreate() {
        if (mBinding == null) {
            create()
        }
    }

    fun setContentGravity(gravity: Int) {
        checkCreate()
        binding.tvContent.gravity = gravity
    }
}
