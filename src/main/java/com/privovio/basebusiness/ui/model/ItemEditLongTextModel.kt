/*
 * Binds a multi-line text field row whose heights depend on itemHeight, with an error line driven
 * by optional validation rules. Each bind removes the watcher stored in the field's tag and
 * schedules or cancels a delayed keyboard show. It then sizes the row and field and fills in the
 * hint and text. Last, it attaches the caller's textWatcher and runs the rules against the bound
 * value.
 */
package com.privovio.basebusiness.ui.model

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumEditLongTextItemBinding
import com.privovio.basebusiness.extensions.addTextWatcher
import com.privovio.basebusiness.extensions.getDp
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class ItemEditLongTextModel : ViewBindingEpoxyModelWithHolder<UumEditLongTextItemBinding>() {

    @EpoxyAttribute
    var value: String? = null

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var inputType = InputType.TYPE_CLASS_TEXT

    @EpoxyAttribute
    var itemHeight: Int? = null

    @EpoxyAttribute
    var rules: List<Rule>? = null

    @EpoxyAttribute
    var showSoftInput: Boolean = false

    /**
     * DoNotHash: a new watcher instance alone does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var textWatcher: TextWatcher? = null

    private var toShowingSoftInput = false

    private val handler = Handler(Looper.getMainLooper())

    override fun UumEditLongTextItemBinding.bind() {
        (etContent.tag as? TextWatcher)?.let {
            etContent.removeTextChangedListener(it)
        }
        if (showSoftInput) {
            toShowingSoftInput = true
            handler.postDelayed({
                toShowingSoftInput = false
                etContent.showSoftInput()
            }, 500)
        } else {
            if (!toShowingSoftInput) {
                handler.removeCallbacksAndMessages(null)
            }
        }
        (root.layoutParams as RecyclerView.LayoutParams).apply {
            height =
                if (itemHeight == null) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        }.also {
            root.layoutParams = it
        }
        (etContent.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = itemHeight ?: 180.getDp()
        }.also {
            etContent.layoutParams = it
        }
        etContent.hint = hint
        // The text is set before the new watcher is attached, so filling in the bound value does
        // not notify textWatcher.
        etContent.setTextAndCursor(value)
        etContent.addTextWatcher(textWatcher)
        etContent.tag = textWatcher
        initError()
    }

    private fun UumEditLongTextItemBinding.initError() {
        if (rules == null) {
            tvError.isGone = true
            return
        }
        // Rules are checked against the bound value, not live typing, so the error line changes
        // only on rebind; a null value is checked as an empty string.
        val validation = Validator(value ?: "")
        rules?.forEach {
            validation.addRule(it)
        }
        validation.addErrorCallback {
            tvError.text = it
            tvError.isVisible = true
        }.addSuccessCallback {
            tvError.isGone = true
        }.check()
    }

    override fun getDefaultLayout(): Int {
        return R.layout.uum_edit_long_text_item
    }

}
