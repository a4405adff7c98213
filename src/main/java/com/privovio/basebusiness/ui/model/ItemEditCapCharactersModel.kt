/*
 * Binds a single-line form row in an Epoxy list, with a label, an edit field and an optional
 * divider, and uppercases the first non-space character when it is an a-z letter. Each bind
 * detaches the watcher left on the recycled field, then refills the text, hint and length limit.
 * It then attaches a new watcher that either rewrites the text or passes it to listener. A
 * main-thread handler delays showing the keyboard, and toShowingSoftInput keeps a later bind from
 * cancelling a show that is still queued.
 */
package com.privovio.basebusiness.ui.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.privovio.basebusiness.R
import com.privovio.basebusiness.databinding.UumEditTextCapCharacterItemBinding
import com.privovio.basebusiness.extensions.addTextWatcher
import com.privovio.basebusiness.extensions.setTextAndCursor
import com.privovio.basebusiness.extensions.showSoftInput
import com.privovio.basebusiness.validation.Validator
import com.privovio.basebusiness.validation.rules.Rule
import com.privovio.library.epoxy.ViewBindingEpoxyModelWithHolder

abstract class ItemEditCapCharactersModel : ViewBindingEpoxyModelWithHolder<UumEditTextCapCharacterItemBinding>() {

    var key: String? = null

    @EpoxyAttribute
    var value: String? = null

    @EpoxyAttribute
    var hint: String? = null

    @EpoxyAttribute
    var maxCount: Int = 0

    @EpoxyAttribute
    var showDivider: Boolean = false

    @EpoxyAttribute
    var listener: ((String) -> Unit)? = null

    @EpoxyAttribute
    var layoutBg: Int? = null

    @EpoxyAttribute
    var rules: List<Rule>? = null

    @EpoxyAttribute
    var showSoftInput: Boolean = false

    private var toShowingSoftInput = false

    /**
     * Neither this nor key is an Epoxy attribute, so changing them alone does not mark the model
     * as changed.
     */
    var editAble: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    override fun getDefaultLayout(): Int {
        return R.layout.uum_edit_text_cap_character_item
    }

    override fun UumEditTextCapCharacterItemBinding.bind() {
        val context = root.context

        root.apply {
            setBackgroundResource(layoutBg ?: R.drawable.bg_rectangle_white_item)
        }
        divider.isVisible = showDivider

        (etContent.tag as? TextWatcher)?.let {
            etContent.removeTextChangedListener(it)
        }

        if (showSoftInput) {
            toShowingSoftInput = true
            handler.postDelayed({
                toShowingSoftInput = false
                etContent.showSoftInput()
            }, 300)
        } else {
            if (!toShowingSoftInput) {
                handler.removeCallbacksAndMessages(null)
            }
        }
        tvName.post {
            tvName.text = key
        }
        if (value.isNullOrEmpty()) {
            etContent.hint = hint
            etContent.setSelection(etContent.text?.length ?: 0)
        } else {
            etContent.setTextAndCursor(value)
        }

        // Zero sets no filter, so the field keeps the filters it already has.
        if (maxCount != 0) {
            etContent.filters = arrayOf(InputFilter.LengthFilter(maxCount))
        }

        val textWatcher = object : TextWatcher {
            // Capitalizes a leading lowercase letter; the resulting text change reaches the listener.
            override fun afterTextChanged(s: Editable) {
                // Example: for "  abc" the trimmed first character is "a", which passes validate.
                val isValid =
                    s.trim().isNotEmpty() && validate(s.trim()[0].toString())
                if (isValid) {
                    val capChar = s.trim()[0].toString()
                    val allContent = s.toString()
                    // The case-insensitive replaceFirst hits that same character, since only
                    // whitespace comes before it, giving "  Abc"; the next pass sees "A", fails
                    // validate and reaches the else branch.
                    val replaceContent =
                        allContent.replaceFirst(capChar, capChar.uppercase(), true)
                    etContent.setTextAndCursor(replaceContent)
                } else {
                    listener?.invoke(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        }
        etContent.addTextWatcher(textWatcher)
        etContent.tag = textWatcher

        etContent.isEnabled = editAble
        // Done hides the keyboard, any other action moves focus to the next view below, and
        // returning true consumes the action either way.
        etContent.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            } else {
                v.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
            }
            true
        }
    }

    /**
     * True only if the text holds an ASCII a-z letter, so for a single character only a to z pass.
     */
    fun validate(text: String) =
        Validator(text).regex("^(?=.*[a-z]).+$").check()

}
