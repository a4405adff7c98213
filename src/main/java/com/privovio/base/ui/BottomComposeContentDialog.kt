/*
 * Shows a bottom dialog whose body is Compose content and whose title, confirm button and close
 * icon come from a view binding. Each setter calls checkCreate first, so the dialog can be set up
 * before it is shown. Clicking confirm, cancel or close runs that button's stored callback with
 * the root view, clears it and dismisses the dialog.
 */
package com.privovio.base.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.privovio.basebusiness.R
import com.privovio.basebusiness.base.BottomDialogWithBinding
import com.privovio.basebusiness.databinding.DialogBottomCustomComposeContentDialogBinding
import com.privovio.basebusiness.ui.compose.AccessTheme

/**
 * Compose内容的弹窗
 */
class BottomComposeContentDialog(context: Context) : BottomDialogWithBinding<DialogBottomCustomComposeContentDialogBinding>(context) {

    /**
     * Callbacks are nulled after they run, so each one fires at most once until it is set again.
     */
    private var mConfirmCallbacks: View.OnClickListener? = null
    private var mCancelCallbacks: View.OnClickListener? = null
    private var mCloseCallbacks: View.OnClickListener? = null


    fun setConfirmButtonColor(
        bgColor: Int,
        textColor: Int = R.color.uum_white,
        bgRes: Int? = null
    ) {
        // bgColor and textColor are color resource ids. When bgRes is given, the tint is cleared
        // so the drawable keeps its own colors, and bgColor is not used.
        checkCreate()
        if (bgRes == null) {
            binding.tvConfirm.backgroundTintList =
                ContextCompat.getColorStateList(context, bgColor)
        } else {
            binding.tvConfirm.backgroundTintList = null
            binding.tvConfirm.background = ContextCompat.getDrawable(context, bgRes)
        }
        binding.tvConfirm.setTextColor(ContextCompat.getColor(context, textColor))
    }

    override fun createBinding(inflater: LayoutInflater) =
        DialogBottomCustomComposeContentDialogBinding.inflate(inflater)

    override fun initView() {
        // The callback runs before dismiss, and it is cleared so a second click cannot run it
        // again.
        binding.tvConfirm.setOnClickListener {
            mConfirmCallbacks?.onClick(binding.root)
            mConfirmCallbacks = null
            dismiss()
        }

        binding.tvCancel.setOnClickListener {
            mCancelCallbacks?.onClick(binding.root)
            mCancelCallbacks = null
            dismiss()
        }

        binding.ivClose.setOnClickListener {
            mCloseCallbacks?.onClick(binding.root)
            mCloseCallbacks = null
            dismiss()
        }
    }


    override fun setTitle(titleId: Int) = setTitleCompact(titleRes = titleId)

    override fun setTitle(title: CharSequence?) = setTitleCompact(title = title)

    fun setTitleCompact(title: CharSequence? = null, @StringRes titleRes: Int = 0) {

        checkCreate()
        // A non-zero resource id takes priority over the title text; with both left at their
        // defaults, the title is set to null.
        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes)
        } else {
            binding.tvTitle.text = title
        }

    }

    fun setComposeViewContent(contentView: @Composable () -> Unit) {
        checkCreate()
        // The content is wrapped in AccessTheme so it picks up the app theme.
        binding.composeViewContent.setContent {
            AccessTheme {
                contentView()
            }
        }
    }

    fun setConfirmButtonText(action: String? = null, @StringRes actionRes: Int = 0) {
        checkCreate()
        // Same rule as the title: a non-zero actionRes wins over action.
        if (actionRes != 0) {
            binding.tvConfirm.setText(actionRes)
        } else {
            binding.tvConfirm.text = action
        }
    }

    fun setCloseButtonVisible(isVisible: Boolean) {
        checkCreate()
        binding.ivClose.isVisible = isVisible
    }

    fun setConfirmCallback(callback: View.OnClickListener?) {
        mConfirmCallbacks = callback
    }

    fun setCancelCallback(callback: View.OnClickListener?) {
        mCancelCallbacks = callback
    }

    /**
     * Creates the dialog only when no binding exists yet, so the views can be used before show and
     * are not built twice.
     */
    private fun checkCreate() {
        if (mBinding == null) {
            create()
        }
    }
}
