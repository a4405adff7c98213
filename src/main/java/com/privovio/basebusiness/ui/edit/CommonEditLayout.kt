/*
 * Shows a labelled text field that checks its text against optional rules and can show an error
 * line beneath it. Assigning args fills the label, hint, text and input type, and attaches a
 * change listener. Each change is validated when rules exist and is always passed to callback.
 * initError does nothing while showErrorInfo is false, and switching it on re-checks the current
 * text at once. Showing the error also moves the label and switches the root to a taller fixed
 * height.
 */
package com.privovio.basebusiness.ui.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.CustomEditTextItemBinding
import com.privovio.basebusiness.extensions.dp
import com.privovio.basebusiness.extensions.onChange
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.Rule

class CommonEditLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val viewBinding: CustomEditTextItemBinding =
        CustomEditTextItemBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Backing value for args: the public setter also rebuilds the view, while reads come straight
     * from here.
     */
    private var _args: EditArgs? = null
    var args: EditArgs?
        set(value) {
            _args = value
            initView(value)
        }
        get() = _args

    /**
     * Setting this re-runs validation on the current text, so errors appear as soon as it becomes
     * true.
     */
    var showErrorInfo: Boolean = false
        set(value) {
            field = value
            refreshError()
        }

    var callback: Callback? = null

    var editAble = true
        set(value) {
            field = value
            viewBinding.etContent.isEnabled = value
        }


    private fun initView(args: EditArgs?) {
        // A null args leaves the current view unchanged.
        args ?: return
        val key = args.key
        val value = args.value
        val hint = args.hint
        val rules = args.rules
        val inputType = args.inputType
        viewBinding.apply {
            etContent.hint = hint
            tvName.text = key
            etContent.onChange {
                // With null rules, changes skip validation but still reach callback.
                rules?.let { ruleList -> initError(ruleList, it) }
                callback?.onTextChanged(it)
            }
            etContent.setTextAndCursor(value)
            etContent.inputType = inputType
        }


    }

    private fun refreshError() {
        // Null text and null rules become an empty string and an empty list, so initError always
        // gets non-null input.
        val content = viewBinding.etContent.text?.toString()?: ""
        val rules = _args?.rules?: emptyList()
        initError(rules, content)
    }


    private fun initError(rules: List<Rule>, content: String) {
        // While errors are hidden, no check runs and callback gets no onValidate call.
        if (!showErrorInfo) return
        val validate = Validator(content).apply {
            rules.forEach {
                addRule(it)
            }
        }.addErrorCallback {
            setTextViewErrorText(it)
            setTextViewErrorVisible(true)
        }.addSuccessCallback {
            setTextViewErrorVisible(false)
        }.check()
        // Passes the Boolean returned by check() to the callback.
        callback?.onValidate(validate)
    }

    private fun setTextViewErrorText(text: String) {
        viewBinding.tvError.text = text

    }

    private fun setTextViewErrorVisible(isVisible: Boolean) {
        val context = viewBinding.tvError.context
        viewBinding.tvError.visibility = if (isVisible) View.VISIBLE else View.GONE
        val params = viewBinding.root.layoutParams
        val height: Int

        if (isVisible) {
            // When the error is shown, the label is pinned 12dp from the top with its bottom
            // freed, which leaves room for the error line.
            viewBinding.tvName.updateLayoutParams<LayoutParams> {
                topToTop = LayoutParams.PARENT_ID
                topMargin = 12.dp
                bottomToBottom = LayoutParams.UNSET
            }
            height = context.resources.getDimensionPixelSize(R.dimen.uum_component_item_height_with_edit_v2_error_v2)
        } else {
            // When the error is hidden, the label is tied to both the top and bottom of the
            // parent, so it sits vertically centred.
            viewBinding.tvName.updateLayoutParams<LayoutParams> {
                topToTop = LayoutParams.PARENT_ID
                topMargin = 0
                bottomToBottom = LayoutParams.PARENT_ID
            }
            height = context.resources.getDimensionPixelSize(R.dimen.common_edit_height)

        }
        // Layout params are reassigned only when the height actually changes, which avoids
        // needless relayout requests.
        if (params.height != height) {
            params.height = height
            viewBinding.root.layoutParams = params
        }

    }

    interface Callback {
        fun onValidate(validate: Boolean)
        fun onTextChanged(text: String)
    }

    companion object
}
